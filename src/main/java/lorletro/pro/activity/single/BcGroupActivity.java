/*
 * Edits the ordered list of groups for one season of one hall and saves it to the server. initData
 * reads the hall id, server and season from the intent, then loadGroups posts GetSeasonInfo and
 * fills groups; if the server returns no entries, it opens the count dialog instead. That dialog
 * rebuilds groups as blank entries, each row opens GroupSelectActivity for its position, and
 * onActivityResult writes the picked id and name into that entry. Submit rejects an empty list or
 * any blank entry, posts the list as JSON with SetSeasonInfo and finishes on success.
 */
package lorletro.pro.activity.single;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zhy.http.okhttp.callback.StringCallback;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import lorletro.pro.R;
import lorletro.pro.activity.CheckCow.GroupSelectActivity;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.bean.BcGroupData;
import lorletro.pro.util.LogUtil;
import android.support.v7.widget.DividerItemDecoration;
import lorletro.pro.widget.TitleLayout;

public class BcGroupActivity extends BasicActivity {
    @InjectView(R.id.rv_group)
    RecyclerView rvGroup;
    @InjectView(R.id.bt_submit)
    Button btSubmit;
    private String server;
    private String hallId;
    /**
     * Starts as an empty list, so the adapter counts zero rows before any load. The list order is
     * both the order shown and the order sent on submit.
     */
    private ArrayList<BcGroupData.JsonBean> groups = new ArrayList<>();
    private GroupAdapter adapter;
    private ProgressDialog progressDialog;
    private String season;
    /**
     * Right-hand text of the title bar. initData looks it up by id and bindEvents gives it its
     * click listener, so initData has to run first.
     */
    private TextView rightTextView;
    private AlertDialog.Builder dialogBuilder;
    /**
     * Number of blank entries resetGroups creates; it is set from the count dialog.
     */
    private int groupCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bc_group);
        ButterKnife.inject(this);
        initialize();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        hallId = intent.getStringExtra("hallid");
        server = intent.getStringExtra("server");
        season = intent.getStringExtra("season");
        TitleLayout.setTitle("栋舍配置");
        TitleLayout.setRight("数量设置");
        rightTextView = (TextView) findViewById(R.id.titleLayout_tv_right);
        rvGroup.setLayoutManager(new LinearLayoutManager(getContext()));
        rvGroup.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        adapter = new GroupAdapter();
        loadGroups();
    }

    /**
     * Posts GetSeasonInfo with NaiTingId and Season behind a cancelable progress dialog, and every
     * outcome closes that dialog. If IsSuccess is "1" and the json list is non-empty, that list
     * replaces groups and is shown. If the flag is "1" but the list is empty, groups is left as it
     * was and the count dialog opens. Any other flag shows Msg as a toast, and malformed JSON
     * shows a fixed toast.
     */
    private void loadGroups() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.now_loading));
        progressDialog.show();
        OkHttpUtils.post()
                .url(server + "GetMilkData.ashx?")
                .addParams("action", "GetSeasonInfo")
                .addParams("NaiTingId", hallId)
                .addParams("Season", season)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(getString(R.string.net_error));
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.cancel();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.log("GetSeasonInfo-------" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getString("IsSuccess").equals("1")) {
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.cancel();
                                Gson gson = new Gson();
                                BcGroupData bcGroupData = gson.fromJson(response, BcGroupData.class);
                                // The null check is needed because Gson leaves a list field null
                                // when its key is missing from the response.
                                if (bcGroupData.getJson() != null && bcGroupData.getJson().size() > 0) {
                                    groups = (ArrayList<BcGroupData.JsonBean>) bcGroupData.getJson();
                                    rvGroup.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                } else
                                    // Nothing configured yet: open the count dialog
                                    rightTextView.performClick();
                            } else {
                                showToast(object.getString("Msg"));
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.cancel();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("网络数据错误");
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.cancel();
                        }
                    }
                });

    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void bindEvents() {
        // Builds a new dialog on each tap. The dialog is not cancelable, so Back and outside
        // touches do not close it; only the OK and Cancel buttons dismiss it.
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder = new AlertDialog.Builder(getContext());
                dialogBuilder.setTitle("栋舍配置");
                LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_groupnum,null);
                dialogBuilder.setView(view);
                dialogBuilder.setCancelable(false);
                final EditText etNum = (EditText) view.findViewById(R.id.dialog_et_num);
                Button btOk = (Button) view.findViewById(R.id.dialog_bt_ok);
                Button btCancel = (Button) view.findViewById(R.id.dialog_bt_cancle);
                final AlertDialog dialog = dialogBuilder.create();
                btOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty or whitespace-only input leaves the dialog open and changes
                        // nothing. Otherwise the trimmed text becomes groupCount; for example " 3
                        // " gives 3, which makes three blank rows.
                        if (!TextUtils.isEmpty(etNum.getText().toString().trim())) {
                            groupCount=Integer.parseInt(etNum.getText().toString().trim());
                            // resetGroups discards every current entry, including any that were
                            // loaded from the server.
                            resetGroups();
                            dialog.dismiss();
                        }
                    }
                });
                btCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });
                dialog.show();
            }
        });
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These checks run before any dialog or request, so a rejected submit sends
                // nothing.
                if (groups == null || groups.size() == 0) {
                    showToast("请配置该班次的栋舍顺序");
                    return;
                }
                // Every entry needs both a non-empty id and a non-empty name. The blanks made by
                // resetGroups fail here until GroupSelectActivity has filled each of them.
                for (int i = 0; i < groups.size(); i++) {
                    if (TextUtils.isEmpty(groups.get(i).getGroupid()) || TextUtils.isEmpty(groups.get(i).getGroupname())) {
                        showToast("请将该班次的栋舍配置完整");
                        return;
                    }
                }
                Gson gson = new Gson();
                // The list is serialized in display order, so the first row (shown as order 1)
                // becomes the first array element of SeasonJson.
                String json = gson.toJson(groups);
                // This dialog replaces the one left in the field by loadGroups, and the callbacks
                // below cancel the one held here.
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(true);
                progressDialog.setMessage(getString(R.string.now_loading));
                progressDialog.show();
                OkHttpUtils.post()
                        .url(server + "GetMilkData.ashx?")
                        .addParams("action", "SetSeasonInfo")
                        .addParams("NaiTingId", hallId)
                        .addParams("Season", season)
                        .addParams("SeasonJson", json)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                showToast(getString(R.string.net_error));
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.cancel();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LogUtil.log("SetSeasonInfo-------" + response);
                                try {
                                    JSONObject object = new JSONObject(response);
                                    if (object.getString("IsSuccess").equals("1")) {
                                        if (progressDialog != null && progressDialog.isShowing())
                                            progressDialog.cancel();
                                        // On success this screen closes, and BcConfigActivity
                                        // reloads its seasons in onRestart when it comes back to
                                        // the front.
                                        finish();
                                    } else {
                                        showToast(object.getString("Msg"));
                                        if (progressDialog != null && progressDialog.isShowing())
                                            progressDialog.cancel();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    showToast("网络数据错误");
                                    if (progressDialog != null && progressDialog.isShowing())
                                        progressDialog.cancel();
                                }
                            }
                        });
            }
        });

    }

    /**
     * Replaces the contents of groups with groupCount entries whose id and name are empty strings.
     * For example, a count of 2 gives two rows that show the name prefix with nothing after it,
     * and a count of zero or less gives an empty list. The method attaches the adapter itself
     * because the list may never have been shown when the server returned no entries.
     */
    private void resetGroups() {
        groups.clear();
        for(int index=0;index<groupCount;index++){
            BcGroupData. JsonBean bean=new BcGroupData.JsonBean();
            bean.setGroupid("");
            bean.setGroupname("");
            groups.add(bean);
        }
        rvGroup.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * The item count reads groups directly. That field is never null, because it starts as a list
     * and is replaced only by a non-empty one.
     */
    public class GroupAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((GroupItemHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return inflateItemHolder(viewGroup, i);
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }


        public GroupItemHolder inflateItemHolder(ViewGroup parent, int viewType) {
            // Reuses the item_bc row layout of the season screen; bindItem hides its state text.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_bc, parent, false);
            return new GroupItemHolder(view);
        }

        /**
         * Shows the 1-based order, so position 0 reads as order 1. A click sends this row's
         * position to GroupSelectActivity with field_type "bcgroup" and request code 1234, so the
         * result can be written back to the same entry.
         */
        public void bindItem(GroupItemHolder holder, final int position) {
            holder.nameText.setText("顺序：" + (position + 1));
            holder.stateText.setVisibility(View.GONE);
            final BcGroupData.JsonBean groupBean = groups.get(position);
            holder.groupText.setText("栋舍名称：" + groupBean.getGroupname());
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), GroupSelectActivity.class);
                    intent.putExtra("field_type", "bcgroup");
                    intent.putExtra("server", server);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 1234);
                }
            });

        }


        /**
         * Holds the same four views as the season rows, looked up once per inflated row.
         */
        class GroupItemHolder extends RecyclerView.ViewHolder {
            public TextView nameText;
            public TextView stateText;
            public TextView groupText;
            public LinearLayout container;

            public GroupItemHolder(View itemView) {
                super(itemView);
                nameText = (TextView) itemView.findViewById(R.id.item_bc_name);
                stateText = (TextView) itemView.findViewById(R.id.item_bc_state);
                groupText = (TextView) itemView.findViewById(R.id.item_bc_group);
                container = (LinearLayout) itemView.findViewById(R.id.ll_bc);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Group picked in GroupSelectActivity for the given position
        if (resultCode == 4321 && requestCode == 1234) {
            // If the position extra is missing it falls back to 0, which updates the first entry.
            int position = data.getIntExtra("position", 0);
            BcGroupData.JsonBean bean = groups.get(position);
            bean.setGroupid(data.getStringExtra("Group_id"));
            bean.setGroupname(data.getStringExtra("Group_name"));
            // A full refresh redraws every row, which is how the new name reaches the row that was
            // tapped.
            adapter.notifyDataSetChanged();
        }
    }
}

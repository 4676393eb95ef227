/*
 * Shows the seasons the server returns for one hall and lets the user open a season to edit its
 * group order. initData reads the hall id and server base URL from the launching intent, sets up
 * the list and calls loadSeasons. loadSeasons posts GetSeasonByDay and, on success, stores the
 * parsed entries in seasonList, which the adapter reads directly. Tapping a row starts
 * BcGroupActivity with the same hall id and server plus that row's season. onRestart reloads the
 * list whenever the activity comes back to the front.
 */
package lorletro.pro.activity.single;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zhy.http.okhttp.callback.StringCallback;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import lorletro.pro.R;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.bean.BcData;
import lorletro.pro.util.LogUtil;
import android.support.v7.widget.DividerItemDecoration;
import lorletro.pro.widget.TitleLayout;

public class BcConfigActivity extends BasicActivity {
    @InjectView(R.id.rv_bc)
    RecyclerView rvBc;
    /**
     * Base URL that request paths are appended to; it comes from the intent extra "server" and is
     * passed on to BcGroupActivity.
     */
    private String server;
    private String hallId;
    /**
     * Latest server result; it stays null until the first successful load, and the adapter's item
     * count treats null as zero rows.
     */
    private ArrayList<BcData.JsonBean> seasonList;
    /**
     * Each load creates a new dialog in this field, and the callbacks cancel whichever dialog the
     * field holds at that moment.
     */
    private ProgressDialog progressDialog;
    private BcAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bc_config);
        ButterKnife.inject(this);
        initialize();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        hallId = intent.getStringExtra("hallid");
        server = intent.getStringExtra("server");
        TitleLayout.setTitle("班次配置");
        rvBc.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBc.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // The adapter is created here but attached to the list only in the success branch of
        // loadSeasons, so the list stays empty until data arrives.
        adapter = new BcAdapter();
        loadSeasons();
    }

    /**
     * Shows a cancelable progress dialog, then posts action GetSeasonByDay with NaiTingId set to
     * the hall id. Every outcome closes the dialog: network error, a failure flag or unparseable
     * JSON. Only IsSuccess equal to "1" replaces seasonList; the other outcomes show a toast and
     * leave the previous list on screen.
     */
    private void loadSeasons() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.now_loading));
        progressDialog.show();
        OkHttpUtils.post()
                .url(server + "GetMilkData.ashx?")
                .addParams("action", "GetSeasonByDay")
                .addParams("NaiTingId", hallId)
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
                        LogUtil.log("G    etSeasonByDay--------------" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // The success flag is compared as the string "1". getString throws
                            // JSONException when a key is missing, and that lands in the catch
                            // below.
                            if (object.getString("IsSuccess").equals("1")) {
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.cancel();
                                Gson gson = new Gson();
                                // Gson maps the whole response onto BcData, and the season entries
                                // are taken from its json list.
                                BcData bcData = gson.fromJson(response, BcData.class);
                                seasonList= (ArrayList<BcData.JsonBean>) bcData.getJson();
                                rvBc.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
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
     * Reloads the seasons each time the activity restarts, for example after BcGroupActivity
     * finishes, so a saved group order shows up in the rows.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadSeasons();
    }

    /**
     * Reads the outer seasonList field on every call, so calling notifyDataSetChanged after the
     * field is replaced is what refreshes the rows.
     */
    public class BcAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((BcItemHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return inflateItemHolder(viewGroup, i);
        }

        @Override
        public int getItemCount() {
            return seasonList == null ? 0 : seasonList.size();
        }


        public BcItemHolder inflateItemHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_bc, parent, false);
            return new BcItemHolder(view);
        }

        /**
         * Fills one row. The name shows a fixed prefix plus the season. The group text shows a
         * prefix followed by each group name and two spaces, so groups A and B give the prefix
         * then "A  B  ". A null or empty group list leaves only the prefix.
         */
        public void bindItem(BcItemHolder holder, int position) {
            final BcData.JsonBean item = seasonList.get(position);
            holder.nameText.setText("班次" + item.getSeason());
            StringBuilder sb = new StringBuilder("栋舍顺序：");
            if (item.getSeasonGroupList() != null && item.getSeasonGroupList().size() > 0) {
                List<BcData.JsonBean.SeasonGroupListBean> seasonGroupList = item.getSeasonGroupList();
                for (int index = 0; index < seasonGroupList.size(); index++) {
                    sb.append(seasonGroupList.get(index).getGroupname() + "  ");
                }
            }
            holder.groupText.setText(sb.toString());
            // The listener is set again on every bind. Because item is final, each click opens the
            // season of the row that was bound last.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), BcGroupActivity.class);
                    intent.putExtra("hallid", hallId);
                    intent.putExtra("server", server);
                    intent.putExtra("season",item.getSeason());
                    startActivity(intent);
                }
            });

        }


        /**
         * Looks up the row views once per inflated row, so binding does not search the layout
         * again.
         */
        class BcItemHolder extends RecyclerView.ViewHolder {
            public TextView nameText;
            public TextView stateText;
            public TextView groupText;
            public LinearLayout container;

            public BcItemHolder(View itemView) {
                super(itemView);
                nameText = (TextView) itemView.findViewById(R.id.item_bc_name);
                stateText = (TextView) itemView.findViewById(R.id.item_bc_state);
                groupText = (TextView) itemView.findViewById(R.id.item_bc_group);
                container = (LinearLayout) itemView.findViewById(R.id.ll_bc);
            }
        }
    }
}

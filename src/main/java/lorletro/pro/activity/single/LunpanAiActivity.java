/*
 * Shows one record at a time for entry (photo, ear number, milk amount, shift, LoadNum, Position)
 * beside a two-column grid of status entries, loading both from a server endpoint and sending
 * edits back. loadData posts a Position and LoadNum, shows a progress dialog, then fills the form
 * and the statusList that AIlunpanAdapter renders. It also stores the returned record's position,
 * loadNum, dmId and hallId in fields. The previous and next buttons step through positions 1 to
 * size and roll over into the neighbouring LoadNum, a tapped grid item loads its own record, and
 * submit sends the edits for dmId and then reloads the same record.
 */
package lorletro.pro.activity.single;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zhy.http.okhttp.callback.StringCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

import lorletro.pro.R;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.bean.AIlunpanData;
import lorletro.pro.util.LogUtil;
import android.support.v7.widget.DividerItemDecoration;
import lorletro.pro.widget.TitleLayout;

public class LunpanAiActivity extends BasicActivity {
    @InjectView(R.id.cow_photo2)
    ImageView cowPhoto2;//牛的相片
    @InjectView(R.id.et_earnum2)
    EditText etEarnum2;//耳号输入
    @InjectView(R.id.tv_banci2)
    TextView tvBanci2;//班次
    @InjectView(R.id.tv_pici2)
    TextView tvPici2;//批次
    @InjectView(R.id.tv_weizhi2)
    TextView tvWeizhi2;//位置

    @InjectView(R.id.et_milknum)
    EditText etMilknum;//奶量输入
    @InjectView(R.id.et_milknum2)
    EditText etMilknum2;//奶量输入
    @InjectView(R.id.et_milknum3)
    EditText etMilknum3;//奶量输入
    @InjectView(R.id.bt_submit_edit)
    Button btSubmitEdit;//提交
    @InjectView(R.id.rv_singleAi)
    RecyclerView rvSingleAi;//转盘列表
    @InjectView(R.id.bt_before2)
    Button btBefore2;//上一条
    @InjectView(R.id.bt_next2)
    Button btNext2;//下一条

    private AIlunpanAdapter adapter;
    /**
     * Shared between loadData, which clears and refills it with sorted and interleaved entries,
     * and AIlunpanAdapter, which reads it for the item count and for binding; every change is
     * followed by notifyDataSetChanged so the grid matches it.
     */
    private ArrayList<AIlunpanData.StatusListBean> statusList = new ArrayList<>();
    /**
     * Set from the DM_Id of the last loaded record and null until a response containing
     * MilkDataList arrives.
     */
    private String dmId;//用来区别数据，提交按钮使用
    private String shift;//班次
    private RequestOptions requestOptions;
    private String groupId;//组ID
    private String barn;//奶厅
    private String assist;//AI辅助
    private String server;//服务器地址
    /**
     * Starts from the hallid extra and is overwritten by each loaded record's NaiTing_Id, so later
     * requests send the hall of the last shown record.
     */
    private String hallId;//牛厅ID
    /**
     * Number of positions in one LoadNum, read from the size extra; the previous and next buttons
     * wrap at 1 and at size.
     */
    private int size;
    /**
     * Both come from the last loaded record and are what the buttons and the reload after submit
     * step from; they stay 0 until the first record arrives.
     */
    int loadNum;//批次
    int position;//位置
    private String milkDate;//时间
    /**
     * Each request replaces this with a new dialog, and the callbacks cancel whichever dialog the
     * field holds when they run.
     */
    private ProgressDialog progressDialog;

    /**
     * Both hooks return the activity itself, which serves as the Context and Activity for dialogs,
     * inflation and Glide.
     */
    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lunpan_ai);
        // inject looks the @InjectView ids up in the content view, so it has to follow
        // setContentView.
        ButterKnife.inject(this);
        init();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        TitleLayout.setTitle("奶量录入");
        // A grid layout manager fills two columns row by row, which is why loadData passes the
        // entries through interleave before showing them.
        rvSingleAi.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Draws a horizontal divider line below each grid item.
        rvSingleAi.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter = new AIlunpanAdapter();
        rvSingleAi.setAdapter(adapter);
        // The same drawable is shown while a photo is loading and when the load fails.
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.im_pub_no_image)
                .error(R.drawable.im_pub_no_image);
        if (getIntent() != null) {
            // The size extra must be a decimal integer string; a missing or non-numeric value
            // makes parseInt throw while initData runs.
            size = Integer.parseInt(getIntent().getStringExtra("size"));
            shift = getIntent().getStringExtra("banci");
            groupId = getIntent().getStringExtra("groupid");
            barn = getIntent().getStringExtra("naiting");
            assist = getIntent().getStringExtra("aifuzhu");
            server = getIntent().getStringExtra("server");
            hallId = getIntent().getStringExtra("hallid");
            milkDate = getIntent().getStringExtra("milkdate");

        }
        // The first request sends 0 for both Position and LoadNum; the record the server returns
        // then sets the position and loadNum fields.
        loadData("0", "0");

    }


    /**
     * The parameters shadow the position and loadNum fields and are only the values sent; the
     * fields change only when a record comes back in the response.
     */
    private void loadData(String position, String loadNum) {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.now_loading));
        progressDialog.show();
        // HallTypeId is fixed at 1, and NaiTingId sends the current hallId, which an earlier
        // response may already have replaced.
        OkHttpUtils.post().url(server+"GetMilkData.ashx?").addParams("action","zhuanpanAI")
                .addParams("MilkDate", milkDate)
                .addParams("NaiTingId", hallId)
                .addParams("Season", shift)
                .addParams("HallTypeId", "1")
                .addParams("LoadNum", loadNum)
                .addParams("Position", position)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only cancels the dialog and shows a message; the form,
                        // grid and position fields keep their previous contents.
                        if(progressDialog!=null&&progressDialog.isShowing()){
                            progressDialog.cancel();
                        }
                      showMessage(getString(R.string.net_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.log("zhuanpanAI***********************"+response);
                        try {
                            JSONObject js = new JSONObject(response);
                            // IsSuccess must be the string 1. A missing key throws JSONException
                            // and lands in the catch below, and any other value shows the server's
                            // Msg.
                            if (js.getString("IsSuccess").equals("1")) {
                                if(progressDialog!=null&&progressDialog.isShowing()){
                                    progressDialog.cancel();
                                }
                                Gson gson = new Gson();
                                AIlunpanData lunpanData = gson.fromJson(response, AIlunpanData.class);
                                // A Result_Id of -1 shows the no-data message and leaves the form,
                                // grid and position fields untouched, so a step past the last
                                // record does not move the fields.
                                if (lunpanData.getResult_Id().equals("-1")) {
                                    showMessage("已无数据！");
                                } else {
                                    if (lunpanData.getStatusList() != null) {
                                        // The cast requires getStatusList to return an ArrayList
                                        // instance.
                                        ArrayList<AIlunpanData.StatusListBean> statuses = (ArrayList<AIlunpanData.StatusListBean>) lunpanData.getStatusList();
                                        // The numeric sort must come first, because interleave
                                        // assumes ascending order when it splits the list into a
                                        // left and a right column.
                                        Collections.sort(statuses, new StatusListComparator());
                                        statusList.clear();
                                        statusList.addAll(interleave(statuses));
                                        adapter.notifyDataSetChanged();
                                    }
                                    if (lunpanData.getMilkDataList() != null) {
                                        AIlunpanData.MilkDataListBean dataBean = lunpanData.getMilkDataList();
                                        dmId = dataBean.getDM_Id();
                                        // An empty entered ear number falls back to EarNumAI, and
                                        // an empty Milk1 to MilkAI1, so the form shows the AI
                                        // values until one has been entered.
                                        if(TextUtils.isEmpty(dataBean.getEarNum())){
                                            etEarnum2.setText(dataBean.getEarNumAI());
                                        }else {
                                            etEarnum2.setText(dataBean.getEarNum());
                                        }
                                        if(TextUtils.isEmpty(dataBean.getMilk1())){
                                            etMilknum.setText(dataBean.getMilkAI1());
                                        }else {
                                            etMilknum.setText(dataBean.getMilk1());
                                        }
                                        tvBanci2.setText(shift);
                                        tvPici2.setText(dataBean.getLoadNum());
                                        // LoadNum and Position must parse as integers; these
                                        // fields drive the previous and next buttons and the
                                        // reload after submit.
                                        LunpanAiActivity.this.loadNum=Integer.parseInt(dataBean.getLoadNum());
                                        tvWeizhi2.setText(dataBean.getPosition());
                                        LunpanAiActivity.this.position=Integer.parseInt(dataBean.getPosition());
                                        hallId=dataBean.getNaiTing_Id();
                                        String imgUrl = dataBean.getImg();
                                        // The photo URL is the server address, then image/, then
                                        // the record's Img value; on failure the error drawable
                                        // from initData is shown.
                                        Glide
                                                .with(getActivity())
                                                .load(server + "image/" + imgUrl)
                                                .apply(requestOptions)
                                                .into(cowPhoto2);
                                    }
                                }
                            } else {
                                if(progressDialog!=null&&progressDialog.isShowing()){
                                    progressDialog.cancel();
                                }
                                // Msg is read only when IsSuccess is not 1; if the key is absent,
                                // the JSONException is caught below.
                                showMessage(js.getString("Msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if(progressDialog!=null&&progressDialog.isShowing()){
                                progressDialog.cancel();
                            }
                            showMessage(getString(R.string.net_data_error));
                        }

                    }
                });

    }

    @Override
    protected void setListeners() {
        btSubmitEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(true);
                progressDialog.setMessage(getString(R.string.now_loading));
                progressDialog.show();
                // Sends the shown record's dmId with the ear number and first milk value exactly
                // as typed; Milk2 and Milk3 are always sent as empty strings.
                OkHttpUtils.get()
                        .url(server + "GetMilkData.ashx?")
                        .addParams("action", "UpData")
                        .addParams("DM_Id", dmId)
                        .addParams("EarNum", etEarnum2.getText().toString())
                        .addParams("Milk1", etMilknum.getText().toString())
                        .addParams("Milk2", "")
                        .addParams("Milk3", "")

                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                if(progressDialog!=null&&progressDialog.isShowing()){
                                    progressDialog.cancel();
                                }
                                showMessage(getString(R.string.net_error));
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LogUtil.log("Updata++++++++++++++++++++"+response);
                                try {
                                    JSONObject js = new JSONObject(response);
                                    if (js.getString("IsSuccess").equals("1")) {
                                        if(progressDialog!=null&&progressDialog.isShowing()){
                                            progressDialog.cancel();
                                        }
                                        // Here position and loadNum are the activity fields, so
                                        // this reloads the record just saved and the form and grid
                                        // show the stored values.
                                        loadData(position+"",loadNum+"");
                                    } else {
                                        if(progressDialog!=null&&progressDialog.isShowing()){
                                            progressDialog.cancel();
                                        }
                                        showMessage(js.getString("Msg"));
                                    }
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    if(progressDialog!=null&&progressDialog.isShowing()){
                                        progressDialog.cancel();
                                    }
                                    showMessage(getString(R.string.net_data_error));
                                }

                            }
                        });

            }
        });
        btBefore2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At position 1 of LoadNum 1 there is nothing earlier. At position 1 of a later
                // LoadNum it wraps to the last position of the previous one: with size 40 and
                // loadNum 3 it requests Position 40, LoadNum 2. Otherwise it steps back one
                // position within the same LoadNum.
                if (position == 1) {
                    if (loadNum==1){
                        showMessage("已是第一条");
                    }else {
                        loadData(size+"",(loadNum-1)+"");
                    }
                } else {
                    loadData((position - 1)+"", loadNum+"");
                }
            }
        });
        btNext2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the last position it moves to position 1 of the next LoadNum, so size 40,
                // position 40 and loadNum 2 request Position 1, LoadNum 3. Nothing here caps
                // loadNum; a request past the end gets Result_Id -1 and the no-data message.
                if (position == size) {
                    loadData("1", (loadNum + 1)+"");
                } else {
                    loadData((position + 1)+"", loadNum + "");
                }
            }
        });
    }

    /**
     * Orders entries ascending by Position parsed as an int, and equal positions compare as 0, so
     * the stable Collections.sort keeps their order; a non-integer Position throws
     * NumberFormatException out of the sort.
     */
    class StatusListComparator implements Comparator<AIlunpanData.StatusListBean> {
        @Override
        public int compare(AIlunpanData.StatusListBean lhs, AIlunpanData.StatusListBean rhs) {
            return comparePosition(lhs, rhs);
        }

        public int comparePosition(AIlunpanData.StatusListBean status1, AIlunpanData.StatusListBean status2) {
            if (Integer.parseInt(status1.getPosition()) > Integer.parseInt(status2.getPosition())) {
                return 1;
            } else if (Integer.parseInt(status1.getPosition()) == Integer.parseInt(status2.getPosition())) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    @Override
    protected void initExtras() {

    }

    //前后两半交替排列，供两列网格显示
    private ArrayList<AIlunpanData.StatusListBean> interleave(ArrayList<AIlunpanData.StatusListBean> input){
       // With six sorted entries 1..6 the result is 1,4,2,5,3,6. In a two-column grid the left
       // column then holds 1-3 and the right 4-6; with five, 1,4,2,5,3.
       ArrayList<AIlunpanData.StatusListBean> data=new ArrayList<>();
       // The loop bound is half the count rounded up, so an odd count gives the left half the
       // extra entry. Seven entries give a half of 4 and the result 1,5,2,6,3,7,4, because at i=3
       // the index 3+4 reaches 7 and the break skips the missing partner. An empty input returns
       // an empty list.
       for(int i=0;i<(input.size()+1)/2;i++){
           data.add(input.get(i));
           if ((i+(input.size()+1)/2)>=input.size()){
               break;
           }else {
               data.add(input.get(i+(input.size()+1)/2));
           }

       }
        return data;
    }
    /**
     * Renders statusList in the grid; both getItemCount and bindItem read that list, which changes
     * only in loadData.
     */
    public class AIlunpanAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateItem(parent, viewType);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ItemViewHolder) holder, position);
        }

        public ItemViewHolder inflateItem(ViewGroup parent, int viewType) {
            // The item is inflated with attachToRoot false because the RecyclerView adds the view
            // itself.
            View convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_lunpan, parent, false);
            return new ItemViewHolder(convertView);
        }

        /**
         * Shows the entry's Position, ear number and milk value with the same empty-value
         * fallbacks as the form. Tapping the item loads that entry's record by its own Position
         * and LoadNum.
         */
        public void bindItem(ItemViewHolder holder, int position) {
            final AIlunpanData.StatusListBean statusBean = statusList.get(position);
            holder.positionText.setText(statusBean.getPosition());
            if(TextUtils.isEmpty(statusBean.getEarNum())){
                holder.earNumText.setText(statusBean.getEarNumAI());
            }else {
                holder.earNumText.setText(statusBean.getEarNum());
            }
            if(TextUtils.isEmpty(statusBean.getMilk1())){
                holder.milkNumText.setText(statusBean.getMilkAI1());
            }else {
                holder.milkNumText.setText(statusBean.getMilk1());
            }
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData(statusBean.getPosition(),statusBean.getLoadNum());
                }
            });
            // The background alternates between two tints by LoadNum parity, so entries from
            // neighbouring LoadNums differ in tint; a non-integer LoadNum throws here during
            // binding.
            if (Integer.parseInt(statusBean.getLoadNum())%2==0){
                holder.itemLayout.setBackgroundColor(Color.parseColor("#110090ff"));
            }else {
                holder.itemLayout.setBackgroundColor(Color.parseColor("#11ff9000"));
            }
        }

        @Override
        public int getItemCount() {
            return statusList.size();
        }

        /**
         * Holds the four views of item_lunpan, looked up once for each inflated item, so rebinding
         * does not search the view tree again.
         */
        class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView positionText;
            TextView milkNumText;
            TextView earNumText;
            LinearLayout itemLayout;

            public ItemViewHolder(View itemView) {
                super(itemView);
                positionText = (TextView) itemView.findViewById(R.id.lunpan_weizhi);
                milkNumText = (TextView) itemView.findViewById(R.id.lunpan_milknum);
                earNumText = (TextView) itemView.findViewById(R.id.lunpan_earnum);
                itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);

            }
        }
    }
}

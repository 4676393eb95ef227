/*
 * Shows the day's tasks of the tqtzN warning project that are not complete and not in the 定时输精
 * operation, as a paged, refreshable list. initData fixes the date in baseWhere and loads page 1;
 * loadData fetches one page of 30 rows and either replaces or extends dataList and the adapter.
 * The group, operation and operator pickers open TableActivity, and onActivityResult rebuilds
 * filterSql and reloads from page 1. Tick state lives on each ListBean, so select-all, the row
 * boxes, the count label and the submit button all work through dataList.
 */
package lorletro.pro.activity.tq;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;
import cn.lemon.view.adapter.Action;

import com.zhy.http.okhttp.callback.StringCallback;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import lorletro.pro.R;
import lorletro.pro.activity.other.TableActivity;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.bean.APIContants;
import lorletro.pro.bean.TqDate;
import lorletro.pro.util.LogUtil;
import android.support.v7.widget.DividerItemDecoration;
import lorletro.pro.widget.TitleLayout;

public class TqInsertActivity extends BasicActivity {
    @InjectView(R.id.tv_cow_num)
    TextView tvCowNum;
    @InjectView(R.id.tv_groupname)
    TextView tvGroupname;
    @InjectView(R.id.ll_group)
    LinearLayout llGroup;
    @InjectView(R.id.tv_adjustname)
    TextView tvAdjustname;
    @InjectView(R.id.ll_adjust)
    LinearLayout llAdjust;
    @InjectView(R.id.rv_tq)
    RefreshRecyclerView rvTq;
    @InjectView(R.id.cb_quan)
    CheckBox cbQuan;
    @InjectView(R.id.tv_count)
    TextView tvCount;
    @InjectView(R.id.bt_wancheng)
    Button btWancheng;
    @InjectView(R.id.tv_zhixing)
    TextView tvZhixing;
    @InjectView(R.id.ll_zhixing)
    LinearLayout llZhixing;
    private ProgressDialog progressDialog;
    /**
     * Page last requested; every full reload resets it to 1 and load-more raises it.
     */
    private int pageIndex = 1;
    /**
     * Total pages from the last response. Each reset sets it to 1, so load-more shows no more
     * until the page 1 response overwrites it.
     */
    private int pageCount = 0;
    /**
     * Fixed part of the server where clause. initData appends the quoted date so it ends with
     * FarmTaskDate='yyyy-MM-dd', and filterSql is appended after it.
     */
    private String baseWhere = "WaringProject_Code='tqtzN' and (IfComplete IS NULL OR IfComplete = 0) and ProcessOperation not in ('定时输精') and FarmTaskDate=";
    /**
     * Extra conditions from the group and operation pickers, empty when neither is set; refresh
     * and load-more send baseWhere plus this.
     */
    private String filterSql = "";
    private TqAdapter adapter;
    /**
     * Rows in adapter order. Row checkboxes index into it by adapter position, so it must stay in
     * step with the adapter. Loading page 1 replaces the reference with the parsed list.
     */
    private ArrayList<TqDate.ListBean> dataList = new ArrayList<>();
    /**
     * Current picker choices. Empty or null means no condition on that column, which
     * TextUtils.isEmpty checks when the other picker changes.
     */
    private String groupName;
    private String adjustName;
    // Suppresses the select-all listener while the list is being replaced
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before init() runs, so anything it calls can use the injected fields.
        setContentView(R.layout.activity_tq_insert);
        ButterKnife.inject(this);
        init();
    }

    @Override
    protected void initData() {
        TitleLayout.setTitle("同期任务");
        // The date is read only once, so a screen left open past midnight keeps querying the
        // earlier day.
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String riqi = sdf.format(d);
        baseWhere = baseWhere + "'" + riqi + "'";

        rvTq.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTq.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter = new TqAdapter(getContext());
        rvTq.setAdapter(adapter);
        setupRefresh();
        loadData(pageIndex, baseWhere);
    }

    /**
     * Pull-to-refresh clears both lists and restarts at page 1 with the current filter. Load-more
     * fetches the next page while pageIndex < pageCount and otherwise shows the end marker; with
     * pageCount 3, two pulls load pages 2 and 3 and the third shows no more.
     */
    private void setupRefresh() {
        rvTq.addRefreshAction(new Action() {
            @Override
            public void onAction() {
                pageIndex = 1;
                pageCount = 1;
                adapter.clear();
                dataList.clear();
                // The swipe spinner is dismissed at once, because loadData shows its own progress
                // dialog.
                rvTq.dismissSwipeRefresh();
                loadData(pageIndex, baseWhere + filterSql);
            }
        });
        rvTq.setLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                if (pageIndex < pageCount) {
                    pageIndex++;
                    loadData(pageIndex, baseWhere + filterSql);
                } else {
                    rvTq.showNoMore();
                }
            }
        });
    }

    /**
     * Requests one page of DairyCow_Task_CowList rows matching where, sorted by operation, group
     * and then ear number, and keeps a cancellable progress dialog up until a callback closes it.
     * pageno decides whether the result replaces or extends the list. Every parsed response
     * updates pageCount and the total count label.
     */
    private void loadData(final int pageno, String where) {
        // Each call creates a new dialog in the field, so the callbacks cancel only the latest
        // one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.now_loading));
        progressDialog.show();
        OkHttpUtils.get()
                .url(APIContants.API_BASE + "GetX6TableManager.ashx?")
                .addParams("Farm_Id", APIContants.FarmId)
                .addParams("TableName", "DairyCow_Task_CowList")
                .addParams("Logkey", APIContants.loginKey)
                .addParams("PageIndex", pageno + "")//页码
                .addParams("PageSize", "30")//每页显示多少条
                .addParams("where", where)
                .addParams("ISwhereSql", "1")
                .addParams("OrderBy ", "ProcessOperation asc,Group_Name asc,EarNum asc")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showMessage(getString(R.string.net_error));
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.cancel();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        LogUtil.log("DairyCow_DiseaseZhu+++++++++" + s);
                        try {
                            // throws JSONException if the response is not JSON
                            new JSONObject(s);
                            // A JSON body that contains NETWORKERR anywhere counts as a failed
                            // fetch.
                            if (!s.contains("NETWORKERR")) {
                                Gson gson = new Gson();
                                TqDate tqDate = gson.fromJson(s, TqDate.class);
                                // TotalPageCount arrives as a string and is parsed for the
                                // load-more check.
                                pageCount = Integer.parseInt(tqDate.getResult().getTotalPageCount());//总页码
                                tvCowNum.setText(tqDate.getResult().getTotalCount());//获取总条数
                                // A null list keeps the current rows and only closes the dialog.
                                if (tqDate.getList() != null) {
                                    loading = true;
                                    // Each new page starts with select-all unticked, while ticks
                                    // already on loaded rows stay in dataList.
                                    cbQuan.setChecked(false);
                                    // Page 1 drops the old rows and adopts the parsed list as
                                    // dataList. Later pages append the same rows to dataList and
                                    // the adapter, so positions keep matching.
                                    if (pageno == 1) {
                                        dataList.clear();
                                        dataList = (ArrayList<TqDate.ListBean>) tqDate.getList();
                                        adapter.addAll(dataList);
                                        rvTq.getRecyclerView().scrollToPosition(0);
                                        if (progressDialog != null && progressDialog.isShowing())
                                            progressDialog.cancel();
                                        loading = false;
                                    } else {
                                        dataList.addAll(tqDate.getList());
                                        adapter.addAll(tqDate.getList());
                                        if (progressDialog != null && progressDialog.isShowing())
                                            progressDialog.cancel();
                                        loading = false;
                                    }
                                } else if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }
                            } else {
                                showMessage("获取失败");
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.cancel();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showMessage("网络数据错误");
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.cancel();
                        }
                    }
                });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initExtras() {

    }

    @Override
    protected void setListeners() {
        llZhixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TableActivity.class);
                intent.putExtra("field_type", "tq_zhixing");
                startActivityForResult(intent, 101);
            }
        });
        llGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TableActivity.class);
                intent.putExtra("field_type", "tq_group");
                startActivityForResult(intent, 20);
            }
        });
        llAdjust.setOnClickListener(new View.OnClickListener() {//流程名称
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TableActivity.class);
                intent.putExtra("field_type", "tq_adjust");
                startActivityForResult(intent, 23);
            }
        });
        btWancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An operator must be chosen before anything is sent.
                if (TextUtils.isEmpty(tvZhixing.getText().toString().trim())) {
                    showMessage("请填写执行人!");
                    return;
                }
                // Ticked rows are gathered from all of dataList, so ticks on every loaded page are
                // sent, not only those on screen.
                ArrayList<TqDate.ListBean> datas = new ArrayList<>();
                for (TqDate.ListBean task : dataList) {
                    if (task.ischecked()) {
                        datas.add(task);
                    }
                }
                if (datas.size() > 0) {
                    progressDialog = new ProgressDialog(getContext());
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setCancelable(true);
                    progressDialog.setMessage(getString(R.string.now_loading));
                    progressDialog.show();
                    // Ids are joined with commas and the trailing comma is dropped, so ids 12 and
                    // 7 give "12,7". datas is non-empty here, so the end index is never negative.
                    StringBuilder sb = new StringBuilder("");
                    for (TqDate.ListBean task : datas) {
                        sb.append(task.getWarning_Id() + ",");
                    }
                    String warningIds = sb.substring(0, sb.length() - 1);
                    // The operator is sent exactly as shown in tvZhixing, untrimmed, although the
                    // check above trims it.
                    OkHttpUtils.get()
                            .url(APIContants.API_BASE + "AAAExpertEdition/X6TongQi.ashx?")
                            .addParams("Farm_Id", APIContants.FarmId)
                            .addParams("Logkey", APIContants.loginKey)
                            .addParams("Action", "luru")
                            .addParams("Warning_Ids", warningIds)
                            .addParams("Operator", tvZhixing.getText().toString())
                            .addParams("Remark", "0")
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int i) {
                                    showMessage(getString(R.string.net_error));
                                    if (progressDialog != null && progressDialog.isShowing())
                                        progressDialog.cancel();
                                }

                                @Override
                                public void onResponse(String s, int i) {
                                    LogUtil.log(s);
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        // On IsSuccess "1" both filters and their labels are reset
                                        // and page 1 reloads the unfiltered list, which also drops
                                        // every tick.
                                        if (jsonObject.getString("IsSuccess").equals("1")) {
                                            if (progressDialog != null && progressDialog.isShowing())
                                                progressDialog.cancel();
                                            pageIndex = 1;
                                            pageCount = 1;
                                            adapter.clear();
                                            dataList.clear();
                                            rvTq.dismissSwipeRefresh();
                                            groupName = "";
                                            adjustName = "";
                                            tvGroupname.setText("全部栋舍");
                                            tvAdjustname.setText("全部操作");
                                            filterSql = "";
                                            loadData(pageIndex, baseWhere);
                                        } else {
                                            // Any other value shows the server's Msg and keeps the
                                            // current list and ticks.
                                            showMessage(jsonObject.getString("Msg"));
                                            if (progressDialog != null && progressDialog.isShowing())
                                                progressDialog.cancel();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        showMessage("网络数据错误");
                                        if (progressDialog != null && progressDialog.isShowing())
                                            progressDialog.cancel();
                                    }
                                }
                            });
                } else {
                    showMessage("没有选择数据");
                }
            }
        });
        // Sets every loaded row to the box's state, then redraws the rows and recounts; nothing
        // happens while loadData has loading set.
        cbQuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!loading) {
                    for (TqDate.ListBean task : dataList) {
                        task.setIschecked(isChecked);
                    }
                    adapter.notifyDataSetChanged();
                    updateSelectedCount();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20) {
            if (resultCode == 21) {
                groupName = data.getStringExtra("Group_name");
                tvGroupname.setText(groupName);
                if (TextUtils.isEmpty(adjustName)) {
                    // With group A chosen and operation B already set, the else branch gives "and
                    // Group_Name='A' and ProcessOperation='B'".
                    filterSql = "and " + "Group_Name=" + sqlLiteral(groupName);
                } else {
                    filterSql = "and " + "Group_Name=" + sqlLiteral(groupName) + " and ProcessOperation=" + sqlLiteral(adjustName);
                }
                pageIndex = 1;
                pageCount = 1;
                adapter.clear();
                dataList.clear();
                rvTq.dismissSwipeRefresh();
                loadData(pageIndex, baseWhere + filterSql);
            } else if (resultCode == 22) {
                // Clearing the group keeps any operation condition and drops only the group
                // condition.
                groupName = "";
                tvGroupname.setText("全部栋舍");
                pageIndex = 1;
                pageCount = 1;
                adapter.clear();
                dataList.clear();
                rvTq.dismissSwipeRefresh();
                if (TextUtils.isEmpty(adjustName)) {
                    filterSql = "";
                    loadData(pageIndex, baseWhere);
                } else {
                    filterSql = " and " + "ProcessOperation=" + sqlLiteral(adjustName);
                    loadData(pageIndex, baseWhere + filterSql);
                }
            }
        } else if (requestCode == 23) {
            if (resultCode == 24) {
                adjustName = data.getStringExtra("adjust");
                tvAdjustname.setText(adjustName);
                if (TextUtils.isEmpty(groupName)) {
                    // This mirrors the group case with the roles swapped, so whichever picker
                    // changed, both current choices end up in filterSql.
                    filterSql = "and " + "ProcessOperation=" + sqlLiteral(adjustName);
                } else {
                    filterSql = "and " + "Group_Name=" + sqlLiteral(groupName) + " and ProcessOperation=" + sqlLiteral(adjustName);
                }
                pageIndex = 1;
                pageCount = 1;
                adapter.clear();
                dataList.clear();
                rvTq.dismissSwipeRefresh();
                loadData(pageIndex, baseWhere + filterSql);
            } else if (resultCode == 25) {
                // Clearing the operation keeps any group condition.
                adjustName = "";
                tvAdjustname.setText("全部操作");
                pageIndex = 1;
                pageCount = 1;
                adapter.clear();
                dataList.clear();
                rvTq.dismissSwipeRefresh();
                if (TextUtils.isEmpty(groupName)) {
                    filterSql = "";
                    loadData(pageIndex, baseWhere);
                } else {
                    filterSql = " and " + "Group_Name=" + sqlLiteral(groupName);
                    loadData(pageIndex, baseWhere + filterSql);
                }
            }
        } else if (requestCode == 101) {
            if (resultCode == 102) {
                // Only the label changes here; the submit button reads the operator from it.
                tvZhixing.setText(data.getStringExtra("Worker"));
            }
        }
    }

    /**
     * Counts ticked rows across all of dataList and shows the total. It runs after every row or
     * select-all change, but not when a page loads.
     */
    private void updateSelectedCount() {
        int count = 0;
        for (TqDate.ListBean task : dataList) {
            if (task.ischecked()) {
                count = count + 1;
            }
        }
        tvCount.setText("已选择" + count + "项");
    }

    /**
     * Quotes a value as an SQL string literal by doubling embedded single quotes, so it's becomes
     * 'it''s'. A null value becomes 'null' through String.valueOf.
     */
    private static String sqlLiteral(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * Both return the activity itself, which the dialogs, intents and adapter here use as their
     * context.
     */
    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * Adapter over TqDate.ListBean rows; every view type gets the same TqViewHolder.
     */
    class TqAdapter extends RecyclerAdapter<TqDate.ListBean> {

        public TqAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder<TqDate.ListBean> onCreateBaseViewHolder(ViewGroup parent, int type) {
            return new TqViewHolder(parent);
        }

        /**
         * Row view for item_tq: a tick box plus the ear number, group, fertility status, process
         * order and operation texts.
         */
        class TqViewHolder extends BaseViewHolder<TqDate.ListBean> {
            private CheckBox checkBox;
            private TextView earNumView;
            private TextView groupView;
            private TextView stateView;
            private TextView threadView;
            private TextView threadNameView;

            public TqViewHolder(ViewGroup itemView) {
                super(itemView, R.layout.item_tq);
            }

            @Override
            public void onInitializeView() {
                super.onInitializeView();
                checkBox = (CheckBox) itemView.findViewById(R.id.cb_checked);
                earNumView = (TextView) itemView.findViewById(R.id.item_tq_earnum);
                groupView = (TextView) itemView.findViewById(R.id.item_tq_group);
                stateView = (TextView) itemView.findViewById(R.id.item_tq_state);
                threadView = (TextView) itemView.findViewById(R.id.item_tq_thread);
                threadNameView = (TextView) itemView.findViewById(R.id.item_tq_thread_name);
                // The box writes its state to the bean at getAdapterPosition in dataList and then
                // refreshes the count, so dataList and the adapter must hold the same rows in the
                // same order.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        int position = getAdapterPosition();
                        TqDate.ListBean task = dataList.get(position);
                        if (isChecked) {
                            task.setIschecked(true);
                        } else {
                            task.setIschecked(false);
                        }

                        updateSelectedCount();
                    }
                });
            }


            @Override
            public void setData(final TqDate.ListBean data) {
                super.setData(data);
                // The box is set from the bean on each bind, so a recycled view shows this row's
                // tick and not the tick of the row it showed before.
                checkBox.setChecked(data.ischecked());
                earNumView.setText(data.getEarNum());
                groupView.setText(data.getGroup_Name());
                stateView.setText(data.getFertilityStatus());
                threadView.setText(data.getProcessOrder());
                threadNameView.setText(data.getProcessOperation());
            }

            @Override
            public void onItemViewClick(TqDate.ListBean data) {
                super.onItemViewClick(data);
            }
        }
    }
}

/*
 * Runs the inventory check for one cow group: it downloads the group's cow list, keeps it in a
 * local SQLite table named cowlist, lets the user undo checks, and uploads the whole table as a
 * report. initData opens checkcow.db, drops and recreates cowlist, then calls loadCowGroup to fill
 * it from the server. Every screen update rereads that table: refreshList loads the rows with
 * Check_Status_Id '1' into displayList for the four-column grid, and refreshCounts recomputes the
 * summary numbers. Card taps, long presses and a return from CheckCow2Activity change or reread
 * the table and then call both refresh methods, and the title's upload button posts all rows and
 * closes the page.
 */
package lorletro.pro.activity.CheckCow;

import okhttp3.Call;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lorletro.pro.R;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.bean.APIContants;
import lorletro.pro.bean.GroupStartData;
import lorletro.pro.parse.JsonResultParser;
import lorletro.pro.util.LogUtil;
import lorletro.pro.widget.TitleLayout;

/**
 * 点盘 群组
 */
public class CheckCowActivity extends BasicActivity {

    @InjectView(R.id.checkcow_group_name)
    TextView checkcowGroupName;
    @InjectView(R.id.checkcow_date)
    TextView checkcowDate;
    @InjectView(R.id.checkcow_executor1)
    TextView checkcowExecutor1;
    @InjectView(R.id.checkcow_executor2)
    TextView checkcowExecutor2;
    @InjectView(R.id.num_system)
    TextView numSystem;
    @InjectView(R.id.num_yipan)
    TextView numYipan;
    @InjectView(R.id.num_weipan)
    TextView numWeipan;
    @InjectView(R.id.num_duopan)
    TextView numDuopan;
    @InjectView(R.id.num_chongfu)
    TextView numChongfu;
    @InjectView(R.id.num_wuhao)
    TextView numWuhao;
    @InjectView(R.id.num_hunqun)
    TextView numHunqun;
    @InjectView(R.id.checkcow_list)
    RecyclerView checkcowList;
    @InjectView(R.id.fab)
    ImageButton fab;
    /**
     * Group id taken from the launching intent's Group_id extra and sent with both the load
     * request and the upload.
     */
    private String groupId;

    /**
     * One builder field shared by every dialog on this page; each dialog creates a fresh builder
     * before it is shown.
     */
    private AlertDialog.Builder dialogBuilder;
    /**
     * Replaced by each load or upload, and the network callbacks cancel whichever dialog the field
     * holds when they run.
     */
    private ProgressDialog progressDialog; // 加载进度条
    /**
     * Holds the server's list after loadCowGroup, then is cleared and refilled from the whole
     * table just before an upload.
     */
    private ArrayList<GroupStartData.DIGrouplistBean> cowList = new ArrayList<>();
    /**
     * Today's date as yyyy-MM-dd, set once in initData and shown in parentheses beside the group
     * name.
     */
    private String currentDate;
    /**
     * Opened in initData; every query and update in this class goes through it, so none of them
     * may run before initData.
     */
    private SQLiteDatabase database;
    /**
     * Null until refreshList first runs, and refreshList builds it whenever it is still null.
     */
    private GroupStart1Adapter adapter;

    /**
     * The same list object the adapter holds once it is created; refreshList clears and refills it
     * in place.
     */
    private ArrayList<GroupStartData.DIGrouplistBean> displayList = new ArrayList<>();
    @InjectView(R.id.ib_edit)
    ImageButton ibEdit;
    @InjectView(R.id.ll_click_quyu)
    LinearLayout llClickQuyu;
    /**
     * Set by findTitleViews; its click handler in setListeners starts the upload.
     */
    private TextView rightTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.inject must follow setContentView, because the views are looked up in the
        // layout it sets.
        setContentView(R.layout.activity_check_cow);
        ButterKnife.inject(this);

        init();
    }

    @Override
    protected Activity getActivityInstance() {
        return null;
    }

    @Override
    protected Context getActivityContext() {
        return null;
    }


    /**
     * setListeners calls methods on rightTitleView, so this lookup must have run before
     * setListeners.
     */
    @Override
    protected void findTitleViews() {
        // 标题 右侧 Textview
        rightTitleView = (TextView) findViewById(R.id.titleLayout_tv_right);
    }

    @Override
    protected void initTitleRight() {
        // Only sets the text; the click handler for the upload is attached to rightTitleView in
        // setListeners.
        TitleLayout.setRight(getString(R.string.upload_report));
    }

    /**
     * The fab opens CheckCow2Activity with request code 111, which onActivityResult answers by
     * refreshing. ibEdit and llClickQuyu both open SelectWorkerActivity with request code 222 and
     * pass the current executor names as worker1 and worker2.
     */
    @Override
    protected void setListeners() {
        // 悬浮按钮
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CheckCowActivity.this, CheckCow2Activity.class);
                startActivityForResult(intent, 111);
            }
        });

        // 执行人
        ibEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CheckCowActivity.this, SelectWorkerActivity.class);
                intent.putExtra("worker1", checkcowExecutor1.getText());
                intent.putExtra("worker2", checkcowExecutor2.getText());
                startActivityForResult(intent, 222);
            }
        });
        // Does the same as the ibEdit handler, so either view opens the executor picker.
        llClickQuyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CheckCowActivity.this, SelectWorkerActivity.class);
                intent.putExtra("worker1", checkcowExecutor1.getText());
                intent.putExtra("worker2", checkcowExecutor2.getText());
                startActivityForResult(intent, 222);
            }
        });

        // 标题右侧 上传
        rightTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 上传报告并结束该群组点盘
                if (TextUtils.isEmpty(checkcowExecutor1.getText())) {
                    showToast(getString(R.string.fill_in_the_executor));
                } else {
                    // A new dialog replaces the field, so the callbacks below cancel this one.
                    // setCancelable(true) lets the back key close it, but that does not stop the
                    // request.
                    progressDialog = new ProgressDialog(CheckCowActivity.this); // 加载进度条
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setCancelable(true);
                    progressDialog.setMessage(getString(R.string.now_loading));
                    progressDialog.show();

                    // 查询本地数据到网络
                    cowList.clear();
                    // Reads every row, checked or not. Cursor indexes 0 to 6 follow the column
                    // order of the create statement in initData.
                    Cursor cursor = database.rawQuery("SELECT * FROM cowlist ", null);
                    while (cursor.moveToNext()) {
                        GroupStartData.DIGrouplistBean bean = new GroupStartData.DIGrouplistBean();
                        bean.setEarNum(cursor.getString(0));
                        bean.setCheck_Status_Id(cursor.getString(1));
                        bean.setCow_Tag_Id(cursor.getString(2));
                        bean.setCow_Tag_Info(cursor.getString(3));
                        bean.setCow_repeat_Num(cursor.getString(4));
                        bean.setCow_Type_Error(cursor.getString(5));
                        bean.setData_Source(cursor.getString(6));
                        cowList.add(bean);
                    }
                    // Header fields for the group and its executors. The post wraps this single
                    // object in brackets so that it is sent as a one-element array.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("DIFarm_Id", APIContants.DI_FarmId);
                        jsonObject.put("Status_ID", "2");
                        jsonObject.put("StatusName", "有效");
                        jsonObject.put("Worker1", checkcowExecutor1.getText());
                        jsonObject.put("Worker2", checkcowExecutor2.getText());
                        jsonObject.put("Group_ID", groupId);
                        jsonObject.put("Group_Name", getIntent().getStringExtra("Group_name"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // One entry per table row, in cursor order. Data_Source is always sent as "1",
                    // whatever value the row stores.
                    final JSONArray infoList = new JSONArray(); // 盘点数据
                    for (int i = 0; i < cowList.size(); i++) {
                        GroupStartData.DIGrouplistBean dibean = cowList.get(i);
                        JSONObject jobj = new JSONObject();
                        try {
                            jobj.put("EarNum", dibean.getEarNum());
                            jobj.put("Check_Status_Id", dibean.getCheck_Status_Id());
                            jobj.put("Cow_Tag_Id", dibean.getCow_Tag_Id());
                            jobj.put("Cow_Tag_Info", dibean.getCow_Tag_Info());
                            jobj.put("Cow_Repeat_Num", dibean.getCow_repeat_Num());
                            jobj.put("Cow_Type_Error", dibean.getCow_Type_Error());
                            jobj.put("Data_Source", "1");

                            infoList.put(jobj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Posts the login key, the farm id, the header array and the row array as form
                    // parameters.
                    OkHttpUtils.post()
                            .url(APIContants.API_BASE + "CheckCow/Dairycow_Inventory_Group_Upload.ashx?")
                            .addParams("Logkey", APIContants.loginKey) // 登录令牌
                            .addParams("Farm_Id", APIContants.FarmId) // 养殖场Id
                            .addParams("Info", "[" + jsonObject.toString() + "]")
                            .addParams("infoList", infoList.toString())
                            .build()
                            .execute(new StringCallback() {
                                // On a network error the dialog is cancelled while the page and
                                // the table stay as they were.
                                @Override
                                public void onError(Call call, Exception e, int i) {
                                    showToast(getString(R.string.net_error));
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.cancel();
                                    }
                                }

                                @Override
                                public void onResponse(String s, int i) {
                                    LogUtil.log(s);
                                    LogUtil.log(infoList.toString());
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        if (jsonObject.getString("Result_ID").equals("1")) {
                                            // 成功;
                                        }
                                        showToast(jsonObject.getString("Msg"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        showToast(getString(R.string.net_data_error));
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.cancel();
                                        }
                                    }

                                    // 结束 当前 的页面
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.cancel();
                                    }

                                    finish(); // 关闭当前页
                                }
                            });

                }
            }
        });
    }

    /**
     * Reads Group_id and Group_name from the launching intent, shows the date and the user's name
     * as the default first executor, then resets the local table and starts the load.
     */
    @Override
    protected void initData() {
        TitleLayout.setTitle(getString(R.string.check_cow_list));
        groupId = getIntent().getStringExtra("Group_id");
        checkcowGroupName.setText(getIntent().getStringExtra("Group_name"));

        // SimpleDateFormat built from a pattern alone uses the device's default locale and time
        // zone.
        currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        checkcowDate.setText("(" + currentDate + ")");
        // The grid set up next has four spans, which matches the card width of a quarter of the
        // display that bindView computes.
        checkcowExecutor1.setText(APIContants.User_TrueName); // 执行人默认值为用户名

        // 初始显示的 列数
        checkcowList.setLayoutManager(new GridLayoutManager(this, 4));

        // 用来存储每个群组数据
        database = SQLiteDatabase.openOrCreateDatabase(this.getFilesDir().toString() + "/checkcow.db", null);
        // Dropping the table first means every visit starts from an empty table, so rows from any
        // earlier visit are gone before the new group loads.
        database.execSQL("DROP TABLE IF EXISTS cowlist");
        // Seven text columns. insertCow's positional values and every cursor read by index depend
        // on this order, so a change here must be matched there.
        String createTable = "create table  cowlist(EarNum varchar(255)  , " +
                "Check_Status_Id varchar(255)," +
                "Cow_Tag_Id varchar(255)," +
                "Cow_Tag_Info varchar(255), " +
                "Cow_repeat_Num varchar(255), " +
                "Cow_Type_Error varchar(255), " +
                "Data_Source varchar(255))"; // 本地存储哪些盘点信息
        database.execSQL(createTable);

        // 加载 群组信息
        loadCowGroup();
    }

    /**
     * Fetches the group's cows with a GET request. A null parse result or a null IsSuccess gives a
     * data-error toast. IsSuccess "1" with a list stores the rows and builds the grid, and "1"
     * with a null list only shows the system count and leaves the adapter unbuilt. Any other
     * IsSuccess shows the server's Msg. Every path cancels the progress dialog.
     */
    private void loadCowGroup() {
        progressDialog = new ProgressDialog(CheckCowActivity.this); // 加载进度条
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.now_loading));
        progressDialog.show();

        String url = APIContants.API_BASE + "CheckCow/Dairycow_Inventory_GroupStart.ashx?";
        OkHttpUtils.get()
                .url(url)
                .addParams("Logkey", APIContants.loginKey)
                .addParams("Farm_Id", APIContants.FarmId)
                .addParams("DIFarm_Id", APIContants.DI_FarmId)
                .addParams("Group_Id", groupId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showToast(getString(R.string.net_error));
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.cancel();
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        LogUtil.log(s);
                        // A body that yields a null result, or a result without IsSuccess, is
                        // handled as unusable data.
                        GroupStartData gdata = JsonResultParser.parseJson(s, GroupStartData.class);
                        if (gdata == null || gdata.getIsSuccess() == null) {
                            showToast(getString(R.string.net_data_error));
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.cancel();
                            }
                            return;
                        }
                        // IsSuccess is compared as the string "1".
                        if (gdata.getIsSuccess().equals("1")) {
                            // Set before the list check, so the reference count shows even when no
                            // list comes back.
                            numSystem.setText(gdata.getResult().getRefrenceNum());

                            // 存入本地表
                            if (gdata.getDIGrouplist() != null) {
                                // The server's list replaces cowList, and the cast requires
                                // getDIGrouplist to return an ArrayList.
                                cowList = (ArrayList<GroupStartData.DIGrouplistBean>) gdata.getDIGrouplist();

                                // All inserts run in one transaction and are committed together by
                                // setTransactionSuccessful and endTransaction, which avoids a
                                // separate SQLite commit for each row.
                                database.beginTransaction(); // 手动设置开始事务
                                for (GroupStartData.DIGrouplistBean dibean : cowList) {
                                    // Arguments follow the table's column order, because the
                                    // insert fills the columns by position.
                                    insertCow(database,
                                            dibean.getEarNum(),
                                            dibean.getCheck_Status_Id(),
                                            dibean.getCow_Tag_Id(),
                                            dibean.getCow_Tag_Info(),
                                            dibean.getCow_repeat_Num(),
                                            dibean.getCow_Type_Error(),
                                            dibean.getData_Source());
                                }
                                database.setTransactionSuccessful();
                                database.endTransaction(); // 结束设置


                                // 牛的 显示 列表
                                refreshList(ADAPTER_CREATE);

                                // Like refreshList just above, this reads only the table, not
                                // cowList, so both calls must come after the commit.
                                refreshCounts();

                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }
                                // After loading, a dialog states the reference count. Its positive
                                // button opens CheckCow2Activity with request code 111, the same
                                // as the fab.
                                dialogBuilder = new AlertDialog.Builder(CheckCowActivity.this);
                                dialogBuilder.setTitle(getString(R.string.alert_tips));
                                dialogBuilder.setMessage(getString(R.string.success_this_building_has) + gdata.getResult().getRefrenceNum() + getString(R.string.cows));
                                dialogBuilder.setPositiveButton(getString(R.string.start_plate_of_cattle), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        Intent intent = new Intent(CheckCowActivity.this, CheckCow2Activity.class);
                                        startActivityForResult(intent, 111);
                                    }
                                });
                                dialogBuilder.show();
                            } else if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.cancel();
                            }
                        } else {
                            // The table stays empty and no adapter is built on this path.
                            showToast(gdata.getMsg());

                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.cancel();
                            }
                        }
                    }
                });
    }


    /**
     * Only loadCowGroup passes ADAPTER_CREATE; every other caller passes ADAPTER_REFRESH.
     */
    private static final int ADAPTER_CREATE = 1;
    private static final int ADAPTER_REFRESH = 2;

    /**
     * Rebuilds displayList from the rows with Check_Status_Id '1', so rows with any other status
     * never appear in the grid.
     */
    private void refreshList(int type) {
        displayList.clear();
        Cursor cursor = database.rawQuery("SELECT * FROM cowlist WHERE Check_Status_Id ='1' ", null);
        while (cursor.moveToNext()) {
            GroupStartData.DIGrouplistBean dibean = new GroupStartData.DIGrouplistBean();
            dibean.setEarNum(cursor.getString(0));
            dibean.setCheck_Status_Id(cursor.getString(1));
            dibean.setCow_Tag_Id(cursor.getString(2));
            dibean.setCow_Tag_Info(cursor.getString(3));
            dibean.setCow_repeat_Num(cursor.getString(4));
            dibean.setCow_Type_Error(cursor.getString(5));
            dibean.setData_Source(cursor.getString(6));

            displayList.add(dibean);
        }

        // ADAPTER_CREATE builds and attaches the adapter, and any other type reuses it. A refresh
        // before any create (the group load failed) builds it too.
        if (type == ADAPTER_CREATE || adapter == null) {
            adapter = new GroupStart1Adapter(this, displayList);
            checkcowList.setAdapter(adapter);
        } else {
            // displayList is already the object the adapter holds, so setItems keeps the same
            // reference and notifyDataSetChanged redraws every card.
            adapter.setItems(displayList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取未点盘的数量
     *
     * @return (整型 转 字符串 的个数)
     */
    private String getUncheckedCount() {
        // Counts the rows with status '0' only; unlike the other counters, it adds no repeat
        // numbers.
        Cursor cursor = database.rawQuery("SELECT * FROM cowlist WHERE Check_Status_Id ='0' ", null);
        if (cursor != null) {
            return cursor.getCount() + "";
        } else {
            return "0";
        }
    }

    /**
     * 存入一头牛的盘点信息
     */
    private synchronized void insertCow(SQLiteDatabase database,
                                        String earNum,
                                        String Check_Status_Id,
                                        String Cow_Tag_Id,
                                        String Cow_Tag_Info,
                                        String Cow_repeat_Num,
                                        String Cow_Type_Error,
                                        String Data_Source
    ) {
        // 参数绑定；null 按字符串 "null" 存入
        database.execSQL("insert into cowlist values (?,?,?,?,?,?,?)", new Object[]{
                String.valueOf(earNum),
                String.valueOf(Check_Status_Id),
                String.valueOf(Cow_Tag_Id),
                String.valueOf(Cow_Tag_Info),
                String.valueOf(Cow_repeat_Num),
                String.valueOf(Cow_Type_Error),
                String.valueOf(Data_Source)}); // 本地存储哪些盘点信息
    }

    /**
     * Refreshes five of the summary numbers from the table. numSystem is set only by loadCowGroup.
     */
    private void refreshCounts() {
        // 点盘 数量 统计
        numYipan.setText(getCheckedCount());
        numWeipan.setText(getUncheckedCount());
        numDuopan.setText(getDuopanCount());
        numWuhao.setText(getWuhaoCount());
        numChongfu.setText(getRepeatCount());
    }

    /**
     * 获取重复点盘的数量（包括重复数量）
     *
     * @return (整型 转 字符串 的个数)
     */
    private String getRepeatCount() {
        // Selects rows whose Cow_repeat_Num is not '0' and skips those with Cow_Tag_Id '3'. The
        // total is each kept row's repeat number, added only when its EarNum is non-empty, plus
        // one per kept row. Example: two kept rows with ear numbers and repeat numbers 2 and 1
        // give 2 + 1 + 2 = 5.
        ArrayList<GroupStartData.DIGrouplistBean> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM cowlist WHERE not Cow_repeat_Num ='0' ", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (!cursor.getString(2).equals("3")) { // 无号牛不在其中
                    GroupStartData.DIGrouplistBean dibean = new GroupStartData.DIGrouplistBean();
                    dibean.setEarNum(cursor.getString(0));
                    dibean.setCheck_Status_Id(cursor.getString(1));
                    dibean.setCow_Tag_Id(cursor.getString(2));
                    dibean.setCow_Tag_Info(cursor.getString(3));
                    dibean.setCow_repeat_Num(cursor.getString(4));
                    dibean.setCow_Type_Error(cursor.getString(5));
                    dibean.setData_Source(cursor.getString(6));
                    list.add(dibean);
                }
            }
            int total = 0;
            for (GroupStartData.DIGrouplistBean bean : list) {
                if (!TextUtils.isEmpty(bean.getEarNum())) {
                    // Cow_repeat_Num must hold a decimal integer here, since Integer.parseInt
                    // reads it.
                    total += Integer.parseInt(bean.getCow_repeat_Num());
                }
            }
            // Adds one per kept row, so a row with an empty EarNum still counts once even though
            // its repeat number is skipped.
            total += list.size();

            return total + "";
        } else {
            return "0";
        }
    }

    /**
     * 获取已点盘的数量
     *
     * @return (整型 转 字符串 的个数)
     */
    private String getCheckedCount() {
        // Each checked row counts once, plus its repeat number. Example: checked rows with repeat
        // numbers 0 and 2 give 0 + 2 + 2 = 4.
        ArrayList<GroupStartData.DIGrouplistBean> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM cowlist WHERE Check_Status_Id ='1' ", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                GroupStartData.DIGrouplistBean dibean = new GroupStartData.DIGrouplistBean();
                dibean.setEarNum(cursor.getString(0));
                dibean.setCheck_Status_Id(cursor.getString(1));
                dibean.setCow_Tag_Id(cursor.getString(2));
                dibean.setCow_Tag_Info(cursor.getString(3));
                dibean.setCow_repeat_Num(cursor.getString(4));
                dibean.setCow_Type_Error(cursor.getString(5));
                dibean.setData_Source(cursor.getString(6));

                list.add(dibean);
            }

            int total = 0;
            for (GroupStartData.DIGrouplistBean bean : list) {
                total += Integer.parseInt(bean.getCow_repeat_Num());
            }
            total += list.size();

            return total + "";
        } else {
            return "0";
        }
    }

    /**
     * 获取无号牛点盘数量
     *
     * @return (整型 转 字符串 的个数)
     */
    private String getWuhaoCount() {
        // Same sum as getCheckedCount, over rows with Cow_Tag_Id '3' whatever their check status;
        // getRepeatCount leaves these rows out.
        ArrayList<GroupStartData.DIGrouplistBean> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM cowlist WHERE Cow_Tag_Id ='3' ", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                GroupStartData.DIGrouplistBean dibean = new GroupStartData.DIGrouplistBean();
                dibean.setEarNum(cursor.getString(0));
                dibean.setCheck_Status_Id(cursor.getString(1));
                dibean.setCow_Tag_Id(cursor.getString(2));
                dibean.setCow_Tag_Info(cursor.getString(3));
                dibean.setCow_repeat_Num(cursor.getString(4));
                dibean.setCow_Type_Error(cursor.getString(5));
                dibean.setData_Source(cursor.getString(6));

                list.add(dibean);
            }

            int total = 0;
            for (GroupStartData.DIGrouplistBean bean : list) {
                total += Integer.parseInt(bean.getCow_repeat_Num());
            }
            total += list.size();

            return total + "";
        } else {
            return "0";
        }
    }

    /**
     * 获取多盘数量
     *
     * @return (整型 转 字符串 的个数)
     */
    private String getDuopanCount() {
        // Same sum as getCheckedCount, over rows with Cow_Tag_Id '1' whatever their check status.
        ArrayList<GroupStartData.DIGrouplistBean> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT * FROM cowlist WHERE Cow_Tag_Id ='1' ", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                GroupStartData.DIGrouplistBean dibean = new GroupStartData.DIGrouplistBean();
                dibean.setEarNum(cursor.getString(0));
                dibean.setCheck_Status_Id(cursor.getString(1));
                dibean.setCow_Tag_Id(cursor.getString(2));
                dibean.setCow_Tag_Info(cursor.getString(3));
                dibean.setCow_repeat_Num(cursor.getString(4));
                dibean.setCow_Type_Error(cursor.getString(5));
                dibean.setData_Source(cursor.getString(6));

                list.add(dibean);
            }

            int total = 0;
            for (GroupStartData.DIGrouplistBean bean : list) {
                total += Integer.parseInt(bean.getCow_repeat_Num());
            }
            total += list.size();

            return total + "";
        } else {
            return "0";
        }
    }


    //-------------------- 内部类 ↓ --------------------//

    /**
     * 群组点盘 记录 列表 的 内容
     */
    public class GroupStart1Adapter extends RecyclerView.Adapter {

        /**
         * Shares its list with displayList until setItems swaps the reference.
         */
        private ArrayList<GroupStartData.DIGrouplistBean> items;
        private Context context;

        /**
         * Keeps the passed list itself, not a copy, so later changes to it show after
         * notifyDataSetChanged.
         */
        public GroupStart1Adapter(Context context, ArrayList<GroupStartData.DIGrouplistBean> oldCheckRecordList) {
            this.context = context;
            this.items = oldCheckRecordList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createView(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because createView is the only source of holders for this adapter.
            bindView((CowViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        public CowViewHolder createView(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_checkcow_list, parent, false);
            return new CowViewHolder(view);
        }

        public void bindView(CowViewHolder holder, int position) {
            // Binds one row's ear number, repeat label, error icon, tag text and tag colour, then
            // sets the tap and long-press undo handlers.
            final GroupStartData.DIGrouplistBean item = items.get(position);
            holder.earNumView.setText(item.getEarNum());
            // 是否重复 判断 显示
            if (!item.getCow_repeat_Num().equals("0")) {
                holder.repeatView.setText(getString(R.string.repeat) + item.getCow_repeat_Num());
            } else {
                holder.repeatView.setText("");
            }

            // The warning icon shows for any Cow_Type_Error other than "0" and is cleared
            // otherwise.
            if (!item.getCow_Type_Error().equals("0")) {
                holder.errorIcon.setImageResource(R.drawable.warnning);
            } else {
                holder.errorIcon.setImageDrawable(null);
            }
            holder.tagInfoView.setText(item.getCow_Tag_Info());
            // Tag ids "0" to "4" each set a fixed background colour. Any other id sets none, so a
            // reused holder keeps its previous colour.
            if (item.getCow_Tag_Id().equals("0")){
                holder.tagInfoView.setBackgroundColor(Color.parseColor("#00cc00"));
            }else  if (item.getCow_Tag_Id().equals("1")){
                holder.tagInfoView.setBackgroundColor(Color.parseColor("#ff9900"));
            }else  if (item.getCow_Tag_Id().equals("2")){
                holder.tagInfoView.setBackgroundColor(Color.parseColor("#cc0000"));
            }else  if (item.getCow_Tag_Id().equals("3")){
                holder.tagInfoView.setBackgroundColor(Color.parseColor("#cc33ff"));
            }else  if (item.getCow_Tag_Id().equals("4")){
                holder.tagInfoView.setBackgroundColor(Color.parseColor("#999999"));
            }

            // Square cards a quarter of the display width wide, to fill the four grid spans; a
            // display 1080 pixels wide gives cards of 270 by 270.
            int itemWidth = (getWindowManager().getDefaultDisplay().getWidth() / 4);
            holder.cardItem.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemWidth));
            // 弹框 撤销这条点盘记录
            holder.cardItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogBuilder = new AlertDialog.Builder(CheckCowActivity.this);
                    dialogBuilder.setTitle(getString(R.string.alert_tips));
                    dialogBuilder.setMessage(getString(R.string.return_before));
                    dialogBuilder.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // A tap undoes one check step. With a repeat number, it lowers it by
                            // one, for example "2" becomes "1", and the update matches on EarNum,
                            // so every row with that ear number changes.
                            if (!item.getCow_repeat_Num().equals("0")) { // 减少重复数
                                String newCount = "" + (Integer.parseInt(item.getCow_repeat_Num()) - 1);
                                ContentValues values = new ContentValues();
                                values.put("Cow_repeat_Num", newCount);
                                database.update("cowlist", values, "EarNum=?", new String[]{item.getEarNum()});
                            } else {
                                // Rows with Cow_Tag_Id '0' are kept and reset to unchecked, so
                                // they move back into the unchecked count. A row with any other tag
                                // id is removed from the table, one row only: untagged cows all
                                // have an empty EarNum.
                                if (item.getCow_Tag_Id().equals("0")) {
                                    ContentValues values = new ContentValues();
                                    values.put("Check_Status_Id", "0");  // 变为 未盘
                                    values.put("Cow_Tag_Info", "");  // 变为 空状态
                                    database.update("cowlist", values, "EarNum=?", new String[]{item.getEarNum()});
                                } else {
                                    database.delete("cowlist", "rowid = (SELECT rowid FROM cowlist WHERE EarNum=? LIMIT 1)", new String[]{item.getEarNum()});
                                }
                            }

                            // Both refreshes reread the table, so a row reset to status '0' drops
                            // out of the grid and is counted as unchecked.
                            refreshList(ADAPTER_REFRESH);
                            refreshCounts();

                            dialogInterface.dismiss();
                        }
                    });
                    dialogBuilder.setNegativeButton(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    dialogBuilder.show();
                }
            });

            // 弹框 撤销这条点盘记录及其重复
            holder.cardItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    dialogBuilder = new AlertDialog.Builder(CheckCowActivity.this);
                    dialogBuilder.setTitle(getString(R.string.alert_tips));
                    dialogBuilder.setMessage(getString(R.string.return_first));
                    dialogBuilder.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // A long press undoes the whole row. Tag '0' rows are reset with the
                            // repeat number cleared to '0'. Other rows are deleted by EarNum,
                            // which removes every row with that ear number, including all rows
                            // with an empty EarNum.
                            if (item.getCow_Tag_Id().equals("0")) {
                                // 状态改为 未盘点
                                ContentValues values = new ContentValues();
                                values.put("Check_Status_Id", "0");  // 变为 未盘
                                values.put("Cow_Tag_Info", "");  // 变为 空状态
                                values.put("Cow_repeat_Num", "0");  // 清除重复 数量
                                database.update("cowlist", values, "EarNum=?", new String[]{item.getEarNum()});
                            } else {
                                database.delete("cowlist", "EarNum=?", new String[]{item.getEarNum()});
                            }

                            refreshList(ADAPTER_REFRESH);
                            refreshCounts();

                            dialogInterface.dismiss();
                        }
                    });
                    dialogBuilder.setNegativeButton(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    dialogBuilder.show();
                    // Returning true consumes the long press, so the tap handler does not also
                    // run.
                    return true;
                }
            });
        }

        /**
         * Holds the five views of item_checkcow_list, looked up once for each inflated item.
         */
        class CowViewHolder extends RecyclerView.ViewHolder {
            private final CardView cardItem;
            private final TextView earNumView;
            private final TextView tagInfoView;
            private final TextView repeatView;
            private final ImageView errorIcon;

            public CowViewHolder(View itemView) {
                super(itemView);
                cardItem = (CardView) itemView.findViewById(R.id.item);
                earNumView = (TextView) itemView.findViewById(R.id.item_earnum);
                tagInfoView = (TextView) itemView.findViewById(R.id.item_tag);
                repeatView = (TextView) itemView.findViewById(R.id.warnning_chongfu);
                errorIcon = (ImageView) itemView.findViewById(R.id.warnning_hunqun);
            }
        }

        /**
         * Replaces the list reference without notifying the view, so the caller must call
         * notifyDataSetChanged, as refreshList does.
         */
        public void setItems(ArrayList<GroupStartData.DIGrouplistBean> items) {
            this.items = items;
        }
    }

    //-------------------- 内部类 ↑ --------------------//
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 111 is the check screen opened from the fab or the load dialog. On return
        // the grid and counts are reread whatever the result code.
        switch (requestCode) {
            case 111:
                refreshList(ADAPTER_REFRESH); // 刷新 列表
                refreshCounts(); // 刷新 点盘 报表数量
                break;
        }

        // Executors are taken from resultCode 202 independently of requestCode, so any child
        // screen returning that code updates both names.
        switch (resultCode) {
            case 202:
                // Expects the returned intent to carry the extras leader and panter.
                checkcowExecutor1.setText(data.getStringExtra("leader"));
                checkcowExecutor2.setText(data.getStringExtra("panter"));
                break;
        }
    }
    /**
     * Does not call the superclass, so back only opens the dialog. The page closes only through
     * the positive button, and the negative button just dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(getString(R.string.warnning));
        dialogBuilder.setMessage(getString(R.string.data_will_be_destroyed));
        dialogBuilder.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                CheckCowActivity.this.finish();
                dialogInterface.dismiss();
            }
        });
        dialogBuilder.setNegativeButton(getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dialogBuilder.show();
    }

}

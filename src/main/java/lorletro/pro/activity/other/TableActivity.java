/*
 * Shows a single-choice list screen whose content, title and result depend on the field_type extra
 * from the launching screen. initData picks a branch and starts one asynchronous HTTP load. Each
 * load callback parses the response into a list field and installs an adapter that reads that
 * field, and the click listener indexes the same field by position. Most picks finish at once with
 * setResult and a branch-specific code, while farmWorkerStation and userfarmrolename picks are
 * first saved to the server and finish only on success. For tq_group and tq_adjust, dateString and
 * whereClause persist so the search button can rebuild the filter.
 */
package lorletro.pro.activity.other;

import okhttp3.Call;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import lorletro.pro.R;
import lorletro.pro.activity.tq.TqInsertActivity;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.bean.APIContants;
import lorletro.pro.bean.ResultData;
import lorletro.pro.bean.NaitingData;
import lorletro.pro.bean.ScoreInfo;
import lorletro.pro.bean.SysUserJio;
import lorletro.pro.bean.TqAdjust;
import lorletro.pro.bean.TqGroupData;
import lorletro.pro.bean.WorkerInfo;
import lorletro.pro.parse.JsonResultParser;
import lorletro.pro.util.LogUtil;
import lorletro.pro.widget.TitleLayout;

public class TableActivity extends BasicActivity {

    /**
     * Mode key read once in initData from the field_type extra; every listener and callback
     * branches on it.
     */
    private String fieldType;
    /**
     * Filled by loadWorkerList and shared by the bsc_Scorer and tq_zhixing modes; it is null until
     * the first response, and until then the list has no rows to click.
     */
    private ArrayList<WorkerInfo> workerList;
    private ArrayList<ScoreInfo> scoreList;
    private ArrayList<SysUserJio> userRoleList;
    /**
     * Holds the latest parsed response of the JsonResultParser loads; only its list is used
     * afterwards.
     */
    private ResultData resultData = null;
    /**
     * Right-hand text view of the title bar, looked up in initData; bindTitleRightClick attaches
     * to it, so initData must have run first.
     */
    private TextView rightTitleView;
    /**
     * Today's date as yyyy-MM-dd and the current SQL filter, set in initData for tq_group and
     * tq_adjust and rebuilt by the search button.
     */
    private String dateString;private String whereClause;
    /**
     * These start as empty lists rather than null, so they are usable before the first load; each
     * load replaces the reference.
     */
    private ArrayList<TqGroupData.ListBean> groupList=new ArrayList<>();
    private ArrayList<TqAdjust.ListBean> adjustList=new ArrayList<>();
    private ArrayList<NaitingData.MilkHallInfoBean> hallList=new ArrayList<>();
    /**
     * Assigned by ButterKnife.inject in onCreate through TableActivity$$ViewInjector, using the
     * same ids.
     */
    @InjectView(R.id.manageStaff_title)
    TitleLayout manageStaffTitle;
    @InjectView(R.id.groupname_EtSearchKey)
    EditText EtSearchKey;
    @InjectView(R.id.groupname_search)
    Button search;
    @InjectView(R.id.search_bar)
    LinearLayout searchBar;
    @InjectView(R.id.lvEdit)
    ListView lvDataList;


    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout has to be set before inject, which looks the annotated views up in it.
        setContentView(R.layout.activity_table);
        ButterKnife.inject(this);
        // init is inherited from BasicActivity and runs after injection, so the injected fields
        // are already set for it.
        init();
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initData() {
        // The launching Intent must carry field_type; a value matching no branch sets no title and
        // loads nothing, leaving the list empty.
        fieldType = getIntent().getStringExtra("field_type");
        rightTitleView=(TextView)findViewById(R.id.titleLayout_tv_right);
        if (fieldType.equals("bsc_Scorer")) {
            TitleLayout.setTitle(getString(R.string.editor_of_the_board));
            // Loads with an empty key; the search button reloads with the typed key.
            loadWorkerList("788", "");
        } else if (fieldType.equals("farmWorkerStation")) {
            //岗位
            searchBar.setVisibility(View.GONE);
            TitleLayout.setTitle(getString(R.string.ranch_jobs));
            // Loads the dropdown with Form set to All; the search bar is hidden, so this list
            // cannot be filtered.
            loadScoreInfoList("30041", "All");
        } else if (fieldType.equals("userfarmrolename")) {
            //用户角色
            searchBar.setVisibility(View.GONE);
            TitleLayout.setTitle(getString(R.string.post_permissions));
            loadUserFarmRoles();
        }else if (fieldType.equals("tq_group")){
            TitleLayout.setTitle(getString(R.string.group_select));
            //添加今日时间
            Date date=new Date();
            // SimpleDateFormat uses the device's default time zone, so the date is the local
            // calendar day.
            SimpleDateFormat sm=new SimpleDateFormat("yyyy-MM-dd");
            dateString=sm.format(date);
            // Selects rows whose WaringProject_Code is tqtzN, whose IfComplete is null or 0, that
            // exclude one ProcessOperation value and whose FarmTaskDate is today, grouped by
            // Group_Id and Group_Name so each group appears once.
            whereClause="WaringProject_Code='tqtzN' and (IfComplete IS NULL OR IfComplete = 0) and ProcessOperation not in ('定时输精') and FarmTaskDate='"+dateString+"' group by Group_Id,Group_Name";
            loadGroupList(whereClause);
            // Shows a right-hand title action whose click, set in bindTitleRightClick, returns
            // code 22 with no group.
            TitleLayout.setRight("全部栋舍");
        }else if (fieldType.equals("tq_adjust")){
            TitleLayout.setTitle("选择操作");
            //添加今日时间
            Date date=new Date();
            SimpleDateFormat sm=new SimpleDateFormat("yyyy-MM-dd");
            dateString=sm.format(date);
            // Same filter as tq_group but grouped by ProcessOperation, so each distinct operation
            // appears once.
            whereClause="WaringProject_Code='tqtzN' and (IfComplete IS NULL OR IfComplete = 0) and ProcessOperation not in ('定时输精') and FarmTaskDate='"+dateString+"' group by ProcessOperation";
            loadProcessList(whereClause);
            // Its click returns code 25 with no operation chosen.
            TitleLayout.setRight("全部操作");
        }else if (fieldType.equals("tq_zhixing")){
            TitleLayout.setTitle(getString(R.string.editor_of_the_board));
            loadWorkerList("788", "");
        }else if (fieldType.equals("single_naiting")){
            //奶厅
            searchBar.setVisibility(View.GONE);
            TitleLayout.setTitle("选择奶厅");
            // The server extra is used directly as the URL prefix, with no separator added before
            // GetMilkData.ashx.
            loadHallList(getIntent().getStringExtra("server"));
        }
    }

    @Override
    protected void onPostInit() {
    }

    @Override
    protected void bindListeners() {
        // position indexes whichever list the current mode loaded; this lines up because each
        // adapter shows that same list field in order.
        lvDataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The first three modes form an else-if chain and the rest are separate ifs; since
                // the strings all differ, at most one branch runs per click.
                if (fieldType.equals("bsc_Scorer")) {
                    WorkerInfo workerInfo = workerList.get(position);
                    Intent i = new Intent();
                    i.putExtra("Worker_Id", workerInfo.getWorker_Id());
                    i.putExtra("Worker", workerInfo.getWorker());
                    i.putExtra("WorkType", workerInfo.getWorkType());
                    // Returns the chosen worker's id, name and work type with code 123; tq_zhixing
                    // below returns the same extras under code 102.
                    setResult(123, i);
                    finish();
                } else if (fieldType.equals("farmWorkerStation")) {
                    ScoreInfo scoreInfo = scoreList.get(position);
                    // Does not finish here: saveWorkerField finishes with code 502 only after the
                    // server reports success.
                    saveWorkerField("WorkType", scoreInfo.getName(), "worktype", 502);
                } else if (fieldType.equals("userfarmrolename")) {
                    SysUserJio sysUserJio = userRoleList.get(position);
                    // Likewise saved first, and finishes with code 503 on success.
                    saveUserFarmRole(sysUserJio);
                }if (fieldType.equals("tq_group")){
                    TqGroupData.ListBean listBean = groupList.get(position);
                    // TqInsertActivity is not launched; setResult hands only the extras back to
                    // the caller.
                    Intent i = new Intent(TableActivity.this, TqInsertActivity.class);
                    i.putExtra("Group_name",listBean.getGroup_Name());
                    // Code 21 carries Group_name, while the title action's code 22 carries no
                    // extras.
                    setResult(21, i);
                    finish();
                }if (fieldType.equals("tq_adjust")){
                    TqAdjust.ListBean listBean = adjustList.get(position);
                    Intent i = new Intent(TableActivity.this, TqInsertActivity.class);
                    i.putExtra("adjust",listBean.getProcessOperation());
                    // Code 24 carries the chosen operation under adjust.
                    setResult(24, i);
                    finish();
                }if (fieldType.equals("single_naiting")){
                    NaitingData.MilkHallInfoBean hall = hallList.get(position);
                    Intent i = new Intent();
                    i.putExtra("naitingN", hall.getHallName());
                    // HallSize is filled from the hall's column value.
                    i.putExtra("HallSize", hall.getHallColumn());
                    i.putExtra("HallId", hall.getId());
                    setResult(204, i);
                    finish();
                }if (fieldType.equals("tq_zhixing")){
                    WorkerInfo workerInfo = workerList.get(position);
                    Intent i = new Intent();
                    i.putExtra("Worker_Id", workerInfo.getWorker_Id());
                    i.putExtra("Worker", workerInfo.getWorker());
                    i.putExtra("WorkType", workerInfo.getWorkType());
                    setResult(102, i);
                    finish();
                }
            }
        });
        // Searching refetches from the server rather than filtering loaded rows; the modes that
        // hide the search bar have no branch here.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fieldType.equals("bsc_Scorer")) {
                    // The key is sent untrimmed here, unlike in the tq branches.
                    loadWorkerList("788", EtSearchKey.getText().toString());
                }else if(fieldType.equals("tq_group")){
                    // A blank or whitespace-only key falls back to today's unfiltered clause;
                    // otherwise the trimmed key is wrapped in % for a substring LIKE, e.g. the key
                    // " A'B " becomes like '%A''B%'.
                    if (!TextUtils.isEmpty(EtSearchKey.getText().toString().trim())){
                        // single quotes are doubled so the search key stays inside the SQL literal
                        whereClause="WaringProject_Code='tqtzN' and (IfComplete IS NULL OR IfComplete = 0) and ProcessOperation not in ('定时输精') and FarmTaskDate='"+dateString+"' and Group_Name like '%"+EtSearchKey.getText().toString().trim().replace("'", "''")+"%' group by Group_Id,Group_Name";
                    }else{
                        whereClause="WaringProject_Code='tqtzN' and (IfComplete IS NULL OR IfComplete = 0) and ProcessOperation not in ('定时输精') and FarmTaskDate='"+dateString+"' group by Group_Id,Group_Name";
                    }
                    loadGroupList(whereClause);
                }else if (fieldType.equals("tq_adjust")){
                    // Same rule as tq_group, matched against ProcessOperation.
                    if (!TextUtils.isEmpty(EtSearchKey.getText().toString().trim())){
                        // single quotes are doubled so the search key stays inside the SQL literal
                        whereClause="WaringProject_Code='tqtzN'and (IfComplete IS NULL OR IfComplete = 0)  and ProcessOperation not in ('定时输精') and FarmTaskDate='"+dateString+"' and ProcessOperation like '%"+EtSearchKey.getText().toString().trim().replace("'", "''")+"%' group by ProcessOperation";
                    }else{
                        whereClause="WaringProject_Code='tqtzN' and (IfComplete IS NULL OR IfComplete = 0) and ProcessOperation not in ('定时输精') and FarmTaskDate='"+dateString+"' group by ProcessOperation";
                    }
                    loadProcessList(whereClause);
                }else if (fieldType.equals("tq_zhixing")){
                    loadWorkerList("788", EtSearchKey.getText().toString());
                }
            }
        });
    }

    @Override
    protected void bindTitleRightClick() {
        // Only tq_group and tq_adjust react; in other modes the click does nothing.
        rightTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fieldType.equals("tq_group")){
                    // Finishes with no Intent data, so only the code tells the caller which mode
                    // ended this way.
                    setResult(22);
                    finish();
                }else if (fieldType.equals("tq_adjust")){
                    setResult(25);
                    finish();
                }
            }
        });
    }

    /**
     * Fetches the worker dropdown for the current farm, filtered by key, and lists each worker's
     * name; the adapter is replaced on every response.
     */
    private void loadWorkerList(String dropdown_id, String key) {
        OkHttpUtils.get().url(APIContants.API_BASE + "DropDown/DropDowntable.ashx?")
                .addParams("Farm_Id", APIContants.FarmId)
                .addParams("Dropdown_Id", dropdown_id)
                .addParams("SearchKey", key)
                .addParams("Logkey", APIContants.loginKey)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast("网络连接失败");
            }

            @Override
            public void onResponse(String s, int i) {
                LogUtil.log("DropDowntable" + s);
                resultData = JsonResultParser.parseWorkerList(s);
                // The parsed worker rows come from getArrayList3 and replace workerList before the
                // new adapter reads it.
                workerList = resultData.getArrayList3();
                // getItem and getItemId return fixed values because the click listener reads
                // workerList by position; getView inflates a fresh row on every call and does not
                // reuse convertView.
                lvDataList.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return workerList.size();
                    }

                    @Override
                    public Object getItem(int position) {
                        return null;
                    }

                    @Override
                    public long getItemId(int position) {
                        return 0;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        WorkerInfo workerInfo = workerList.get(position);
                        View view = View.inflate(TableActivity.this, R.layout.list_group_item, null);
                        TextView groupName = (TextView) view.findViewById(R.id.tv_jidi_name);
                        groupName.setText(workerInfo.getWorker());
                        return view;
                    }
                });
            }
        });
    }

    /**
     * Writes one worker field on the server, then returns the new value to the caller under
     * fieldIdentifier with resultCode once the server confirms.
     */
    private void saveWorkerField(final String fieldName, final String fieldValue, final String fieldIdentifier, final int resultCode) {
        // Builds a one-element JSON array by concatenation, e.g. WorkType and Milker give
        // [{"WorkType":"Milker"}].
        String info = "[{\"" + fieldName + "\":\"" + fieldValue + "\"}]";
        LogUtil.log(info);
        // The worker being edited is identified by the workId extra of the launching Intent.
        OkHttpUtils.get().url(APIContants.API_BASE + "AAAExpertEdition/X6FarmContact.ashx?")
                .addParams("Action", "Modify")
                .addParams("LogKey", APIContants.loginKey)
                .addParams("Farm_Id", APIContants.FarmId)
                .addParams("Worker_Id", getIntent().getStringExtra("workId"))
                .addParams("Worker_Info", info)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast(getString(R.string.net_error));
            }

            @Override
            public void onResponse(String s, int i) {
                LogUtil.log(s);
                try {
                    JSONObject object = new JSONObject(s);
                    // Only IsSuccess equal to "1" finishes; any other value shows the server's Msg
                    // and keeps the screen open for another pick. getString throws JSONException
                    // when a key is missing, which lands in the catch.
                    if (object.getString("IsSuccess").equals("1")) {
                        Intent intent = new Intent();
                        intent.putExtra(fieldIdentifier, fieldValue);
                        setResult(resultCode, intent);
                        finish();
                    } else {
                        showToast(object.getString("Msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(getString(R.string.net_data_error));
                }
            }
        });
    }

    private void saveUserFarmRole(final SysUserJio sysUserJio) {
        // Same payload shape as saveWorkerField, but with two keys: the role id and the trimmed
        // role name.
        String info = "[{\"UserFarmRoleId\":\"" + sysUserJio.getUserFarmRoleId() + "\",\"UserFarmRoleName\":\"" + sysUserJio.getRoleName().trim() + "\"}]";
        LogUtil.log(info);
        OkHttpUtils.get().url(APIContants.API_BASE + "AAAExpertEdition/X6FarmContact.ashx?")
                .addParams("Action", "Modify")
                .addParams("LogKey", APIContants.loginKey)
                .addParams("Farm_Id", APIContants.FarmId)
                .addParams("Worker_Id", getIntent().getStringExtra("workId"))
                .addParams("Worker_Info", info)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast(getString(R.string.net_error));
            }

            @Override
            public void onResponse(String s, int i) {
                LogUtil.log(s);
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getString("IsSuccess").equals("1")) {
                        Intent intent = new Intent();
                        // Returns the trimmed name, matching what was sent.
                        intent.putExtra("userfarmrolename", sysUserJio.getRoleName().trim());
                        setResult(503, intent);
                        finish();
                    } else {
                        showToast(object.getString("Msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(getString(R.string.net_data_error));
                }
            }
        });
    }

    /**
     * Fetches the combo list for dropdownId and form and lists each entry's name; only
     * farmWorkerStation uses it.
     */
    private void loadScoreInfoList(String dropdownId, String form) {
        String url = APIContants.API_BASE + "/DropDown/Getcombox.ashx?";
        OkHttpUtils.get().url(url)
                .addParams("Farm_Id", APIContants.FarmId)
                .addParams("Dropdown_Id", dropdownId)
                .addParams("Form", form)
                .addParams("Logkey", APIContants.loginKey)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast(getString(R.string.net_error));
            }

            @Override
            public void onResponse(String s, int i) {
                LogUtil.log("Getcombox" + s);
                resultData = JsonResultParser.parseScoreList(s);
                // scoreList is replaced whole, and a clicked row's name becomes the value saved by
                // saveWorkerField.
                scoreList = resultData.getArrayList3();
                lvDataList.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return scoreList.size();
                    }

                    @Override
                    public Object getItem(int position) {
                        return null;
                    }

                    @Override
                    public long getItemId(int position) {
                        return 0;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        ScoreInfo scoreInfo = scoreList.get(position);
                        View view = View.inflate(TableActivity.this, R.layout.list_group_item, null);
                        TextView groupName = (TextView) view.findViewById(R.id.tv_jidi_name);
                        groupName.setText(scoreInfo.getName());
                        return view;
                    }
                });
            }
        });
    }

    /**
     * Asks the hall's local server (the address typed on the hall configuration) for its halls.
     */
    private void loadHallList(String server) {
        // Sends a POST with only action=GetMilkHall; no farm id or login key goes to this server.
        OkHttpUtils.post().url(server + "GetMilkData.ashx?")
                .addParams("action", "GetMilkHall")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast(getString(R.string.net_error));
            }

            @Override
            public void onResponse(String s, int i) {
                LogUtil.log("GetMilkHall" + s);
                // Parsed with Gson straight into NaitingData; an IsSuccess other than "1",
                // including a missing one, shows Msg and keeps the previous list.
                NaitingData naitingData = new Gson().fromJson(s, NaitingData.class);
                if (!"1".equals(naitingData.getIsSuccess())) {
                    showToast(naitingData.getMsg());
                    return;
                }
                // The cast relies on Gson deserializing List fields as ArrayList, which is its
                // default.
                hallList = (ArrayList<NaitingData.MilkHallInfoBean>) naitingData.getMilkHallInfo();
                lvDataList.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return hallList.size();
                    }

                    @Override
                    public Object getItem(int position) {
                        return null;
                    }

                    @Override
                    public long getItemId(int position) {
                        return 0;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        NaitingData.MilkHallInfoBean hall = hallList.get(position);
                        // Each row shows the hall name and, in the second text view, its hall
                        // type.
                        View view = View.inflate(TableActivity.this, R.layout.list_group_item, null);
                        ((TextView) view.findViewById(R.id.tv_jidi_name)).setText(hall.getHallName());
                        ((TextView) view.findViewById(R.id.tv_jidi_no)).setText(hall.getHallType());
                        return view;
                    }
                });
            }
        });
    }

    /**
     * Queries DairyCow_Task_CowList for Group_Name and Group_Id, sorted by name, passing the where
     * clause as SQL (ISwhereSql 1); only the first page of up to 500 rows is requested.
     */
    private void loadGroupList(String s) {
        OkHttpUtils.get().url(APIContants.API_BASE + "GetX6TableManagerV2.ashx?")
                .addParams("Farm_Id", APIContants.FarmId)
                .addParams("TableName", "DairyCow_Task_CowList")
                .addParams("Column", "Group_Name,Group_Id")
                .addParams("Logkey", APIContants.loginKey)
                .addParams("PageIndex", "1")
                .addParams("OrderBy","Group_Name asc")
                .addParams("PageSize", "500")
                .addParams("where", s)
                .addParams("ISwhereSql", "1")
                .build().execute(new StringCallback() {


            @Override
            public void onError(Call call, Exception e, int i) {
                showToast(getString(R.string.net_error));
            }

            @Override
            public void onResponse(String s, int i) {
                LogUtil.log(s);
                // A body containing NETWORKERR counts as failure; any other body is parsed as
                // TqGroupData.
                if (!s.contains("NETWORKERR")) {
                    Gson g = new Gson();
                    final TqGroupData tqGroupData = g.fromJson(s, TqGroupData.class);
                    // When the list is null, the old adapter and groupList stay, so the previous
                    // results remain shown.
                    if(tqGroupData.getList()!=null){
                        // Empties the old list object before pointing groupList at the new one;
                        // the adapter reads the field, so it sees the new list.
                        groupList.clear();
                        groupList=(ArrayList<TqGroupData.ListBean>) tqGroupData.getList();
                        lvDataList.setAdapter(new BaseAdapter() {
                            @Override
                            public int getCount() {
                                return groupList.size();
                            }

                            @Override
                            public Object getItem(int position) {
                                return null;
                            }

                            @Override
                            public long getItemId(int position) {
                                return 0;
                            }

                            @Override
                            public View getView(int position, View convertView, ViewGroup parent) {
                                TqGroupData.ListBean listBean = groupList.get(position);
                                View view = View.inflate(TableActivity.this, R.layout.list_group_item, null);
                                TextView name = (TextView) view.findViewById(R.id.tv_jidi_name);
                                name.setText(listBean.getGroup_Name());
                                return view;
                            }
                        });
                    }

                } else {
                    showToast("获取失败");
                }
            }
        });
    }

    /**
     * Same table query as loadGroupList, but it selects ProcessOperation values for tq_adjust.
     */
    private void loadProcessList(String s) {
        OkHttpUtils.get().url(APIContants.API_BASE + "GetX6TableManagerV2.ashx?")
                .addParams("Farm_Id", APIContants.FarmId)
                .addParams("TableName", "DairyCow_Task_CowList")
                .addParams("Column", "ProcessOperation")
                .addParams("Logkey", APIContants.loginKey)
                .addParams("PageIndex", "1")
                .addParams("OrderBy","ProcessOperation asc")
                .addParams("PageSize", "500")
                .addParams("where", s)
                .addParams("ISwhereSql", "1")
                .build().execute(new StringCallback() {


            @Override
            public void onError(Call call, Exception e, int i) {
                showToast(getString(R.string.net_error));
            }

            @Override
            public void onResponse(String s, int i) {
                LogUtil.log(s);
                if (!s.contains("NETWORKERR")) {
                    Gson g = new Gson();
                    final TqAdjust tqGroupData = g.fromJson(s, TqAdjust.class);
                    if(tqGroupData.getList()!=null){
                        // The previous list is not cleared first; the reference is simply
                        // replaced.
                        adjustList=(ArrayList<TqAdjust.ListBean>)tqGroupData.getList();
                        lvDataList.setAdapter(new BaseAdapter() {
                            @Override
                            public int getCount() {
                                return adjustList.size();
                            }

                            @Override
                            public Object getItem(int position) {
                                return null;
                            }

                            @Override
                            public long getItemId(int position) {
                                return 0;
                            }

                            @Override
                            public View getView(int position, View convertView, ViewGroup parent) {
                                TqAdjust.ListBean listBean = adjustList.get(position);
                                View view = View.inflate(TableActivity.this, R.layout.list_group_item, null);
                                TextView name = (TextView) view.findViewById(R.id.tv_jidi_name);
                                name.setText(listBean.getProcessOperation());
                                return view;
                            }
                        });
                    }

                } else {
                    showToast("获取失败");
                }
            }
        });
    }

    /**
     * Loads the farm's user roles and lists their names; a click sends the chosen role to
     * saveUserFarmRole.
     */
    private void loadUserFarmRoles() {
        String url = APIContants.API_BASE + "/FarmUser/GetFarmUserRole.ashx?";
        OkHttpUtils.get().url(url)
                .addParams("Farm_Id", APIContants.FarmId)
                .addParams("Logkey", APIContants.loginKey)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast(getString(R.string.net_error));
            }

            @Override
            public void onResponse(String s, int i) {
                LogUtil.log("GetFarmUserRole" + s);
                resultData = JsonResultParser.parseSysUserRoleList(s);
                // Role rows come from getArrayList, not getArrayList3 as in the other parser
                // loads.
                userRoleList = resultData.getArrayList();
                lvDataList.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return userRoleList.size();
                    }

                    @Override
                    public Object getItem(int position) {
                        return null;
                    }

                    @Override
                    public long getItemId(int position) {
                        return 0;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        SysUserJio sysUserJio = userRoleList.get(position);
                        View view = View.inflate(TableActivity.this, R.layout.list_group_item, null);
                        TextView groupName = (TextView) view.findViewById(R.id.tv_jidi_name);
                        // Shows the untrimmed role name; only the saved and returned value is
                        // trimmed.
                        groupName.setText(sysUserJio.getRoleName());
                        return view;
                    }
                });
            }
        });
    }

}

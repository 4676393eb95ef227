/*
 * Lets the user pick a pen from a list that is filled in one of two modes, chosen by the
 * field_type extra. In the farm mode the list comes from the farm API's dropdown service and the
 * search box can narrow it; a tap opens CheckCowActivity for the chosen pen. In the hall modes the
 * search bar is hidden, the pens come from the hall server, and a tap returns the pen to the
 * caller as a result. Network callbacks fill groupList or hallGroups and set a fresh adapter, and
 * the click listener reads the list of the current mode by position.
 */
package lorletro.pro.activity.CheckCow;

import okhttp3.Call;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

import java.util.ArrayList;

import lorletro.pro.R;
import lorletro.pro.parse.JsonResultParser;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.bean.APIContants;
import lorletro.pro.bean.GroupConfigData;
import lorletro.pro.bean.NewGroupInfo;
import lorletro.pro.bean.ResultData;
import lorletro.pro.widget.TitleLayout;

public class GroupSelectActivity extends BasicActivity{

    @InjectView(R.id.groupname_search)
    Button search;

    @InjectView(R.id.groupname_EtSearchKey)
    EditText EtSearchKey;

    @InjectView(R.id.search_bar)
    LinearLayout searchBar;

    @InjectView(R.id.lvEdit)
    ListView lvDataList;

    /**
     * Last parsed dropdown response; only getArrayList3 is read from it.
     */
    private ResultData resultData;
    /**
     * Rows for the farm mode, replaced on every successful load; the click listener looks up the
     * tapped position in it.
     */
    private ArrayList<NewGroupInfo> groupList;
    /**
     * Rows for the hall modes from the hall server, looked up by tapped position in the same way.
     */
    private ArrayList<GroupConfigData.JsonBean> hallGroups;

    /**
     * Taken from the "field_type" extra in initData, so the starting Intent must carry it:
     * "Group_Name" lists the farm's pens for the stocktake, "Group_single" and "bcgroup" the pens
     * of the milking hall's local server (the "server" extra).
     */
    private String fieldType  ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_select);
        // Binding must follow setContentView, since the lookups search the layout just set. It
        // must also come before init, so the view fields are bound when init runs.
        ButterKnife.inject(this);

        init();
    }

    @Override
    protected void initData() {
        TitleLayout.setTitle(getString(R.string.group_select));
        Intent intent = getIntent();
        fieldType = intent.getStringExtra("field_type");
        if (fieldType.equals("Group_Name"))
            loadDropDown("791", "");
        if (fieldType.equals("Group_single") || fieldType.equals("bcgroup")) {
            // 奶厅配置：栋舍来自奶厅本地服务器
            searchBar.setVisibility(View.GONE);
            loadHallGroups(intent.getStringExtra("server"));
        }
    }

    /**
     * Asks the hall's local server for the pens that can be milked there.
     */
    private void loadHallGroups(String server) {
        // The server extra is used as the prefix exactly as given, so it must already end where
        // the handler name can follow, for example with a slash.
        OkHttpUtils.post().url(server + "GetMilkData.ashx?")
                .addParams("action", "GetGroup")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only a toast is shown; the list keeps whatever adapter it already
                // had.
                showToast(getString(R.string.net_error));
            }

            @Override
            public void onResponse(String response, int id) {
                GroupConfigData data = new Gson().fromJson(response, GroupConfigData.class);
                // Comparing from the literal means a missing IsSuccess counts as a failure instead
                // of throwing, and the server's message is shown.
                if (!"1".equals(data.getIsSuccess())) {
                    showToast(data.getMsg());
                    return;
                }
                // hallGroups is replaced before the adapter is set, so the adapter's count and the
                // click listener's lookups both use the same list.
                hallGroups = (ArrayList<GroupConfigData.JsonBean>) data.getJson();
                lvDataList.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return hallGroups.size();
                    }

                    @Override
                    public Object getItem(int position) {
                        // Items and ids are not exposed through the adapter; clicks look up their
                        // rows in hallGroups by position instead.
                        return null;
                    }

                    @Override
                    public long getItemId(int position) {
                        return 0;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        convertView = View.inflate(GroupSelectActivity.this, R.layout.list_group_item, null);
                        ((TextView) convertView.findViewById(R.id.tv_jidi_name)).setText(hallGroups.get(position).getGroup_Name());
                        return convertView;
                    }
                });
            }
        });
    }


    /**
     * Fetches a farm dropdown by id, filtered by searchKey and sent with the farm id and login
     * key, and shows each row's name and type.
     */
    private void loadDropDown(String dropdownId, String searchKey) {

        String api = APIContants.API_BASE + "DropDown/DropDowntable.ashx?";

        OkHttpUtils.get()
                .url(api)
                .addParams("Farm_Id", APIContants.FarmId)
                .addParams("Dropdown_Id", dropdownId)
                .addParams("SearchKey", searchKey)
                .addParams("Logkey", APIContants.loginKey)
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(getString(R.string.net_error));
            }

            @Override
            public void onResponse(String response, int id) {

                Log.i("hello", "Bsc" + response);

                resultData = JsonResultParser.parseGroupList(response);
                // The parse runs before the NETWORKERR check, so either a null parse result or
                // that marker response leaves the current list unchanged and shows no message.
                if (resultData == null || response.equals("NETWORKERR")){
                    return;
                }else {
                    groupList = resultData.getArrayList3();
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
                            final NewGroupInfo group = groupList.get(position);
                            convertView = View.inflate(GroupSelectActivity.this, R.layout.list_group_item, null);
                            TextView tvGroupName = (TextView) convertView.findViewById(R.id.tv_jidi_name);
                            TextView tvCowNumber = (TextView) convertView.findViewById(R.id.tv_jidi_no);
                            tvGroupName.setText(group.getGroup_Name());
                            // The second line shows the localized type label followed by the pen's
                            // type value.
                            tvCowNumber.setText(getString(R.string.type) + group.getGroup_Type());

                            return convertView;
                        }


                    });
                }
            }});

    }
    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        lvDataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The branch follows the mode, so it reads the list that the current mode's load
                // filled.
                if (fieldType.equals("Group_Name")) {
                    NewGroupInfo groupInfo = groupList.get(position);
                    Intent intent = new Intent(GroupSelectActivity.this, CheckCowActivity.class);
                    intent.putExtra("Group_id", groupInfo.getGroup_Id());
                    intent.putExtra("Group_name", groupInfo.getGroup_Name());
                    startActivity(intent);
                    // Because this picker finishes here, pressing back in CheckCowActivity does
                    // not return to it.
                    GroupSelectActivity.this.finish();
                } else if (fieldType.equals("Group_single") || fieldType.equals("bcgroup")) {
                    GroupConfigData.JsonBean group = hallGroups.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("Group_id", group.getGroup_Id());
                    intent.putExtra("Group_name", group.getGroup_Name());
                    // bcgroup callers get result code 4321 with their own position extra sent back
                    // (0 if they sent none), so they can match the result to the position they
                    // sent. Group_single callers get 202 with only the id and the name.
                    if (fieldType.equals("bcgroup")) {
                        intent.putExtra("position", getIntent().getIntExtra("position", 0));
                        setResult(4321, intent);
                    } else {
                        setResult(202, intent);
                    }
                    finish();
                }
            }
        });
    }

    @Override
    protected void initEvents() {
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search reloads only in the farm mode; in the hall modes the search bar is hidden
                // and this click does nothing.
                if (fieldType.equals("Group_Name")) {
                    loadDropDown("791", EtSearchKey.getText().toString());
                }
            }
        });
    }

    @Override
    protected Context getContext() {
        return null;
    }

    @Override
    protected Activity getActivity() {
        return null;
    }
}

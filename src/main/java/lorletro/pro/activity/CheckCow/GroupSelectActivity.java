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

import java.util.ArrayList;

import lorletro.pro.R;
import lorletro.pro.parse.JsonResultParser;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.bean.APIContants;
import lorletro.pro.bean.NewGroupInfo;
import lorletro.pro.bean.ResultData;
import lorletro.pro.widget.TitleLayout;

/**
 * Lists farm groups for picking. A picked group's id and name go to CheckCowActivity, and this
 * screen then closes.
 */
public class GroupSelectActivity extends BasicActivity{

    @InjectView(R.id.groupname_search)
    Button search;

    @InjectView(R.id.groupname_EtSearchKey)
    EditText EtSearchKey;

    @InjectView(R.id.search_bar)
    LinearLayout searchBar;

    @InjectView(R.id.lvEdit)
    ListView lvDataList;

    private ResultData resultData;
    private ArrayList<NewGroupInfo> groupList;

    /**
     * Taken from the "field_type" extra in initData. Loading, searching and picking act only when
     * it equals "Group_Name", so the starting Intent must carry it.
     */
    private String fieldType  ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_select);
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
    }


    /**
     * Requests drop-down table dropdownId with an optional search key; the first load sends an
     * empty key. A parsed reply replaces the list adapter with one over the new groups.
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

            }

            @Override
            public void onResponse(String response, int id) {

                Log.i("hello", "Bsc" + response);

                resultData = JsonResultParser.parseGroupList(response);
                // A null parse result or a "NETWORKERR" reply keeps the list already shown.
                if (resultData == null || response.equals("NETWORKERR")){
                    return;
                }else {
                    // The item click handler reads this same list, so row positions there match
                    // this adapter.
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
                            // A fresh row is inflated for every position; convertView is not
                            // reused.
                            convertView = View.inflate(GroupSelectActivity.this, R.layout.list_group_item, null);
                            TextView tvGroupName = (TextView) convertView.findViewById(R.id.tv_jidi_name);
                            TextView tvCowNumber = (TextView) convertView.findViewById(R.id.tv_jidi_no);
                            tvGroupName.setText(group.getGroup_Name());
                            // The second line shows the type label followed by the group type.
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
                // The row position indexes groupList directly, because getItem returns null.
                if (fieldType.equals("Group_Name")) {
                    NewGroupInfo groupInfo = groupList.get(position);
                    Intent intent = new Intent(GroupSelectActivity.this, CheckCowActivity.class);
                    intent.putExtra("Group_id", groupInfo.getGroup_Id());
                    intent.putExtra("Group_name", groupInfo.getGroup_Name());
                    startActivity(intent);
                    // Finishing here means going back from CheckCowActivity skips this screen.
                    GroupSelectActivity.this.finish();
                }
            }
        });
    }

    @Override
    protected void initEvents() {
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fieldType.equals("Group_Name")) {
                    // A search reloads drop-down 791 with the typed text and replaces the shown
                    // list.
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

package lorletro.pro.activity.single;

import okhttp3.Call;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import lorletro.pro.R;
import lorletro.pro.activity.CheckCow.GroupSelectActivity;
import lorletro.pro.activity.other.TableActivity;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.bean.BcData;
import lorletro.pro.util.LogUtil;
import lorletro.pro.widget.TitleLayout;

/**
 * Description:个体奶量配置
 */

public class SingleConfigActivity extends BasicActivity {
    @InjectView(R.id.et_num_size)
    EditText etNumSize;
    @InjectView(R.id.et_banci)
    EditText etBanci;
    @InjectView(R.id.bt_submit)
    Button btSubmit;
    @InjectView(R.id.et_naiting)
    EditText etNaiting;
    @InjectView(R.id.et_worktype)
    Spinner etWorktype;
    @InjectView(R.id.et_group)
    EditText etGroup;
    @InjectView(R.id.et_ai_fuzhu)
    Spinner etAiFuzhu;
    @InjectView(R.id.et_server)
    EditText etServer;
    @InjectView(R.id.bt_bcConfig)
    Button btBcConfig;
    /**
     * Right-hand title text, found in initViews and used as the button that opens
     * PhotoTestActivity.
     */
    private TextView titleRight;
    /**
     * Spinner entries; initData matches saved strings against these lists, so they must exist
     * before it runs.
     */
    private ArrayList<String> workTypes;
    private ArrayList<String> aiOptions;
    /**
     * Id from the group picker; it stays null until a group is chosen and is saved and returned as
     * it stands.
     */
    private String groupId;
    /**
     * Hall id, first read from preferences in initData and then replaced by the hall picker's
     * result; the shift-config button and the season request both need it.
     */
    private String hallId;
    private SharedPreferences preferences;
    /**
     * Holds whichever adapter bindSpinner made last.
     */
    private ArrayAdapter<String> spinnerAdapter;
    private ProgressDialog progressDialog;
    /**
     * Set by the season request: true only after a successful reply in which no shift has a group
     * list.
     */
    private boolean noSeasonGroups;

    @Override
    protected Context getContext() {
        return SingleConfigActivity.this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_config);
        ButterKnife.inject(this);
        // Preferences must be open before initialize, since initData reads the saved values from
        // them.
        preferences = getSharedPreferences("singleconfig", Context.MODE_PRIVATE);
        initialize();
    }

    @Override
    protected void setupTitle() {
        TitleLayout.setTitle("个体奶量配置");
        TitleLayout.setRight("photo");
    }

    @Override
    protected void initViews() {
        titleRight = (TextView) findViewById(R.id.titleLayout_tv_right);

        workTypes = new ArrayList<String>();
        workTypes.add("转盘式");

        aiOptions = new ArrayList<>();
        aiOptions.add("无AI（注册）");
        aiOptions.add("AI辅助");

        // Each spinner gets its own adapter over its list, so a list index equals the spinner
        // position.
        bindSpinner(workTypes, etWorktype);
        bindSpinner(aiOptions, etAiFuzhu);
    }

    @Override
    protected void initData() {
        // Every key defaults to an empty string, so a first launch shows blank fields and the
        // first spinner items.
        String numSize = preferences.getString("numsize", "");
        String naiting = preferences.getString("naiting", "");
        hallId = preferences.getString("hallid", "");
        String workType = preferences.getString("worktype", "");
        String server = preferences.getString("server", "");
        String aiOption = preferences.getString("aiFuzhu", "");
        etNumSize.setText(numSize);
        etNaiting.setText(naiting);
        etServer.setText(server);
        //显示上次设定的数据
        int workTypeIndex = 0;
        // Finds the position of the saved string; with an empty value or no match it stays 0, and
        // if an entry occurred twice the last one would win.
        if (!TextUtils.isEmpty(workType)) {
            for (int j = 0; j < workTypes.size(); j++) {
                String temp = workTypes.get(j);
                if (temp.equals(workType)) {
                    workTypeIndex = j;
                }
            }
        }
        etWorktype.setSelection(workTypeIndex);
        // Same lookup for the AI option: a saved "AI辅助" selects position 1, anything else falls
        // back to "无AI（注册）" at position 0.
        int aiOptionIndex = 0;
        if (!TextUtils.isEmpty(aiOption)) {
            for (int i = 0; i < aiOptions.size(); i++) {
                String temp = aiOptions.get(i);
                if (temp.equals(aiOption)) {
                    aiOptionIndex = i;
                }
            }
        }
        etAiFuzhu.setSelection(aiOptionIndex);


    }

    @Override
    protected void initListeners() {
        btBcConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shift-config screen needs both a server and a hall; the server is checked
                // first, so with both missing only the server message shows.
                if (TextUtils.isEmpty(etServer.getText().toString().trim())) {
                    showMessage("请填写服务器地址");
                } else if (TextUtils.isEmpty(hallId)) {
                    showMessage("请选择奶厅");
                } else {
                    Intent intent = new Intent(getContext(), BcConfigActivity.class);
                    intent.putExtra("hallid", hallId);
                    intent.putExtra("server", "http://" + etServer.getText().toString() + "/");
                    startActivity(intent);
                }

            }
        });
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PhotoTestActivity.class);
                startActivity(intent);
            }
        });
        etNaiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etServer.getText().toString().trim())) {
                    showMessage("请填写服务地址");
                } else {
                    // The hall picker opens only once a server is entered; its answer comes back
                    // in onActivityResult under request 203 with result 204.
                    Intent intent = new Intent(getContext(), TableActivity.class);
                    intent.putExtra("field_type", "single_naiting");
                    intent.putExtra("server", "http://" + etServer.getText().toString() + "/");
                    SingleConfigActivity.this.startActivityForResult(intent, 203);
                }

            }
        });
        etGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Its answer comes back in onActivityResult under request 201 with result 202.
                Intent intent = new Intent(getContext(), GroupSelectActivity.class);
                intent.putExtra("field_type", "Group_single");
                intent.putExtra("server", "http://" + etServer.getText().toString() + "/");
                SingleConfigActivity.this.startActivityForResult(intent, 201);
            }
        });
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numSize = etNumSize.getText().toString();
                String naiting = etNaiting.getText().toString();
                etGroup.getText().toString();
                String serverAddress = etServer.getText().toString();
                // Checks stop at the first failure, in this order: server, slot count, hall, then
                // slot count above zero; "0" or "-3" passes the emptiness check but is rejected at
                // the last step.
                if (TextUtils.isEmpty(serverAddress)) {
                    showMessage("请填写服务地址");
                } else if (TextUtils.isEmpty(numSize)) {
                    showMessage("请填写栏位");
                } else if (TextUtils.isEmpty(naiting)) {
                    showMessage("请填写奶厅");
                } else if (Integer.parseInt(numSize) <= 0) {
                    showMessage("请填写正确栏位");
                } else {
                    // The settings are saved once the hall's season groups have been checked.
                    loadSeasonGroups(serverAddress);
                }

            }
        });
    }

    /**
     * Saves the seven settings and returns the shift and group to the preview screen.
     */
    private void saveConfig() {
        // Values are read again from the widgets at save time, so what is stored is what the form
        // shows when the reply arrives.
        String numSize = etNumSize.getText().toString();
        // The shift text is returned to the caller but not stored in preferences.
        String banci = etBanci.getText().toString();
        String naiting = etNaiting.getText().toString();
        String worktype = etWorktype.getSelectedItem().toString();
        String aiFuzhu = etAiFuzhu.getSelectedItem().toString();
        String serverAddress = etServer.getText().toString();
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("numsize", numSize);
        editor.putString("naiting", naiting);
        editor.putString("worktype", worktype);
        editor.putString("server", serverAddress);
        editor.putString("hallid", hallId);
        editor.putString("aiFuzhu", aiFuzhu);
        editor.putString("groupid", groupId);
        // commit writes synchronously before the screen finishes, so the next launch's initData
        // sees these values.
        editor.commit();

        // Result 1002 is set only for the turntable type with one of the two AI options, and both
        // options return the same extras; with the spinners filled as in initViews, each save
        // reaches one of these branches.
        if (worktype.equals("转盘式")) {
            if (aiFuzhu.equals("无AI（注册）")) {
                Intent intent = new Intent();
                intent.putExtra("banci", banci);
                intent.putExtra("groupid", groupId);
                setResult(1002, intent);
                finish();
            } else if (aiFuzhu.equals("AI辅助")) {
                Intent intent = new Intent();
                intent.putExtra("banci", banci);
                intent.putExtra("groupid", groupId);
                setResult(1002, intent);
                finish();
            }
        }
    }

    /**
     * 查询所选奶厅的班次分组：有分组时保存配置，没有时提示前往班次配置
     *
     * @param serverAddress
     */
    private void loadSeasonGroups(String serverAddress) {
        // The dialog can be closed with back but not by touching outside; each handled outcome
        // below cancels it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.now_loading));
        progressDialog.show();
        // Reset so a true left by an earlier reply does not carry over while this request is
        // pending.
        noSeasonGroups = false;
        // Posts action GetSeasonByDay with the current hallId as NaiTingId.
        OkHttpUtils.post().url("http://" + serverAddress + "/GetMilkData.ashx?")
                .addParams("action", "GetSeasonByDay")
                .addParams("NaiTingId", hallId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On network failure nothing is saved.
                        showMessage(getString(R.string.net_error));
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.cancel();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.log("G    etSeasonByDay--------------" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // getString throws JSONException when IsSuccess is absent, which lands
                            // in the catch below.
                            String issuccess = object.getString("IsSuccess");
                            if (issuccess.equals("1")) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }
                                Gson gson = new Gson();
                                BcData bcData = gson.fromJson(response, BcData.class);
                                ArrayList<BcData.JsonBean> beanList = (ArrayList<BcData.JsonBean>) bcData.getJson();
                                // True only when none of the hall's shifts has a season group
                                // list.
                                noSeasonGroups = true;
                                // Example: two shifts, one with a null list and one with a list,
                                // end with false and the settings are saved; an empty json array
                                // leaves true and shows the prompt instead.
                                for (int i = 0; i < beanList.size(); i++) {
                                    if (beanList.get(i).getSeasonGroupList() != null) {
                                        noSeasonGroups = false;
                                    }
                                }
                                if (noSeasonGroups) {
                                    showMessage("请点击班次配置前往班次配置界面");
                                } else {
                                    saveConfig();
                                }
                            } else {
                                // Any IsSuccess other than "1" shows the server's Msg and saves
                                // nothing.
                                showMessage(object.getString("Msg"));
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON is reported to the user and nothing
                            // is saved.
                            e.printStackTrace();

                            showMessage("网络数据错误");
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.cancel();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are applied only for the expected result codes, so backing out of a
        // picker leaves the fields unchanged.
        if (requestCode == 201) {//选择小组返回
            if (resultCode == 202) {
                // The field shows the group name while groupId keeps the id that gets saved.
                groupId = data.getStringExtra("Group_id");
                etGroup.setText(data.getStringExtra("Group_name"));
            }
        } else if (requestCode == 203) {//选择奶厅返回
            if (resultCode == 204) {
                // Picking a hall also overwrites the slot count with the hall's size and sets the
                // hallId used by later requests.
                etNaiting.setText(data.getStringExtra("naitingN"));
                etNumSize.setText(data.getStringExtra("HallSize"));
                hallId = data.getStringExtra("HallId");
            }
        }
    }

    /**
     * Wraps the list in a simple adapter, so the spinner shows the strings in list order.
     */
    private void bindSpinner(ArrayList<String> strings, Spinner spinner) {
        spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, strings);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
    }


}

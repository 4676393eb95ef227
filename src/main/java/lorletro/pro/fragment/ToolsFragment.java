/*
 * Presents the farm tool menu: the current farm name plus cards that open other screens, two H5pro
 * web pages, logout and the start of a cow inventory. onCreateView inflates and binds the views,
 * then initView shows the farm name and attaches the click listeners, all of which read session
 * values held in static APIContants fields. The inventory card runs requestFarmStart, which shows
 * a progress dialog, sends a GET request carrying the app version and session keys, and on a
 * successful reply stores the returned farm id in APIContants before opening group selection. The
 * progressDialog field is shared between that request and its callbacks.
 */
package lorletro.pro.fragment;

import okhttp3.Call;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import lorletro.pro.R;
import lorletro.pro.activity.CheckCow.GroupSelectActivity;
import lorletro.pro.activity.address.AddressActivity;
import lorletro.pro.activity.idcontrol.IdcontrolActivity;
import lorletro.pro.activity.login.LoginActivity;
import lorletro.pro.activity.report.H5proActivity;
import lorletro.pro.activity.report.ReportActivity;
import lorletro.pro.activity.tq.TqInsertActivity;
import lorletro.pro.bean.APIContants;
import lorletro.pro.bean.FarmStartData;
import lorletro.pro.parse.JsonResultParser;
import lorletro.pro.util.LogUtil;

public class ToolsFragment extends Fragment {
    @InjectView(R.id.farmname)
    TextView farmname;
    @InjectView(R.id.ll_farm_select)
    LinearLayout llFarmSelect;
    @InjectView(R.id.ll_h5pro)
    CardView llH5pro;
    @InjectView(R.id.ll_contract)
    CardView llContract;
    @InjectView(R.id.ll_check_cow)
    CardView llCheckCow;
    @InjectView(R.id.ll_check_report)
    CardView llCheckReport;
    @InjectView(R.id.ll_h5pro_tq)
    CardView llH5proTq;
    @InjectView(R.id.ll_log_out)
    CardView llLogOut;
    @InjectView(R.id.ll_insert_tq)
    CardView llInsertTq;

    /**
     * Created anew by each requestFarmStart call and closed by whichever branch ends that request;
     * it is null until the first call, hence the null checks before cancel.
     */
    private ProgressDialog progressDialog;

    public ToolsFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tools, container, false);
        // Must run before initView, because showFarmName and every listener setter dereference the
        // injected fields.
        ButterKnife.inject(this, view);
        initView();
        return view;
    }

    /**
     * 查找控件、并为控件设置数据
     */
    private void initView() {
        //显示农场
        showFarmName();
        //加载额外的信息
        loadExtras();
        //加载设置
        loadSettings();
        //设置点击事件监听器
        setClickListeners();
    }

    private void showFarmName() {
        // The farm name is read once, when the view is created, so a later change to
        // APIContants.FarmName shows only after the view is rebuilt.
        farmname.setText(APIContants.FarmName);
    }

    private void loadExtras() {
    }

    private void loadSettings() {
    }

    private void setClickListeners() {
        llFarmSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择农场、选择分厂
                Intent intent = new Intent(getActivity(), IdcontrolActivity.class);
                intent.putExtra("mode", "main");
                startActivityForResult(intent, 201);
            }
        });
        llCheckCow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //盘点
                requestFarmStart();
            }
        });
        llCheckReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ReportActivity.class);
                startActivity(intent);
            }
        });
        llContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //通讯录
                Intent intent = new Intent(getActivity(), AddressActivity.class);
                startActivity(intent);
            }
        });
        llH5pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //H5pro
                Intent intent = new Intent(getActivity(), H5proActivity.class);
                // Concatenates the current session values from APIContants into the query string
                // in a fixed order, so the page opens with the signed-in user's key, farm and
                // role.
                String destUrl = "http://h5pro.example/home/Login?LogKeyPro=" +
                        APIContants.LogKeyPro + "&DataSource=" + APIContants.DataSource +
                        "&IsChild=" + APIContants.IsChild + "&FarmCode=" + APIContants.FarmCode +
                        "&UserFarmRoleId=" + APIContants.UserFarmRoleId+ "&Farm_Id=" +APIContants.FarmId;
                intent.putExtra("url", destUrl);
                startActivity(intent);
            }
        });
        llLogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //注销
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                // Finishing the host activity keeps Back from the login screen from returning to
                // this menu.
                getActivity().finish();
            }
        });
        llH5proTq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //H5pro测情
                Intent intent = new Intent(getActivity(), H5proActivity.class);
                String destUrl = "http://h5pro.example/home/Login?LogKeyPro=" +
                        APIContants.LogKeyPro + "&DataSource=" + APIContants.DataSource +
                        "&IsChild=" + APIContants.IsChild + "&FarmCode=" + APIContants.FarmCode +
                        "&UserFarmRoleId=" + APIContants.UserFarmRoleId+ "&Farm_Id=" +APIContants.FarmId;
                // Uses the same login address as the H5pro card, with an extra url query parameter
                // appended before it is passed as the url extra.
                intent.putExtra("url", destUrl + "&url=../TQTaskEnd/Menu");
                startActivity(intent);
            }
        });
        llInsertTq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //手工测情
                Intent intent = new Intent(getActivity(), TqInsertActivity.class);
                startActivity(intent);
            }
        });
    }

    //开始盘点
    public void requestFarmStart() {
        // The dialog is shown before the version lookup and the request so progress is visible at
        // once; touches outside do not close it, but Back does, because cancelable is true.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.is_producing_list));
        progressDialog.show();

        String appName = getActivity().getPackageName();
        String version = "";
        try {
            // Reads this app's own versionName for the Version parameter. If the lookup fails, the
            // dialog is closed, an error toast is shown and the method returns, so a request is
            // only sent with a looked-up version.
            version = getActivity().getPackageManager().getPackageInfo(appName, 0).versionName;
        } catch (PackageManager.NameNotFoundException exception) {
            exception.printStackTrace();
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
            }
            Toast.makeText(getActivity(), getString(R.string.obtain_version_code), Toast.LENGTH_SHORT).show();
            return;
        }

        // The request runs asynchronously and the callbacks below fire later. Creater is the user
        // name with -APP appended, e.g. user01 becomes user01-APP, and InsertNew is always sent as
        // 0.
        OkHttpUtils.get()
                .url(APIContants.API_BASE + "CheckCow/Dairycow_Inventory_FarmStart.ashx?")
                .addParams("Logkey", APIContants.loginKey)
                .addParams("Farm_Id", APIContants.FarmId)
                .addParams("Version", version)
                .addParams("Creater", APIContants.Username + "-APP")
                .addParams("InsertNew", "0")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception exception, int i) {
                        // A reply can arrive after the fragment is detached, when getActivity() is
                        // null and getString throws, so both callbacks return early in that case.
                        if (!isAdded()) {
                            return;
                        }
                        Toast.makeText(getActivity(), getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.cancel();
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (!isAdded()) {
                            return;
                        }
                        LogUtil.log(s);
                        // A null parse result is treated as unreadable data: the data-error toast
                        // is shown and the dialog closed.
                        FarmStartData data = JsonResultParser.parseJson(s, FarmStartData.class);
                        if (data == null) {
                            Toast.makeText(getActivity(), getString(R.string.net_data_error), Toast.LENGTH_SHORT).show();
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.cancel();
                            }
                            return;
                        }
                        // IsSuccess "0" shows Result_Info and closes the dialog; for "1" the
                        // outcome depends on Result_ID, where "1" continues to group selection and
                        // "0" only shows the message.
                        if (data.getIsSuccess().equals("0")) {
                            Toast.makeText(getActivity(), data.getResult().getResult_Info(),
                                    Toast.LENGTH_SHORT).show();
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.cancel();
                            }
                        } else if (data.getIsSuccess().equals("1")) {
                            if (data.getResult().getResult_ID().equals("1")) {
                                Toast.makeText(getActivity(), data.getResult().getResult_Info(),
                                        Toast.LENGTH_SHORT).show();
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }
                                // Stored in the shared static field before GroupSelectActivity
                                // starts, so the value is in place when that screen opens with
                                // field_type set to Group_Name.
                                APIContants.DI_FarmId = data.getResult().getDIFarm_Id();
                                Intent intent = new Intent(getActivity(), GroupSelectActivity
                                        .class);
                                intent.putExtra("field_type", "Group_Name");
                                startActivity(intent);
                            } else if (data.getResult().getResult_ID().equals("0")) {
                                Toast.makeText(getActivity(), data.getResult().getResult_Info(),
                                        Toast.LENGTH_SHORT).show();
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all nine bound fields so the fragment stops referencing the destroyed views; the
        // next onCreateView binds them again.
        ButterKnife.reset(this);
    }

}

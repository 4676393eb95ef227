/*
 * Screen that shows a farm's inventory-check report and lets the user download a generated report.
 * After the layout is bound, initData sets the shared title bar and runs loadReport, which
 * requests the report with the farm id, login key and app version. A successful reply fills the
 * summary labels, the progress bar and a RecyclerView list. The title bar's right-hand text,
 * looked up in initView and wired in initListener, asks the server for a report file and opens the
 * returned address with an ACTION_VIEW intent, showing a progress dialog until the reply arrives.
 */
package lorletro.pro.activity.report;

import okhttp3.Call;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import lorletro.pro.R;
import lorletro.pro.adapter.ReportAdapter;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.bean.APIContants;
import lorletro.pro.bean.ReportData;
import lorletro.pro.parse.JsonResultParser;
import lorletro.pro.util.LogUtil;
import lorletro.pro.widget.MyProgress;
import lorletro.pro.widget.TitleLayout;

public class ReportActivity extends BasicActivity {

    @InjectView(R.id.report_date)
    TextView reportDate;
    @InjectView(R.id.report_system)
    TextView reportSystem;
    @InjectView(R.id.report_leiji)
    TextView reportLeiji;
    @InjectView(R.id.report_yipan)
    TextView reportYipan;
    @InjectView(R.id.report_commit_num)
    TextView reportCommitNum;
    @InjectView(R.id.report_weipan)
    TextView reportWeipan;
    @InjectView(R.id.report_list)
    RecyclerView reportList;
    @InjectView(R.id.myprogress)
    MyProgress myprogress;

    /**
     * Right-hand title text, found in initView; initListener dereferences it, so initView has to
     * run first.
     */
    private TextView titleRight;
    /**
     * Replaced on every click; the callbacks cancel whichever dialog this field holds when they
     * run.
     */
    private ProgressDialog progressDialog;
    private ReportAdapter reportAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.inject(this);
        init();
    }

    @Override
    protected void initData() {
        // TitleLayout is used through static calls here, so this sets the shared title bar, not an
        // instance owned by this activity.
        TitleLayout.setTitle(getString(R.string.check_cow_report));
        TitleLayout.setRight("下载报告");
        loadReport();

    }

    private void loadReport() {
        // Fallback sent as the Version parameter if the package lookup fails.
        String versionName = "1.0";
        PackageManager manager = this.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The farm id and login key come from static fields in APIContants, so they have to be set
        // before this screen opens.
        OkHttpUtils
                .get()
                .url(APIContants.API_BASE + "CheckCow/Dairycow_Inventory_Report.ashx?")
                .addParams("Farm_Id", APIContants.FarmId)
                .addParams("Logkey", APIContants.loginKey)
                .addParams("Version", versionName)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures only show a message; the labels keep their layout
                        // defaults.
                        showMessage(getString(R.string.net_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.log(response);
                        // The body must be JSON with isSuccess "1" for the fields to be filled;
                        // any other value shows the server's msg instead, and a body without one
                        // shows the data error.
                        ReportData data = JsonResultParser.parseJson(response, ReportData.class);
                        if (data == null || data.getIsSuccess() == null) {
                            showMessage(getString(R.string.net_data_error));
                            return;
                        }
                        if (data.getIsSuccess().equals("1")) {
                            // The date is trimmed and then cut at the first space, so " ab cd "
                            // becomes "ab".
                            reportDate.setText(formatDate(data.getResult().getDIFarm_Date().trim()));
                            reportSystem.setText(data.getResult().getSysGroupNum() + "");
                            reportYipan.setText(data.getResult().getGroupCheckedNum() + "");
                            reportWeipan.setText(data.getResult().getGroupUnCheckedNum() + "");
                            reportLeiji.setText(data.getResult().getCowCheckedNum() + "");
                            reportCommitNum.setText(data.getResult().getGroupReportNum() + "");
                            // The maximum is the farm's total cow count and the progress is the
                            // count of distinct checked cows, so 40 of 200 fills one fifth.
                            myprogress.setMax(data.getResult().getSysCowNum());
                            myprogress.setProgress(data.getResult().getCowCheckedNumDistinct());
                            //要传递给adapter的数据列表

                            ArrayList<ReportData.ResultBean.ReportInfoBean> report_Info = (ArrayList<ReportData.ResultBean.ReportInfoBean>) data.getResult().getReport_Info();
                            // A new layout manager and adapter are installed on every successful
                            // reply, replacing any earlier list.
                            reportList.setLayoutManager(new LinearLayoutManager(getContext()));
                            reportAdapter = new ReportAdapter(getContext(), report_Info);
                            reportList.setAdapter(reportAdapter);
                        } else {
                            showMessage(data.getMsg());
                        }

                    }
                });


    }

    /**
     * Returns everything before the first space; text with no space comes back whole, and a null
     * argument would throw.
     */
    private String formatDate(String dIFarm_date) {
        return dIFarm_date.split(" ")[0];
    }

    @Override
    protected void initView() {
        // The title bar is part of the inflated layout and is looked up by id rather than bound
        // through ButterKnife.
        titleRight = (TextView) this.findViewById(R.id.titleLayout_tv_right);

    }

    @Override
    protected void initExtra() {

    }

    @Override
    protected void initListener() {
        //下载报告
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Touches outside do not dismiss the dialog, but the back key can cancel it.
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(true);
                progressDialog.setMessage("正在生成...");
                progressDialog.show();
                OkHttpUtils
                        .get()
                        .url(APIContants.API_BASE + "H5Data/ReportData.ashx?")
                        .addParams("Farm_Id", APIContants.FarmId)
                        .addParams("action", "GetInventoryData")
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Guarded because the user may already have cancelled the dialog.
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.cancel();
                                }
                                showMessage("网络连接失败");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LogUtil.log(response);
                                JSONObject object = null;
                                try {
                                    object = new JSONObject(response);
                                    // A "1" status opens the "Path" value with an ACTION_VIEW
                                    // intent, so whichever app handles that address shows the
                                    // report; the dialog is cancelled before the new activity
                                    // starts.
                                    if (object.getString("isSuccess").equals("1")) {
                                        Uri uri = Uri.parse(object.getString("Path"));//获得web地址
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.cancel();
                                        }
                                        startActivity(intent);
                                    } else if (object.getString("isSuccess").equals("0")) {
                                        showMessage("生成失败！");
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.cancel();
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    showMessage("网络数据错误");
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.cancel();
                                    }
                                }
                            }
                        });
            }
        });
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}

/*
 * Binds this device to a user: the user types a phone number and, on save, the screen gathers
 * device and SIM details and posts them to the server. onCreate takes the phone number and IMEI
 * from the launching intent and puts the IMEI in the shared APIContants.MobileIMEI. Save starts
 * two independent worker threads. collectMobileInfo posts to GetMobileInfor.ashx and only logs the
 * reply, while submitMobileInfo posts to the commit URL and reports back through the handler with
 * code 0, 1 or 2. The hardware back key opens a confirm dialog whose OK button also calls
 * submitMobileInfo().
 */
package lorletro.pro.activity.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import lorletro.pro.R;
import lorletro.pro.http.HttpHelper;
import lorletro.pro.bean.APIContants;
import lorletro.pro.bean.ResultData;
import lorletro.pro.parse.JsonResultParser;
import lorletro.pro.utils.DeviceUtils;
import lorletro.pro.utils.MobileInfoHelper;
import lorletro.pro.util.LogUtil;
import lorletro.pro.utils.SimInfoHelper;

/**
 *  手机认定
 */
public class MobileInfoBuildActivity extends Activity  {


    /**
     * Parsed reply of the latest submit; it is written and read on the submit worker thread.
     */
    ResultData resultData;
    String phoneNo;    //手机号码
    private EditText phoneEdit;//手机号输入框
    private TextView saveButton;//保存
    /**
     * IMEI passed in by the caller; submitMobileInfo sends this value, not the one getImei()
     * computes.
     */
    String mobileImei;//手机IMEI
    /**
     * This and the following device fields are overwritten on worker threads by both
     * collectMobileInfo and submitMobileInfo, each right before it builds its own request.
     */
    String networkOperator;//运营商代码
    String mobileSim;//手机SIM卡
    String simCode;//sim卡代码
    String extraInfo;
    String mobileType;//手机型号
    String ipAddress;//IP地址
    String macAddress;//MAC地址
    String hardwareAddress;//硬件地址
    /**
     * Created anew on each submit that passes validation; closed by the handler when a result
     * arrives and by onDestroy.
     */
    ProgressDialog progressDialog;//加载条

    // 经纬度的默认值
    private String coordinate = "1";
    /**
     * Built on the main thread when the activity is constructed, so messages posted from the
     * worker threads are handled on the UI thread, where toasts and finish() can run.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The progress dialog is closed first for every code, so it does not stay up after a
            // reply.
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
            }
            // Code 0 means the server rejected the binding and code 1 means it accepted it; both
            // close the screen. Code 2 means the request or the parsing threw, and the screen
            // stays open so the user can try again.
            switch (msg.what) {
                case 0:
                    showToast("保存失败!");
                    MobileInfoBuildActivity.this.finish();
                    break;
                case 1:
                    showToast("保存成功,请重新登录。");
                    MobileInfoBuildActivity.this.finish();
                    break;
                case 2:
                    showToast("保存失败!");
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addmobileinfo);

        // The on-screen back button finishes directly, unlike the hardware back key, which asks
        // first.
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        phoneNo = getIntent().getStringExtra("phoneno");
        mobileImei = getIntent().getStringExtra("MobileIMEI");
        Log.i("hello", "IMET = " + mobileImei);
        // Stored in a static shared with other screens; collectMobileInfo later replaces it with
        // the value from getImei().
        APIContants.MobileIMEI = mobileImei;
        phoneEdit = (EditText) findViewById(R.id.editxt_fadmin_mobile);
        saveButton = (TextView) findViewById(R.id.edt_reg_save);
        saveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both calls start their own threads right away, so the two requests
                            // run with no fixed order between them.
                            collectMobileInfo(getIntent().getStringExtra("creator"));
                            submitMobileInfo();
                        }
                    });
        }

                //单独获取手机认定信息的方法
                private void collectMobileInfo(final String creator) {
                    // HttpHelper.postRequest returns the reply body directly, so the call waits on
                    // the network and must stay off the UI thread.
                    new Thread(new Runnable() {
                        @RequiresApi(api = Build.VERSION_CODES.M)
                        @Override
                        public void run() {
                            HashMap<String, String> params = new HashMap<String, String>();
                            SimInfoHelper simInfoHelper = new SimInfoHelper(MobileInfoBuildActivity.this);
                            MobileInfoHelper telephoneInfoHelper = new MobileInfoHelper(MobileInfoBuildActivity.this);
                            TelephonyManager tm = (TelephonyManager) MobileInfoBuildActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
                            // Line number as the telephony service reports it; it may be null or
                            // empty when the SIM does not provide one. It is sent as PhoneNumber
                            // beside the typed PhoneNumberSD.
                            String phoneNumber = tm.getLine1Number();
                            Log.i("hello" ,"在这里"+phoneNumber);
                            MobileInfoBuildActivity.this.networkOperator = simInfoHelper.getNetworkOperator(); //运营商代码
                            // Overwrites the shared IMEI with the comma-joined identifiers, which
                            // are also sent below as MobileIMEI.
                            APIContants.MobileIMEI = getImei();
                            MobileInfoBuildActivity.this.mobileSim = simInfoHelper.getSimSerialNumber(); //SIM卡串号
                            MobileInfoBuildActivity.this.simCode = simInfoHelper.getSimCode();
                            MobileInfoBuildActivity.this.extraInfo = "";
                            MobileInfoBuildActivity.this.mobileType = Build.MODEL;//手机型号

                            MobileInfoBuildActivity.this.ipAddress = telephoneInfoHelper.getIpAddress();//获取IP地址
                            MobileInfoBuildActivity.this.macAddress = telephoneInfoHelper.getMacAddress();//物理地址
                            MobileInfoBuildActivity.this.hardwareAddress = telephoneInfoHelper.getHardwareAddress();//硬件地址
                            String url = APIContants.API_BASE + "GetMobileInfor.ashx?";
                            params.clear();
                            params.put("PhoneNumber", phoneNumber);//手机号码
                            params.put("PhoneNumberSD", phoneEdit.getText().toString().trim());//手机号码
                            params.put("MobileType", MobileInfoBuildActivity.this.mobileType);//机子型号
                            params.put("MobileMac", MobileInfoBuildActivity.this.macAddress);//MAC地址
                            params.put("MobileIMEI", APIContants.MobileIMEI);//手机的IMEI
                            params.put("MobileSIM", MobileInfoBuildActivity.this.mobileSim);//sim卡号IMSI
                            params.put("NetworkOperator", MobileInfoBuildActivity.this.networkOperator);//运营商代码
                            params.put("SIMCode", MobileInfoBuildActivity.this.simCode);//SIM卡代码
                            params.put("UserID", APIContants.Userid);//id
                            params.put("UserTrueName", APIContants.User_TrueName);//真实姓名
                            params.put("PhoneNumberSD",phoneEdit.getText().toString().trim());//手机号码
                            // Both coordinates carry the same default value from the coordinate
                            // field.
                            params.put("jingdu", coordinate);//经度
                            params.put("weidu", coordinate);// 纬度
                            params.put("name", "示例牧场");
                            // Creator comes from the launching intent's creator extra, read when
                            // the save button is tapped.
                            params.put("Creator", creator);
                            String content = HttpHelper.postRequest(url, params);
                            LogUtil.log(content);
                        }
                    }).start();
                }


                /* 获取用户手机IMEI码的方法 */

                @RequiresApi(api = Build.VERSION_CODES.M)
                private String getImei() {
                    // Each identifier found is appended with a trailing comma, and the last comma
                    // is cut off at the end.
                    StringBuffer sb = new StringBuffer();
                    // Below Lollipop, a value is added only when DeviceUtils reports SDK 14 or 15;
                    // any other version leaves the list empty.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        if (DeviceUtils.getSdkVersion(this) == 14) {
                            if (!TextUtils.isEmpty(DeviceUtils.getImei(this))) {
                                sb.append(DeviceUtils.getImei(this) + ",");
                            }
                        } else if (DeviceUtils.getSdkVersion(this) == 15) {
                            if (!TextUtils.isEmpty(DeviceUtils.getImei(this))) {
                                sb.append(DeviceUtils.getImei(this) + ",");
                            }
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The map may hold imei1, imei2 and meid. Any key that is missing or empty
                        // is skipped, and the order is always imei1, imei2, meid.
                        Map<String, String> map = DeviceUtils.getImeiAndMeid(this);

                        if (!TextUtils.isEmpty(map.get("imei1"))) {
                            sb.append(map.get("imei1") + ",");
                        }
                        if (!TextUtils.isEmpty(map.get("imei2"))) {
                            sb.append(map.get("imei2") + ",");
                        }
                        if (!TextUtils.isEmpty(map.get("meid"))) {
                            sb.append(map.get("meid") + ",");
                        }
                    }

                    // 没有获取到任何IMEI时返回空串
                    if (sb.length() == 0) {
                        return "";
                    }
                    // For example, imei1 "A" and meid "M" build "A,M," of length 4, and
                    // substring(0, 3) returns "A,M".
                    return sb.toString().substring(0, sb.length() - 1);
                }


    private void submitMobileInfo() {
        // The check uses the untrimmed text, so a field of only spaces passes and is sent as an
        // empty string after trim().
        if (phoneEdit.getText().toString().equals("")) {
            showToast("手机号不能为空!");

        } else {
            progressDialog = new ProgressDialog(MobileInfoBuildActivity.this);
            // Touching outside cannot close the dialog, but the back key can; cancelling only
            // hides it, and the worker thread still runs and its message still reaches the
            // handler.
            progressDialog.setCanceledOnTouchOutside(false);// 点击外部不能取消。
            progressDialog.setCancelable(true);
            progressDialog.setMessage("正在发送请求,请稍候...");
            progressDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SimInfoHelper simInfoHelper = new SimInfoHelper(MobileInfoBuildActivity.this);
                    MobileInfoHelper telephoneInfoHelper = new MobileInfoHelper(MobileInfoBuildActivity.this);


                    Log.i("hello", "电话号码：" + simInfoHelper.getPhoneNumber());
                    MobileInfoBuildActivity.this.networkOperator = simInfoHelper.getNetworkOperator(); //运营商代码
                    MobileInfoBuildActivity.this.mobileSim = simInfoHelper.getSimSerialNumber(); //SIM卡串号
                    MobileInfoBuildActivity.this.simCode = simInfoHelper.getSimCode();
                    MobileInfoBuildActivity.this.extraInfo = "";
                    MobileInfoBuildActivity.this.mobileType = Build.MODEL;//手机型号

                    MobileInfoBuildActivity.this.ipAddress = telephoneInfoHelper.getIpAddress();//获取IP地址
                    MobileInfoBuildActivity.this.macAddress = telephoneInfoHelper.getMacAddress();//物理地址
                    MobileInfoBuildActivity.this.hardwareAddress = telephoneInfoHelper.getHardwareAddress();//硬件地址

                    // Unlike collectMobileInfo, this request also sends Logkey, LoginIP and the
                    // configured name, and uses the IMEI from the intent.
                    String url = APIContants.API_BASE + APIContants.API_ComitMobileUrl;
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("UserID", APIContants.Userid);
                    params.put("PhoneNumber", phoneEdit.getText().toString().trim());//手机号码
                    params.put("PhoneNumberSD", phoneEdit.getText().toString().trim());//手机号码
                    params.put("MobileType", MobileInfoBuildActivity.this.mobileType);//机子型号
                    params.put("MobileIMEI", mobileImei);//手机的IMEI
                    params.put("jingdu", coordinate);//经度
                    params.put("weidu", coordinate);// 纬度
                    params.put("Logkey", APIContants.loginKey);
                    params.put("name", APIContants.ComitMobileUrl_Name);
                    params.put("Creator", getIntent().getStringExtra("creator"));
                    Log.i("hello", "手机绑定接口的creator = " + getIntent().getStringExtra("creator"));
                    params.put("MobileMac", MobileInfoBuildActivity.this.macAddress);//MAC地址
                    params.put("MobileSIM", MobileInfoBuildActivity.this.mobileSim);//sim卡号IMSI
                    params.put("NetworkOperator", MobileInfoBuildActivity.this.networkOperator);//运营商代码
                    params.put("SIMCode", MobileInfoBuildActivity.this.simCode);//SIM卡代码
                    params.put("LoginIP", MobileInfoBuildActivity.this.ipAddress);//IP地址
                    params.put("UserID", APIContants.Userid);//id
                    params.put("UserTrueName", APIContants.User_TrueName);//真实姓名

                    Log.i("hello", "手机绑定接口的UserTrueName = " + APIContants.User_TrueName);
                    try {
                        String content = HttpHelper.postRequest(url, params);
                        // An ErrFlag of 1 is success (message 1) and any other flag is a rejection
                        // (message 0); any exception from the post or the parsing gives message 2.
                        resultData = JsonResultParser.parseErrFlag(content);
                        Log.i("hello", "登陆的bug" + content);
                        if (resultData.getErrFlag() == 1) {
                            Message ms = new Message();
                            ms.what = 1;
                            handler.sendMessage(ms);
                        } else {
                            Message ms = new Message();
                            ms.what = 0;
                            handler.sendMessage(ms);
                        }
                    } catch (Exception e) {
                        Message ms = new Message();
                        ms.what = 2;
                        handler.sendMessage(ms);
                    }
                }
            }).start();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from staying attached to a destroyed window when the
        // screen closes during a request.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    public void showToast(String toast) {
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back skips super, so the default finish does not run here and the dialog decides
        // instead.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // 自定义对话框
            showExitDialog();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                MobileInfoBuildActivity.this);
        builder.setTitle("退出");
        builder.setMessage("确定要退出系统吗？");
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // finish() follows at once, so the request keeps running after the screen
                        // closes and its result toast arrives later. With an empty phone field,
                        // only the warning toast is shown.
                        submitMobileInfo();
                        finish();

                    }
                });
        // A null listener lets Cancel just close the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();
    }


}

/*
 * Runs the login screen: on start it checks for a newer app build on a worker thread, offers to
 * download and install it, and otherwise lets the user sign in. Worker threads report back by
 * posting numbered messages to handler, which is created on the activity's thread and chooses the
 * next step: 2 offers an update, 3 reports download progress, and 4 means no update. Sign-in
 * validates the form, sends the credentials with the device id and app version, and on success
 * saves or clears the remembered login, fills static fields of APIContants and opens
 * IdcontrolActivity. prefs is set in initData and is read by checkVersion and the login callback.
 */
package lorletro.pro.activity.login;

import okhttp3.Call;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lorletro.pro.R;
import lorletro.pro.activity.idcontrol.IdcontrolActivity;
import lorletro.pro.activity.register.RegisterActivity;
import lorletro.pro.http.HttpHelper;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.bean.APIContants;
import lorletro.pro.bean.AppUpdateInfo;
import lorletro.pro.bean.ResultData;
import lorletro.pro.parse.JsonResultParser;
import lorletro.pro.util.ActivityCollector;
import lorletro.pro.util.LogUtil;
import lorletro.pro.util.ActivityStyle;
import lorletro.pro.util.DeviceInfoUtil;

public class LoginActivity extends BasicActivity {

    /**
     * The annotated view fields are filled by ButterKnife.inject in onCreate, so they are null
     * before that call.
     */
    @InjectView(R.id.txtusername)
    EditText txtusername;
    @InjectView(R.id.txtpassword)
    EditText txtpassword;
    @InjectView(R.id.chkpassword)
    CheckBox chkpassword;
    @InjectView(R.id.bt_testlogin_login)
    Button btLogin;
    @InjectView(R.id.loginmain_layout_transprant)
    LinearLayout loginmainLayoutTransprant;
    @InjectView(R.id.chkautologin)
    CheckBox chkautologin;
    @InjectView(R.id.version_click)
    LinearLayout versionClick;
    /**
     * Reassigned on each successful login and applied once all remembered-login keys have been
     * written.
     */
    private SharedPreferences.Editor editor;
    /**
     * Backed by the "proLoginRemember" file, which holds remember_password, testID, testPwd and
     * currentDay.
     */
    private SharedPreferences prefs;
    @InjectView(R.id.chk_xieyi)
    CheckBox chkXieyi;
    @InjectView(R.id.tv_xieyi)
    TextView tvXieyi;
    @InjectView(R.id.tv_register)
    TextView tvRegister;
    @InjectView(R.id.tv_editpwd)
    TextView tvEditpwd;
    /**
     * downloadText and downloadProgress are set only when showDownloadDialog inflates its layout,
     * and both downloadApk and handler case 3 use them, so the dialog must be shown before the
     * download starts.
     */
    TextView downloadText;
    ProgressBar downloadProgress;
    /**
     * Holds the parsed update response from the most recent checkVersion run; it is written on the
     * worker thread.
     */
    ResultData result;
    @InjectView(R.id.bt_testlogin_register)
    Button btTestloginRegister;
    /**
     * Shared by checkVersion and login. Each call replaces it with a new dialog, and handler and
     * the login callbacks cancel whichever one is current.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with ActivityCollector; onDestroy removes it again.
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_login);
        // Copies string resources into static APIContants fields so code without a Context can
        // read them.
        APIContants.ComitMobileUrl_Name = getString(R.string.comitmobileurl_name);
        APIContants.CustomerName_YL = getString(R.string.yl);
        APIContants.CustomerName_NC = getString(R.string.nc);
        APIContants.CustomerName_SKX = getString(R.string.skx);

        LogUtil.log(getWindowManager().getDefaultDisplay().getHeight()
                + "*******" + getWindowManager().getDefaultDisplay().getWidth());
        // Must come after setContentView, because injection finds views in the inflated layout.
        ButterKnife.inject(this);

        ActionBar actionBar = getActionBar();
        if (actionBar != null)
            actionBar.hide();

        LogUtil.log(DeviceInfoUtil.getDeviceNumber(this));

        initOthers();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The "mode" extra decides what is prefilled. "register" fills the username and password,
        // "agreement" ticks the agreement box, and "editpwd" fills the username and new password.
        // Any other mode leaves the form unchanged.
        if (getIntent() != null) {
            if(intent.getStringExtra("mode").equals("register")) {
                txtusername.setText(intent.getStringExtra("username"));
                txtpassword.setText(intent.getStringExtra("pwd"));
            } else if(intent.getStringExtra("mode").equals("agreement")) {
                chkXieyi.setChecked(true);
            }else if(intent.getStringExtra("mode").equals("editpwd")){
                txtusername.setText(intent.getStringExtra("username"));
                txtpassword.setText(intent.getStringExtra("newpwd"));
            }
        }
        super.onNewIntent(intent);
    }



    @Override
    protected void initData() {
        // Opens the same preferences file that the login callback writes.
        prefs = getSharedPreferences("proLoginRemember", MODE_PRIVATE);

        ActivityStyle.apply(this);

        // An alpha of 100 out of 255 leaves the panel background about 39% opaque.
        loginmainLayoutTransprant.getBackground().setAlpha(100);
        int versionCode = 1;
        String versionName = "1.0";
        PackageManager pm = getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Restores the saved credentials only when an earlier successful login stored
        // remember_password as true.
        if (prefs.getBoolean("remember_password", false)) {
            String username = prefs.getString("testID", "");
            String userpwd = prefs.getString("testPwd", "");
            txtusername.setText(username);
            txtpassword.setText(userpwd);
            chkpassword.setChecked(true);
        }
        // Runs last, so the form is already filled before the version-check dialog covers it.
        checkVersion();
    }

    /**
     * Shows a cancellable progress dialog, then on a new thread sends the device number and app
     * name to the version service and parses the reply. It posts message 2 with the APK path and
     * version text when IsUpdate is set. It posts message 4 when there is no update, the reply
     * cannot be parsed, or any exception occurs. Each branch of the request posts exactly one
     * message, which lets handler close the dialog.
     */
    public void checkVersion() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.checking_version));
        progressDialog.show();
        (new Thread(new Runnable() {



            @Override
            public void run() {

                LogUtil.log("API_BASE : " + APIContants.API_BASE);
                int versionCode = 1;
                String packName = getPackageName();
                String versionName = "1.0";
                PackageManager pm = getPackageManager();
                PackageInfo packInfo;
                try {
                    packInfo = pm.getPackageInfo(packName, 0);
                    versionCode = packInfo.versionCode;
                    versionName = packInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                try {
                    HashMap para = new HashMap();

                    para.put("v", DeviceInfoUtil.getDeviceNumber(getContext()));
                    para.put("AppName", "XNZNPro");

                    String resultStr = HttpHelper.getRequest("http://updates.example/GetVersionInterface.ashx?", para);
                    result = JsonResultParser.parseAppUpdate(resultStr);

                    // Stores today's date as yyyy-MM-dd under "currentDay". It uses commit, which
                    // writes synchronously; that is acceptable here because this runs off the main
                    // thread.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
					Date curDate = new Date(System.currentTimeMillis());
					String str = formatter.format(curDate);
                    prefs.edit().putString("currentDay", str).commit();

                    if (result != null) {
                        AppUpdateInfo info = result.getAppUpdateInfo();
                        if (info.IsUpdate) {
                            Message message = new Message();
                            message.what = 2;
                            message.getData().putString("APKPath", info.APKPath);
                            message.getData().putString("VersionInfo", info.VersionInfo);
                            handler.sendMessage(message);
                        } else {
                            Message message = new Message();
                            message.what = 4;
                            handler.sendMessage(message);
                        }
                    } else {
                        Message message = new Message();
                        message.what = 4;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    Message message = new Message();
                    message.what = 4;
                    handler.sendMessage(message);
                }
            }


        })).start();
    }

    /**
     * Runs on the activity's thread, so it can touch dialogs and views on behalf of the worker
     * threads.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Cancels the current progress dialog on every message, including each
            // download-progress message.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.cancel();
            switch (message.what) {
                case 2:
                    String APKPath = message.getData().getString("APKPath");
                    String VersionInfo = message.getData().getString("VersionInfo");
                    showUpdateDialog(APKPath, VersionInfo);
                    break;
                case 3:
                    // size is the running byte total. For example, 512000 of a 2048000-byte file
                    // gives 0.25, shown as 25%.
                    int size = message.getData().getInt("size");
                    downloadProgress.setProgress(size);
                    float res = (float) size / (float) fileSize;
                    int progress = (int) (res * 100F);
                    downloadText.setText(getString(R.string.have_downloaded) + progress + "%");
                    // Once the bar has counted every byte of the reported length, installs from
                    // the same external-storage path that downloadApk wrote to.
                    if (downloadProgress.getProgress() == fileSize) {
                        downloadText.setText(getString(R.string.download_is_complete));
                        installApk(Environment.getExternalStorageDirectory() + File.separator + fileName);
                    }
                    break;
                case 4:
                    String noUpdate = getString(R.string.no_update);
                    login(noUpdate);
                    break;
            }
        }
    };
    /**
     * fileSize and fileName are set by the download thread before its first progress message and
     * are read by handler case 3.
     */
    int fileSize;
    String fileName;


    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initExtras() {
    }

    @Override
    protected void bindEvents() {
        btLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String username = txtusername.getText().toString();
                if (username.equals("")){
                    login(getString(R.string.enter_account));
                }    else {
                String userpwd = txtpassword.getText().toString();
                if (userpwd.equals("")) {
                    login(getString(R.string.enter_pwd));
                } else {
                    if (!chkXieyi.isChecked()) {
                        login(getString(R.string.agree_agreement));
                    } else {
                        Log.i("hello", "username = " + username);
                        login(username, userpwd);
                    }
                }
                }
            }
        });
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到注册页面
                Intent intent = new Intent(getContext(), RegisterActivity.class);
                startActivity(intent);
            }
        });

        tvXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 协议
                Intent intent = new Intent(LoginActivity.this, AgreementActivity.class);
                intent.putExtra("mode", "login");
                intent.putExtra("url", "http://help.example/apphelp/apptestreg.html");
                startActivity(intent);
            }
        });
        tvEditpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 修改密码
                Intent intent = new Intent(LoginActivity.this, EditpwdActivity.class);
                startActivity(intent);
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

    /**
     * Confirming shows the download dialog before starting the download, so the progress views
     * already exist when progress arrives. Choosing exit finishes the activity without logging in.
     */
    protected void showUpdateDialog(final String apkPath, String VersionInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.discover_new_version));
        builder.setMessage(VersionInfo);

        builder.setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                showDownloadDialog();
                downloadApk(apkPath);
            }
        });

        builder.setNegativeButton(getString(R.string.exit), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }

    /**
     * The dialog has no buttons; its text and progress bar are kept in fields so handler can
     * update them.
     */
    protected void showDownloadDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.download, null);
        downloadText = (TextView) view.findViewById(R.id.textView);
        downloadProgress = (ProgressBar) view.findViewById(R.id.progressBar);
        builder.setView(view);
        builder.show();
    }

    /**
     * Does nothing for a null or empty URL. It otherwise streams the body in 1024-byte chunks and
     * posts message 3 with the running total after each chunk. On an exception the trace is
     * printed and no further message is sent.
     */
    private void downloadApk(final String url) {

        (new Thread(new Runnable() {


            @Override
            public void run() {
                if (url != null && !"".equals(url))
                    try {
                        HttpURLConnection httpURLConnection= (HttpURLConnection)
                                (new URL(url)).openConnection();
                        InputStream inputStream = httpURLConnection.getInputStream();

                        // The reported content length becomes both the progress maximum and the
                        // divisor used for the percentage.
                        fileSize = httpURLConnection.getContentLength();
                        downloadProgress.setMax(fileSize);
                        int downloaded = 0;
                        // Takes the text between the last slash and the last dot, then appends
                        // ".apk". For example, "a/b/pro.v2.apk" gives "pro.v2.apk" at the external
                        // storage root.
                        fileName = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
                        fileName = fileName + ".apk";
                        File file = new File(Environment.getExternalStorageDirectory(), fileName);
                        // Creates the parent folders and the file only when the file is absent;
                        // the FileOutputStream overwrites any existing content.
                        if (!file.exists())
                        {
                            file.getParentFile().mkdirs();
                            file.createNewFile();
                        }
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        byte[] byteArray = new byte[1024];
                        int size;
                        while ((size = inputStream.read(byteArray, 0, byteArray.length))!= -1) {
                            fileOutputStream.write(byteArray, 0,
                                    size);
                            downloaded += size;
                            Message message = new Message();
                            message.what = 3;
                            message.getData().putInt("size", downloaded);
                            handler.sendMessage(message);
                        }
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        inputStream.close();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
            }


        })).start();
    }

    /**
     * A file that fails the signature check is deleted and not installed. Otherwise the file is
     * handed to the system installer with the APK MIME type. NEW_TASK is set on the intent.
     */
    protected void installApk(String filePath) {
        if (!hasMatchingSignature(filePath)) {
            new File(filePath).delete();
            return;
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Returns false when the archive cannot be parsed, its package name differs from this app's,
     * either signature array is null, the archive has no signatures, or the arrays differ in
     * length, order or content. A missing own package also yields false.
     */
    private boolean hasMatchingSignature(String filePath) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(filePath, PackageManager.GET_SIGNATURES);
            if (archive == null || !getPackageName().equals(archive.packageName))
                return false;
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archive.signatures != null && own.signatures != null
                    && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, own.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shows a loading dialog and sends the credentials with the device id and app version name,
     * which falls back to "1.0" if the lookup fails. The reply arrives in the StringCallback,
     * which either opens IdcontrolActivity or reports a message through login(String).
     */
    private void login(final String username, final String userpwd) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.now_loading));
        progressDialog.show();
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        String deviceId = tm.getDeviceId();

        PackageManager pm = getPackageManager();
        PackageInfo packageInfo;
        String version = "1.0";
        try {
            packageInfo = pm.getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        OkHttpUtils.get().url("http://api.example:8020/AAAExpertEdition/ProUserLogin.ashx?").
                addParams("Version", version).
                addParams("LoginType_Id", "2").
                addParams("UserNamePro", username).
                addParams("UserPwdPro", userpwd).
                addParams("DeviceType_Id", "1").
                addParams("Device_Id", deviceId).
                build().
                execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a transport failure the network-error text is reported and the dialog
                        // closed.
                        login(getString(R.string.net_error));
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.cancel();
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.log(response);
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            String result = jsonObj.getString("IsSuccess");
                            // Only an IsSuccess value of "1" counts as success; any other value
                            // reports the server's Msg.
                            if (result.equals("1")) {
                                String msg = jsonObj.getString("Msg");
                                login(msg);
                                editor = prefs.edit();
                                // An unchecked remember box clears every key in proLoginRemember,
                                // including the currentDay date written by checkVersion.
                                if (chkpassword.isChecked()) {
                                    editor.putBoolean("remember_password", true);
                                    editor.putString("testID", username);
                                    editor.putString("testPwd", userpwd);
                                } else {
                                    editor.clear();
                                }
                                editor.apply();
                                String resultInfo = jsonObj.getString("Result_Info");
                                String Result_Id = jsonObj.getString("Result_Id");
                                // These static fields carry the session, including LogKeyPro,
                                // which bindDevice reads.
                                APIContants.User_LogName = username;
                                APIContants.User_LogPwd = userpwd;
                                APIContants.LogKeyPro = jsonObj.getString("LogKeyPro");
                                JSONArray jsonArray = jsonObj.getJSONArray("User_Info");
                                // Takes the name and phone number from the first User_Info entry;
                                // an empty array or a missing key falls into the JSONException
                                // branch.
                                APIContants.User_TrueName = jsonArray.getJSONObject(0)
                                        .getString("UserTrueName");
                                APIContants.PhoneNumber = jsonArray.getJSONObject(0)
                                        .getString("PhoneNumber");
                                // Binding is requested only for a Result_Id of "6", and it does
                                // not wait for the bind reply.
                                if (Result_Id.equals("6"))
                                    bindDevice();
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.cancel();
                                Intent i = new Intent(getContext(), IdcontrolActivity.class);
                                i.putExtra("mode", "login");
                                startActivity(i);
                                // Finishing removes the login screen from the back stack once
                                // IdcontrolActivity has been started.
                                finish();
                            } else {
                                String msg = jsonObj.getString("Msg");
                                login(msg);
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.cancel();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.cancel();
                            login(getString(R.string.net_data_error));
                        }
                    }

                });
    }

    /**
     * Sends the session key and device id with the Bind action. The reply is only logged and
     * errors are ignored, so a failed bind has no visible effect.
     */
    private void bindDevice() {
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        String deviceId = tm.getDeviceId();

        OkHttpUtils.get().url("http://api.example:8020/AAAExpertEdition/ProDeviceBind.ashx?").
                addParams("LogKeyPro", APIContants.LogKeyPro).
                addParams("Action", "Bind").
                addParams("DeviceType_Id", "1").
                addParams("Device_Id", deviceId).
                build().
                execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }


                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.log(response);
                    }

                });
    }
}

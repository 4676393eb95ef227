/*
 * Start screen that waits three seconds and then opens either the guide pages or the login screen.
 * initData reads the "first_pref" preferences: when "isFirstIn" is missing or true it queues
 * message 1001 (guide), otherwise 1000 (login), and it also reads the saved and installed version
 * names for logging. The Handler does the navigation, and navigateTo finishes the splash so it is
 * not left on the back stack. onDestroy removes any pending message so no navigation happens after
 * the activity is gone.
 */
package lorletro.pro.activity.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import lorletro.pro.R;
import lorletro.pro.activity.login.LoginActivity;
import lorletro.pro.basic.BasicActivity;

public class SplashActivity extends BasicActivity {

    SharedPreferences prefs;
    /**
     * Editor held for the handler's case 1, which writes the installed version name back to the
     * preferences.
     */
    SharedPreferences.Editor prefsEditor;
    boolean isFirstIn = false;
    String savedVersion = "";
    /**
     * Stays null if the package lookup fails, so that null would be what case 1 stores.
     */
    String currentVersion = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        init();
    }


    @Override
    protected void initData() {
        //1读取是否第一次打开
        prefs = this.getSharedPreferences("first_pref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // A fresh install has no stored value, so the default true sends the user to the guide.
        isFirstIn = prefs.getBoolean("isFirstIn", true);
        savedVersion = prefs.getString("versionMsg", "");
        if (isFirstIn) {
            // Delay in milliseconds; 3000 gives the three-second splash.
            handler.sendEmptyMessageDelayed(1001, 3000);
        } else {
            handler.sendEmptyMessageDelayed(1000, 3000);
        }
        // 首先得到当前安装app的包名
        String pkName = SplashActivity.this.getPackageName();
        // 初始化包管理器
        PackageManager pm = getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(pkName, 0);
            currentVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.i("hello", "实际中的版本 = " + currentVersion);
        Log.i("hello", "文件中的版本 = " + savedVersion);

    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initExtra() {

    }

    @Override
    protected void initListener() {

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
     * Three message codes are handled: 1000 and 1001 navigate, and 1 saves the version only when
     * the "providerVision" text contains the success phrase.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    navigateTo(SplashActivity.this, LoginActivity.class);
                    break;
                case 1001:
                    navigateTo(SplashActivity.this, GuideActivity.class);
                    break;
                case 1:
                    String info = msg.getData().getString("providerVision");
                    if (info.contains("保存成功")) {
                        prefsEditor.putString("versionMsg", currentVersion);
                        prefsEditor.apply();
                    } else {
                        Log.i("hello", "versionMsg");
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Clearing every pending message stops the three-second navigation if the user leaves the
        // splash early.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void navigateTo(Context activity, Class<?> cls) {
        Intent i = new Intent(activity, cls);
        startActivity(i);
        // Finishing here means back from the next screen does not return to the splash.
        this.finish();
    }
}

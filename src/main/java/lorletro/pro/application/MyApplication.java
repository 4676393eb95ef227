/*
 * Sets up process-wide state when the app starts: it stores the instance for static access,
 * applies the saved app locale, initialises AppManager and gives OkHttpUtils one client with
 * 100-second connect and read timeouts. Later configuration changes get the saved locale laid back
 * over them, and a static list tracks the activities that register themselves.
 */
package lorletro.pro.application;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Build;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import lorletro.pro.util.AppManager;
import lorletro.pro.util.LanguageUtil;
import okhttp3.OkHttpClient;

public class MyApplication extends Application {
	/**
	 * Static, so every instance shares it; removeActivity takes out only the first matching entry,
	 * so an activity added twice must be removed twice.
	 */
	private static List<Activity> activities = new LinkedList<Activity>();
	static MyApplication instance;
	@Override
	public void onCreate() {
		instance = this;
		super.onCreate();
		LanguageUtil.applyLocale(this,LanguageUtil.getAppLocale(this));
		AppManager.getInstance().init(getApplicationContext());
		
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(100000, TimeUnit.MILLISECONDS)
                .readTimeout(100000, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(client);
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// A null saved locale leaves the system's new configuration untouched.
		Locale language = LanguageUtil.getAppLocale(this);
		if (language != null) {
			Locale.setDefault(language);
			Configuration config = new Configuration(newConfig);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				config.setLocale(language);
			} else {
				config.locale = language;
			}
			getResources().updateConfiguration(config,
					getResources().getDisplayMetrics());
		}
	}
	
	public void addActivity(Activity activity){
		activities.add(activity);
	}

	public void removeActivity(Activity activity){
		activities.remove(activity);
	}
	
	public static MyApplication getInstance(){
		return instance;
	}
	
}

/*
 * Hosts a three-tab screen (work, tools, mine) and, on start, fetches the user's permission list
 * into APIContants.authList, sending the user to LoginActivity and finishing whenever that fetch
 * fails. onCreate inflates and injects the views, then initAll starts the request, creates the
 * fragments and binds the tab frames to onClick, and addDefaultFragment puts the tools fragment
 * into lay_mid. Each tab click calls switchFragment, which hides the current fragment and adds or
 * shows the target while tracking currentFragment, and then swaps the three tab icons. Result code
 * 202 repeats the request and returns to the tools tab, and the back key asks before finishing.
 */
package lorletro.pro.activity;

import okhttp3.Call;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import lorletro.pro.R;
import lorletro.pro.activity.login.LoginActivity;
import lorletro.pro.application.MyApplication;
import lorletro.pro.bean.APIContants;
import lorletro.pro.bean.AuthData;
import lorletro.pro.util.ActivityCollector;
import lorletro.pro.util.LogUtil;
import lorletro.pro.util.NetworkUtil;
import lorletro.pro.fragment.MineFragment;
import lorletro.pro.fragment.ToolsFragment;
import lorletro.pro.fragment.WorkFragment;

public class MainActivity extends FragmentActivity implements
		View.OnClickListener {

	/**
	 * The fragment now visible in lay_mid; switchFragment hides it and compares targets against
	 * it, so it must always name what is on screen. It starts as toolsFragment because
	 * addDefaultFragment adds that one.
	 */
	private Fragment currentFragment;
	/**
	 * The three tab fragments are created in initFragments and replaced by fresh instances on
	 * result code 202.
	 */
	private Fragment workFragment;
	private Fragment toolsFragment;
	private Fragment mineFragment;

	@InjectView(R.id.lay_mid)
	LinearLayout layMid;

	@InjectView(R.id.tab_work)
	ImageView tabWork;
	@InjectView(R.id.frame_home)
	FrameLayout frameHome;
	@InjectView(R.id.tab_log)
	ImageView tabMine;
	@InjectView(R.id.frame_history)
	FrameLayout frameMine;
	@InjectView(R.id.tab_tools)
	ImageView tabTools;
	@InjectView(R.id.frame_tools)
	FrameLayout frameTools;

	@InjectView(R.id.main_rl)
	RelativeLayout mainRl;

	/**
	 * Shown while the permission request runs; every callback branch cancels it, but only if it is
	 * still showing.
	 */
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityCollector.addActivity(MainActivity.this);
		setContentView(R.layout.activity_main);
		// Must follow setContentView, because injection looks the views up in the layout just set.
		ButterKnife.inject(this);
		MyApplication.getInstance().addActivity(MainActivity.this);
		ActionBar actionBar = getActionBar();
		if (null != actionBar){
			actionBar.hide();
		}
		if (NetworkUtil.isNetworkAvailable(this)){
			NetworkUtil.checkNetwork(this);
		}
		initAll();
		// Depends on initAll having run first, since it adds toolsFragment, which is null until
		// initFragments creates it.
		addDefaultFragment();
	}

	@Override
	protected void onDestroy() {
		// Undoes the two registrations made in onCreate.
		ActivityCollector.removeActivity(MainActivity.this);
		MyApplication.getInstance().removeActivity(MainActivity.this);
		super.onDestroy();
	}

	private void initAll(){
		initFragments();
		setupData();
		setupViews();
		bindClickListeners();
	}

	/**
	 * The permission request is asynchronous, so the fragments are created and shown without
	 * waiting for its reply.
	 */
	private void initFragments() {
		requestAuthList();
		workFragment = new WorkFragment();
		mineFragment = new MineFragment();
		toolsFragment = new ToolsFragment();
		currentFragment = toolsFragment;
	}

	/**
	 * Shows a back-cancelable progress dialog and sends a GET with the five session values from
	 * APIContants. On success the auth list is stored in shared static state; on a network error,
	 * an IsSuccess other than "1", or unreadable JSON, it cancels the dialog, shows a toast, opens
	 * LoginActivity and finishes this activity.
	 */
	private void requestAuthList(){
		progressDialog = new ProgressDialog(MainActivity.this);
		progressDialog.setCanceledOnTouchOutside(false);
		// 设置progressdialog能被返回键关闭
		progressDialog.setCancelable(true);
		progressDialog.setMessage(getString(R.string.now_loading));
		progressDialog.show();
		OkHttpUtils
				.get()
				.url("http://api.example:8020/AAAExpertEdition/ProUserAuth.ashx?")
				.addParams("DataSource", APIContants.DataSource)
				.addParams("IsChild", APIContants.IsChild)
				.addParams("FarmCode", APIContants.FarmCode)
				.addParams("UserFarmRoleId", APIContants.UserFarmRoleId)
				.addParams("LogKeyPro", APIContants.LogKeyPro)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						if (progressDialog != null && progressDialog.isShowing()) {
							progressDialog.cancel();
						}
						showToast(getString(R.string.net_error));
						// getActivityContext is used because, inside the callback, this refers to
						// the callback and not to the activity.
						Intent intent = new Intent(getActivityContext(),
								LoginActivity.class);
						startActivity(intent);
						finish();
					}

					@Override
					public void onResponse(String response, int id) {
						LogUtil.log(response);
						try {
							JSONObject jo = new JSONObject(response);
							// A reply without IsSuccess throws JSONException here and is handled
							// by the catch below, like any malformed reply.
							String isSuccess = jo.getString("IsSuccess");
							if (isSuccess.equals("1")) {
								Gson mGson = new Gson();
								// The whole reply is read a second time with Gson to fill
								// AuthData; only its auth list is kept.
								AuthData authData = mGson.fromJson(response, AuthData.class);
								APIContants.authList = authData.getAuthList();
								if (progressDialog != null
										&& progressDialog.isShowing()) {
									progressDialog.cancel();
								}
							} else {
								if (progressDialog != null
										&& progressDialog.isShowing()) {
									progressDialog.cancel();
								}
								// If Msg is missing, getString throws and the catch shows
								// net_error instead; the dialog was already cancelled, so the
								// isShowing check there skips it.
								showToast(jo.getString("Msg"));
								Intent intent = new Intent(getActivityContext(),
										LoginActivity.class);
								startActivity(intent);
								finish();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							if (progressDialog != null && progressDialog.isShowing()) {
								progressDialog.cancel();
							}
							showToast(getString(R.string.net_error));
							Intent intent = new Intent(getActivityContext(),
									LoginActivity.class);
							startActivity(intent);
							finish();
						}
					}
				});
	}


	private void setupData() {

	}

	private void setupViews() {

	}

	protected Context getActivityContext() {
		return MainActivity.this;
	}



	public void showToast(String info) {
		Toast.makeText(MainActivity.this, info, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Clicks are taken by the three frames, not by the icons inside them; the tools icon starts as
	 * enabled to match the default tab.
	 */
	private void bindClickListeners() {
		frameHome.setOnClickListener(this);
		frameTools.setOnClickListener(this);
		frameMine.setOnClickListener(this);
		setToolsTabImage();
	}

	private void setToolsTabImage() {
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.tools_enable);
		tabTools.setImageBitmap(bitmap);
	}

	/**
	 * Only resultCode is checked, so 202 from any activity started for a result triggers the
	 * reload, whatever the request code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case 202:// 重新请求权限
			{
				requestAuthList();
				// Because new instances replace the old ones, showToolsFragment below sees a tools
				// fragment that is not yet added, so it hides the old current fragment and adds
				// the new one to lay_mid.
				workFragment = new WorkFragment();
				toolsFragment = new ToolsFragment();
				mineFragment = new MineFragment();
				tabTools.setImageBitmap(BitmapFactory.decodeResource(getResources(),
						R.drawable.tools_enable));
				tabWork.setImageBitmap(BitmapFactory.decodeResource(getResources(),
						R.drawable.home_disable));
				tabMine.setImageBitmap(BitmapFactory.decodeResource(getResources(),
						R.drawable.main_bottombar_unselect_mine));
				showToolsFragment();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Each case switches the fragment first, then sets the chosen tab's icon to enabled and
		// the other two to disabled.
		switch (v.getId()) {
		case R.id.frame_home:
			showWorkFragment();
			tabWork.setImageBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.home_enable));
			tabTools.setImageBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.tools_disable));
			tabMine.setImageBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.main_bottombar_unselect_mine));

			break;
		case R.id.frame_tools:
			showToolsFragment();
			tabTools.setImageBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.tools_enable));
			tabWork.setImageBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.home_disable));
			tabMine.setImageBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.main_bottombar_unselect_mine));

			break;
		case R.id.frame_history:
			showMineFragment();
			tabTools.setImageBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.tools_disable));
			tabWork.setImageBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.home_disable));
			tabMine.setImageBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.main_bottombar_select_mine));
			break;
		default:
			break;
		}
	}

	private void showMineFragment() {
		switchFragment(mineFragment);
	}

	private void showToolsFragment() {
		switchFragment(toolsFragment);
	}

	private void showWorkFragment() {
		switchFragment(workFragment);
	}



	/**
	 * Does nothing when the target is already current. The first visit adds the target to lay_mid
	 * and later visits show it again; either way the previous fragment is only hidden, not
	 * removed, so it keeps its state. Example: tools, then work, then tools again hides tools,
	 * adds work, then hides work and shows tools.
	 */
	private void switchFragment(Fragment to) {
		if (to != currentFragment) {
			if (!to.isAdded()) {
				getSupportFragmentManager()
						.beginTransaction()
						.hide(currentFragment)
						.add(R.id.lay_mid, to).commit();
			} else {
				getSupportFragmentManager().beginTransaction()
						.hide(currentFragment).show(to).commit();
			}
			currentFragment = to;
		}
	}

	/**
	 * Nothing is in lay_mid yet, so there is nothing to hide; currentFragment was already set to
	 * this fragment in initFragments.
	 */
	private void addDefaultFragment() {
		getSupportFragmentManager().beginTransaction()
				.add(R.id.lay_mid, toolsFragment).commit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back always opens the exit dialog and super is not called, so the activity closes only
		// through the dialog's OK button.
		case KeyEvent.KEYCODE_BACK:
			showExitDialog();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void showExitDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.exit));
		builder.setMessage(getString(R.string.exit_xnznpro));
		builder.setPositiveButton(getString(R.string.btn_ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
		// A null listener means Cancel only dismisses the dialog.
		builder.setNegativeButton(getString(R.string.btn_cancel), null);
		builder.show();
	}

}

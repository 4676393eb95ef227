/*
 * Binds a user account from one of three companies to the expert-edition service, then registers
 * the phone's details. Pressing bind checks that both text fields are filled, picks the company
 * login URL from the selected name and runs a chain of HTTP calls. The chain goes checkLogKey,
 * then verifyUser, then bindAccount, then loginToServer, then submitBindInfo. Each callback starts
 * the next step only on success, and on failure it shows a toast and cancels the shared
 * progressDialog. The final step runs two background threads. The one in commitMobileInfo reports
 * back through the handler, which closes the screen with result code 102 on success. bindKey is
 * set in verifyUser and read later in loginToServer, so the steps must run in this order.
 */
package lorletro.pro.activity.idcontrol;

import okhttp3.Call;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lorletro.pro.R;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.bean.APIContants;
import lorletro.pro.bean.BindData;
import lorletro.pro.bean.ResultData;
import lorletro.pro.http.HttpHelper;
import lorletro.pro.parse.JsonResultParser;
import lorletro.pro.utils.DeviceUtils;
import lorletro.pro.util.LogUtil;
import lorletro.pro.utils.MobileInfoHelper;
import lorletro.pro.utils.SimInfoHelper;
import lorletro.pro.widget.TitleLayout;

/**
 * 身份绑关界面
 *
 */
public class IdBindActivity extends BasicActivity {

	@InjectView(R.id.txtusername)
	EditText txtusername;
	@InjectView(R.id.txtpassword)
	EditText txtpassword;
	@InjectView(R.id.login_choice_company)
	Button loginChoiceCompany;
	@InjectView(R.id.login_btnbind)
	Button loginBtnbind;

	/**
	 * Order matters: index 0, 1 and 2 also select the login URL, the API base in loginToServer and
	 * the DataSource code in bindAccount. Every choice compares the button's text against these
	 * entries.
	 */
	private String[] companyNames = { APIContants.CustomerName_YL,
			APIContants.CustomerName_NC, APIContants.CustomerName_SKX };
	/**
	 * Created in verifyUser or relogin and cancelled by whichever callback ends that chain; every
	 * cancel is guarded by a null and isShowing check.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Holds the LogKey from a Result_Id "1" login response; its second underscore-separated part
	 * becomes the user id for the device upload.
	 */
	private String logKey;
	/**
	 * Set from the BindData parsed in verifyUser and sent again as BindKey in loginToServer, so it
	 * only has a value after a successful verify.
	 */
	private String bindKey;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_id_bind);
		// Runs after setContentView because the view lookups search the inflated activity_id_bind
		// layout.
		ButterKnife.inject(this);
		this.initLogic();
	}

	@Override
	protected void initTitle() {
		TitleLayout.setTitle(getString(R.string.id_bind));
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListeners() {
		// Opens a single-choice dialog of the three company names with the current one
		// preselected. Picking an item writes that name onto the button, and the bind flow later
		// reads it back.
		loginChoiceCompany.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stays 0 when the button text matches no name, so the first company is
				// preselected.
				int selIndex = 0;
				if (loginChoiceCompany.getText().equals(companyNames[0])) {
					selIndex = 0;
				} else if (loginChoiceCompany.getText().equals(companyNames[1])) {
					selIndex = 1;
				} else if (loginChoiceCompany.getText().equals(companyNames[2])) {
					selIndex = 2;
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(
						getContext());
				builder.setTitle(getString(R.string.please_select))
						.setIcon(android.R.drawable.ic_dialog_info)
						.setSingleChoiceItems(companyNames, selIndex,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {

										loginChoiceCompany
												.setText(companyNames[which]);
										dialog.dismiss();
									}
								});
				builder.show();
			}
		});

		// The bind flow only starts when both fields are non-empty; each empty field gets its own
		// toast.
		loginBtnbind.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				final String username = txtusername.getText().toString();
				if (username.equals("")) {
					showToast(getString(R.string.enter_account));
				} else {
					final String pwd = txtpassword.getText().toString();
					if (pwd.equals("")) {
						showToast(getString(R.string.enter_pwd));
					} else {
						// Stays an empty string if the button text matches none of the three
						// names.
						String url = "";
						if (loginChoiceCompany.getText().equals(companyNames[0])) {
							url = "http://203.0.113.10:8004/AppNew20/AAAExpertEdition/X6UserLogin.ashx?";
						} else if (loginChoiceCompany.getText().equals(
								companyNames[1])) {
							url = "http://api.service-one.example:8020/AAAExpertEdition/X6UserLogin.ashx?";
						} else if (loginChoiceCompany.getText().equals(
								companyNames[2])) {
							url = "http://api.service-two.example:8004/AAAExpertEdition/X6UserLogin.ashx?";
						}
						checkLogKey(username, pwd, url);
					}

				}

			}
		});

	}

	/**
	 * 验证LogKeyPro
	 */
	private void checkLogKey(final String username, final String pwd,
			final String url) {
		// Asks the expert-edition server whether the stored LogKeyPro is still valid. "0" shows
		// the server message, "1" continues to verifyUser and "2" offers the re-login dialog. Any
		// other value does nothing.
		OkHttpUtils
				.get()
				.url("http://api.service-one.example:8020/AAAExpertEdition/ProUserAction.ashx?")
				.addParams("LogKeyPro", APIContants.LogKeyPro)
				.addParams("operatename", "绑定验证LogKeyPro")
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						showToast(getString(R.string.net_error));
					}

					@Override
					public void onResponse(String response, int id) {
						LogUtil.log("ProUserAction" + response);
						try {
							JSONObject jsonObject = new JSONObject(response);
							if (jsonObject.getString("IsSuccess")
									.equals("0")) {
								showToast(jsonObject.getString("Msg"));
							} else if (jsonObject.getString(
									"IsSuccess").equals("1")) {
								verifyUser(username, pwd, url);
							} else if (jsonObject.getString(
									"IsSuccess").equals("2")) {
								showReloginDialog();
							}

						} catch (JSONException e) {
							e.printStackTrace();
							// No dialog exists yet in this step unless an earlier run left one
							// showing, so the guard lets this cancel run without one.
							if (progressDialog != null
									&& progressDialog.isShowing())
								progressDialog.cancel();
							showToast(getString(R.string.net_data_error));
						}

					}
				});
	}


	/**
	 * Gives the user a choice between re-logging in to the expert edition and dismissing the
	 * warning.
	 */
	private void showReloginDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.warnning));
		builder.setMessage(getString(R.string.log_again));
		builder.setPositiveButton(getString(R.string.relogin),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						relogin();

					}
				});
		builder.setNegativeButton(getString(R.string.btn_cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.show();
	}



	/**
	 * 重新登录程序
	 */
	private void relogin() {
		// Re-logs in to the expert edition with the stored credentials and the device id. It does
		// not resume binding; the user presses bind again, and checkLogKey then sends the
		// refreshed LogKeyPro.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(true);
		progressDialog.setMessage(getString(R.string.relogining));
		progressDialog.show();
		TelephonyManager tls = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		String imeiString = tls.getDeviceId();

		String versionName = null;
		try {
			PackageManager pm = getPackageManager();
			PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// The app's own package always exists, but the checked exception must be handled;
			// "1.0" becomes the version in that case.
			versionName = "1.0";
		}

		// 用户登录
		OkHttpUtils
				.get()
				.url("http://api.service-one.example:8020/AAAExpertEdition/ProUserLogin.ashx?")
				.addParams("Version", versionName)
				.addParams("LoginType_Id", "2")
				.addParams("UserNamePro", APIContants.User_LogName)
				.addParams("UserPwdPro", APIContants.User_LogPwd)
				.addParams("DeviceType_Id", "1")
				.addParams("Device_Id", imeiString).build().execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						showToast(getString(R.string.net_error) );
						if (progressDialog != null && progressDialog.isShowing())
							progressDialog.cancel();
					}

					@Override
					public void onResponse(String response, int id) {
						LogUtil.log(response);
						try {
							JSONObject obj = new JSONObject(response);
							if (obj.getString("IsSuccess").equals(
									"1")) {
								showToast( obj.getString("Msg") );

								String Result_Info = obj
										.getString("Result_Info");
								String Result_Id = obj
										.getString("Result_Id");
								// The new key is stored in the shared constants holder, which the
								// next checkLogKey and bindAccount calls read.
								APIContants.LogKeyPro = obj
										.getString("LogKeyPro");
								JSONArray user_info = obj
										.getJSONArray("User_Info");
								// Only the first element of User_Info is read; an empty array
								// throws JSONException, which the catch below handles.
								APIContants.User_TrueName = user_info
										.getJSONObject(0).getString(
												"UserTrueName");
								APIContants.PhoneNumber = user_info
										.getJSONObject(0).getString(
												"PhoneNumber");

								if (progressDialog != null
										&& progressDialog.isShowing())
									progressDialog.cancel();
							} else {
								showToast(obj.getString("Msg"));
								if (progressDialog != null
										&& progressDialog.isShowing())
									progressDialog.cancel();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							if (progressDialog != null
									&& progressDialog.isShowing())
								progressDialog.cancel();
							showToast( getString(R.string.net_data_error) );
						}

					}
				});

	}

	/**
	 * 登录所选公司的服务器，完成用户绑定功能。
	 */
	private void loginToServer(final String username, final String pwd,
			final String url) {
		// Logs in to the chosen company server and includes bindKey. IsSuccess "1", or "0" with
		// Result_Id "0", closes the screen with result 102. "0" with Result_Id "1" goes on to
		// upload the device details.
		OkHttpUtils.get().url(url).addParams("Action", "Login")
				.addParams("UserName", username).addParams("UserPwd", pwd)
				.addParams("BindKey", bindKey).build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						if (progressDialog != null && progressDialog.isShowing())
							progressDialog.cancel();
						showToast(getString(R.string.net_error) );
					}

					@Override
					public void onResponse(String response, int id) {
						LogUtil.log(response);

						try {
							JSONObject obj = new JSONObject(response);
							if (obj.getString("IsSuccess").equals(
									"0")) {
								if (obj.getString("Result_Id").equals(
										"0")) {
									if (progressDialog != null
											&& progressDialog.isShowing())
										progressDialog.cancel();
									setResult(102);
									finish();
								} else if (obj.getString("Result_Id")
										.equals("1")) {
									logKey = obj.getString("LogKey");
									// Example: a LogKey of "x_y" splits into ["x", "y"], and "y"
									// is passed as the user id. The code relies on the key holding
									// at least one underscore.
									String[] farmArrays = logKey.split("_");

									// This is the server root without the login path.
									// submitBindInfo's helpers append their own endpoint names to
									// it.
									String api = "";
									if (loginChoiceCompany.getText().equals(
											companyNames[0])) {
										api = "http://203.0.113.10:8004/AppNew20/";
									} else if (loginChoiceCompany.getText()
											.equals(companyNames[1])) {
										api = "http://api.service-one.example:8020/";
									} else if (loginChoiceCompany.getText()
											.equals(companyNames[2])) {
										api = "http://api.service-two.example:8004/";
									}

									submitBindInfo(username, pwd, api,
											farmArrays[1]);
								}
							} else if (obj.getString("IsSuccess")
									.equals("1")) {
								if (progressDialog != null
										&& progressDialog.isShowing())
									progressDialog.cancel();
								setResult(102);
								finish();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							if (progressDialog != null
									&& progressDialog.isShowing())
								progressDialog.cancel();
							showToast( getString(R.string.net_data_error) );
						}
					}
				});
	}

	/**
	 * 分别提交手机号码信息到服务器，提交用户，密码，服务器地址等信息完成用户绑定操作
	 */
	private void submitBindInfo(String username, String pwd, String api,
			String userId) {
		// Both helpers start their own thread and return at once, so the two uploads run at the
		// same time in no fixed order. Only commitMobileInfo's outcome reaches the handler and
		// ends the screen; uploadMobileInfo's reply is only logged.
		uploadMobileInfo(username, api, userId);
		commitMobileInfo(username, pwd, api, userId);// 异步上传手机信息
	}

	/**
	 * 用户验证 即调用所选公司的登录接口
	 */
	private void verifyUser(final String username, final String pwd,
			final String url) {
		// This dialog stays open across verify, bind and login until one of their callbacks or the
		// handler cancels it.
		progressDialog = new ProgressDialog(getContext());
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(true);
		progressDialog.setMessage(getString(R.string.now_loading));
		progressDialog.show();
		TelephonyManager tls = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		String imeiString = tls.getDeviceId();

		// Checks the username and password on the chosen company's login URL before any binding is
		// done.
		OkHttpUtils.get().url(url).addParams("Action", "Verify")
				.addParams("UserName", username).addParams("UserPwd", pwd)
				.build().execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						if (progressDialog != null && progressDialog.isShowing())
							progressDialog.cancel();
						showToast( getString(R.string.net_error) );
					}

					@Override
					public void onResponse(String response, int id) {
						LogUtil.log(response);
						try {
							JSONObject obj = new JSONObject(response);
							if (obj.getString("IsSuccess").equals(
									"1")) {
								// 解析返回的数据，得到绑定的服务器id，用户id，农场名称等信息，进而完成绑定操作。
								Gson gson=new Gson();
								// The whole response is parsed again with Gson into BindData,
								// which gives the farm, role and bind-key fields that bindAccount
								// forwards.
								BindData bindData=gson.fromJson(response,BindData.class);
								bindKey = bindData.getBindKey();
								bindAccount(bindData, username, pwd, url);
							} else {
								if (progressDialog != null
										&& progressDialog.isShowing())
									progressDialog.cancel();
								showToast(obj.getString("Msg"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
							if (progressDialog != null
									&& progressDialog.isShowing())
								progressDialog.cancel();
							showToast( getString(R.string.net_data_error) );
						}

					}
				});
	}

	/**
	 * 绑定账户 调用专家版的绑定接口
	 */
	private void bindAccount(BindData data, final String username,
			final String pwd, final String url) {
		// Maps the selected company to the server's DataSource code: index 0 gives 2, index 1
		// gives 1 and index 2 gives 3. The default of 1 covers text that matches no name.
		int dataSource = 1;
		if (loginChoiceCompany.getText().equals(companyNames[0])) {
			dataSource = 2;
		} else if (loginChoiceCompany.getText().equals(companyNames[1])) {
			dataSource = 1;
		} else if (loginChoiceCompany.getText().equals(companyNames[2])) {
			dataSource = 3;
		}

		String isChild = "";
		// An empty or null IsChild from the verify response is sent as "0".
		if (TextUtils.isEmpty(data.getIsChild())) {
			isChild = "0";
		} else {
			isChild = data.getIsChild();
		}
		OkHttpUtils
				.get()
				.url("http://api.service-one.example:8020/AAAExpertEdition/ProUserBind.ashx?")
				.addParams("LogKeyPro", APIContants.LogKeyPro)
				.addParams("Action", "Bind")
				.addParams("UserName", username)
				.addParams("UserPwd", pwd)
				.addParams("DataSource", dataSource + "")
				.addParams("BindKey", data.getBindKey())
				.addParams("IsChild", isChild)
				.addParams("Farm_Id", data.getFarm_Id())
				.addParams("FarmName", data.getFarmName())
				.addParams("FarmCode", data.getFarmCode())
				.addParams("UserFarmRoleId", data.getUserFarmRoleId())
				.addParams("UserFarmRoleName", data.getUserFarmRoleName())
				.build().execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						showToast( getString(R.string.net_error) );
						if (progressDialog != null && progressDialog.isShowing())
							progressDialog.cancel();
					}

					@Override
					public void onResponse(String response, int id) {
						LogUtil.log(response);
						try {
							JSONObject obj = new JSONObject(response);
							if (obj.getString("IsSuccess").equals(
									"1")) {
								showToast( obj.getString("Msg") );
								// Passes the original company login URL, so loginToServer calls
								// the same endpoint as verifyUser, this time with Action=Login.
								loginToServer(username, pwd, url);
							} else {
								if (progressDialog != null
										&& progressDialog.isShowing())
									progressDialog.cancel();
								showToast( obj.getString("Msg") );
							}
						} catch (JSONException e) {
							e.printStackTrace();
							if (progressDialog != null
									&& progressDialog.isShowing())
								progressDialog.cancel();
							showToast( getString(R.string.net_data_error) );
						}
					}
				});
	}

	/**
	 * 上传手机信息到所选公司的服务器。
	 */
	private void uploadMobileInfo(final String username, final String api,
			final String userId) {
		// Runs on a new thread because HttpHelper.postRequest is a blocking call and the helpers
		// read device details. The outcome is only written to the log.
		Runnable runnable = new Runnable() {
			@RequiresApi(api = Build.VERSION_CODES.M)
			@Override
			public void run() {
				HashMap<String, String> map = new HashMap<String, String>();
				SimInfoHelper sim_helper = new SimInfoHelper(
						IdBindActivity.this);
				MobileInfoHelper mob_helper = new MobileInfoHelper(
						IdBindActivity.this);
				operator = sim_helper.getNetworkOperator();
				// The joined IMEI list is also stored in the shared constants holder, besides
				// being sent in this request.
				APIContants.MobileIMEI = getImeiList();
				mobileSim = sim_helper.getSimSerialNumber();
				simCode = sim_helper.getSimCode();
				extra = "";
				mobileType = Build.MODEL; // 手机型号
				loginIp = mob_helper.getIpAddress();
				mobileMac = mob_helper.getMacAddress();
				networkInfo = mob_helper.getNetworkInfo();

				// api is a server root from loginToServer, so this posts to the mobile-info
				// endpoint on the same company server.
				String url = api + "GetMobileInfor.ashx?";
				map.clear();
				map.put("PhoneNumber",
						APIContants.PhoneNumber);
				map.put("PhoneNumberSD",
						APIContants.PhoneNumber);
				map.put("MobileType", mobileType);
				map.put("MobileMac", mobileMac);
				map.put("MobileIMEI",
						APIContants.MobileIMEI);
				map.put("MobileSIM", mobileSim);
				map.put("NetworkOperator", operator);
				map.put("SIMCode", simCode);
				map.put("UserID", userId);
				map.put("UserTrueName",
						APIContants.User_TrueName);
				map.put("PhoneNumberSD", APIContants.PhoneNumber);
				map.put("jingdu", "1");
				map.put("weidu", "1");
				map.put("name", "示例公司");
				map.put("Creator", username);

				String str = HttpHelper.postRequest(url, map);
				LogUtil.log(str);
			}
		};
		new Thread(runnable).start();
		
		
	}

	/**
	 * 判断imei号，并返回
	 */
	@RequiresApi(api = Build.VERSION_CODES.M)
	private String getImeiList() {
		// Collects every non-empty identifier with a trailing comma, then removes the last comma.
		// Example: imei1 "A", empty imei2 and meid "M" build "A,M," and return "A,M".
		StringBuffer getimei = new StringBuffer();

		// From Lollipop on, up to two IMEIs and one MEID come from DeviceUtils.getImeiAndMeid.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Map<String, String> map = DeviceUtils.getImeiAndMeid(this);
			if (!TextUtils.isEmpty(map.get("imei1"))) {
				getimei.append(map.get("imei1") + ",");
			}

			if (!TextUtils.isEmpty(map.get("imei2"))) {
				getimei.append(map.get("imei2") + ",");
			}
			if (!TextUtils.isEmpty(map.get("meid"))) {
				getimei.append(map.get("meid") + ",");
			}
		} else {
			// Below Lollipop, a single IMEI is read only when the SDK level is exactly 14 or 15;
			// other levels return an empty string.
			if (DeviceUtils.getSdkVersion(this) == 14) {
				if (!TextUtils.isEmpty(DeviceUtils.getImei(this))) {
					getimei.append(DeviceUtils.getImei(this) + ",");
				}
			} else if (DeviceUtils.getSdkVersion(this) == 15) {
				if (!TextUtils.isEmpty(DeviceUtils.getImei(this))) {
					getimei.append(DeviceUtils.getImei(this) + ",");
				}
			}
		}

		String imeiList = getimei.toString();
		// The length check keeps an empty result as "" and avoids substring(0, -1).
		if (imeiList.length() > 0) {
			imeiList = imeiList.substring(0, imeiList.length() - 1);// 去掉最后一个逗号
		}

		return imeiList;
	}

	/**
	 * getContext and getActivity both return this activity for BasicActivity's hooks.
	 */
	@Override
	protected Context getContext() {
		return this;
	}

	@Override
	protected Activity getActivity() {
		return this;
	}
	
	
	/******************一下是关于绑定接口的代码*****************/
	String operator;
	/**
	 * Device details shared by both upload threads; each thread assigns them before building its
	 * request map.
	 */
	String imei, mobileSim, simCode;
	String extra, mobileType, loginIp, mobileMac, networkInfo;
	ResultData resultData;

	/**
	 * url is the company server root from loginToServer. The endpoint path comes from
	 * APIContants.API_ComitMobileUrl, and bindID is sent as UserID.
	 */
	private void commitMobileInfo(final String username, final String pwd,
			final String url, final String bindID) {

		new Thread(new Runnable() {
			@Override
			public void run() {
				SimInfoHelper sim_helper = new SimInfoHelper(
						IdBindActivity.this);
				MobileInfoHelper mob_helper = new MobileInfoHelper(
						IdBindActivity.this);
				Log.i("hello", "电话号码：" + sim_helper.getPhoneNumber());
				operator = sim_helper.getNetworkOperator();
				imei = getImeiList();
				mobileSim = sim_helper.getSimSerialNumber();
				simCode = sim_helper.getSimCode();
				extra = "";
				mobileType = Build.MODEL; // 手机型号
				loginIp = mob_helper.getIpAddress();
				mobileMac = mob_helper.getMacAddress();
				networkInfo = mob_helper.getNetworkInfo();

				String url2 = url + APIContants.API_ComitMobileUrl;
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("UserID", bindID);
				map.put("PhoneNumber",
						APIContants.PhoneNumber);
				map.put("PhoneNumberSD",
						APIContants.PhoneNumber);
				map.put("MobileType", mobileType);
				map.put("MobileIMEI", imei);
				map.put("jingdu", "1");
				map.put("weidu", "1");
				map.put("Logkey", APIContants.loginKey);
				map.put("name", APIContants.ComitMobileUrl_Name);
				map.put("Creator", username);
				Log.i("hello", "手机绑定接口的creator = "
						+ getIntent().getStringExtra("creator"));
				map.put("MobileMac", mobileMac);
				map.put("MobileSIM", mobileSim);
				map.put("NetworkOperator", operator);
				map.put("SIMCode", simCode);
				map.put("LoginIP", loginIp);
				map.put("UserID", bindID);
				map.put("UserTrueName",
						APIContants.User_TrueName);
				Log.i("hello", "手机绑定接口的UserTrueName = "
						+ APIContants.User_TrueName);

				// postRequest blocks this thread. ErrFlag 1 sends message 1 and closes the screen,
				// any other flag sends 0, and any exception (network or parsing) sends 2.
				try {
					String result = HttpHelper.postRequest(url2, map);
					resultData = JsonResultParser.parseErrFlag(result);
					Log.i("hello", "登陆的bug" + result);
					if (resultData.getErrFlag() == 1) {
						Message msg = new Message();
						msg.what = 1;

						// The bundle carries the credentials and server root along with the
						// success message.
						Bundle data = new Bundle();
						data.putString("username", username);
						data.putString("pwd", pwd);
						data.putString("url", url);

						msg.setData(data);
						handler.sendMessage(msg);
					} else {
						Message msg = new Message();
						msg.what = 0;
						handler.sendMessage(msg);
					}
				} catch (Exception erro) {
					Message msg = new Message();
					msg.what = 2;
					handler.sendMessage(msg);
				}

			}
		}).start();
	}

	/**
	 * Created with the no-argument constructor while the activity is built on the main thread, so
	 * messages from the upload thread are handled on the UI thread. That is where toasts and
	 * finish() have to run.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// The dialog is cancelled before the switch, so every message value closes it,
			// including values that no case handles.
			if (progressDialog != null && progressDialog.isShowing())
				progressDialog.cancel();
			switch (msg.what) {
			// 0 means the server did not return ErrFlag 1, and 2 means the request or parsing
			// threw. Both show the same save-error toast and leave the screen open.
			case 0:
				if (progressDialog != null && progressDialog.isShowing())
					progressDialog.cancel();
				showToast(getString(R.string.save_error));
				break;
			case 1:
				if (progressDialog != null && progressDialog.isShowing())
					progressDialog.cancel();
				// 102 is the same result code that loginToServer uses for a successful login, so
				// the caller sees one success code.
				setResult(102);
				finish();
				break;
			case 2:
				if (progressDialog != null && progressDialog.isShowing())
					progressDialog.cancel();
				showToast(getString(R.string.save_error));
				break;
			}
		}

	};
}

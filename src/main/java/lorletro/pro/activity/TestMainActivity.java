/*
 * A full-screen activity that shows a web page whose query carries the session values from
 * APIContants, with a floating button that opens IdcontrolActivity in "main" mode. onCreate sets
 * the window flags, inflates and injects the views, then calls the inherited init(); the other
 * methods override BasicActivity hooks, with only setupWebView and setupListeners doing work.
 * Result code 202 reloads the page with the current APIContants values, and the back key walks the
 * web history before asking whether to exit.
 */
package lorletro.pro.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import lorletro.pro.R;
import lorletro.pro.activity.idcontrol.IdcontrolActivity;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.bean.APIContants;

public class TestMainActivity extends BasicActivity {



	@InjectView(R.id.webview)
	WebView webview;
	@InjectView(R.id.fab)
	FloatingActionButton fab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//1.设置全屏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//去除ActionBar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Must come after requestWindowFeature, since Android rejects window features requested
		// once content has been set.
		setContentView(R.layout.activity_test_main);
		// Injection has to follow setContentView, so that webview and fab are non-null when init
		// runs.
		ButterKnife.inject(this);
		init();
	}

	@Override
	protected void initTitle() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void setupWebView() {
		// Values are appended without URL encoding, so each one goes into the query exactly as
		// stored in APIContants.
		String url = "http://h5.example/home/Login?LogKeyPro="+ APIContants.LogKeyPro+"&DataSource="+APIContants.DataSource+"&IsChild="+APIContants.IsChild+"&FarmCode="+APIContants.FarmCode+"&UserFarmRoleId="+APIContants.UserFarmRoleId+"&Farm_Id="+APIContants.FarmId;
		webview.loadUrl(url);
		webview.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				// 如果页面中链接，如果希望点击链接继续在当前browser中响应
				return false;
			}
		});
		// Every load bypasses the cache, so the page is always fetched again for the current
		// session values.
		webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		//缩放至屏幕的大小
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setAllowFileAccess(true); //设置可以访问文件
		webSettings.setSupportZoom(true); //支持缩放
		webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
	}


	@Override
	protected void setupListeners() {
		// Starts IdcontrolActivity with request code 201; its answer comes back through
		// onActivityResult, which checks only the result code.
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(TestMainActivity.this.getActivity(), IdcontrolActivity.class);
				intent.putExtra("mode","main");
				TestMainActivity.this.startActivityForResult(intent, 201);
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case 202:// 重新请求权限
			{
				String url = "http://h5.example/home/Login?LogKeyPro="+ APIContants.LogKeyPro+"&DataSource="+APIContants.DataSource+"&IsChild="+APIContants.IsChild+"&FarmCode="+APIContants.FarmCode+"&UserFarmRoleId="+APIContants.UserFarmRoleId+"&Farm_Id="+APIContants.FarmId;
				webview.loadUrl(url);
				webview.setWebViewClient(new WebViewClient() {
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						// 如果页面中链接，如果希望点击链接继续在当前browser中响应
						return false;
					}
				});
				webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
				WebSettings webSettings = webview.getSettings();
				webSettings.setJavaScriptEnabled(true);
				webSettings.setUseWideViewPort(true);
				//缩放至屏幕的大小
				webSettings.setLoadWithOverviewMode(true);
				webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
				webSettings.setAllowFileAccess(true); //设置可以访问文件
				webSettings.setSupportZoom(true); //支持缩放
				webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
				webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
				webSettings.setDomStorageEnabled(true);
				webSettings.setDatabaseEnabled(true);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isExit = false;
		//点击后退按钮让WebView后退
		if(keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
			webview.goBack();//goBack()表示返回webView的上一页面
			isExit = true;
		} else if(keyCode == KeyEvent.KEYCODE_BACK && !webview.canGoBack()) {// 退出应用
			showExitDialog();
		}else{
			return super.onKeyDown(keyCode, event);
		}
		return isExit;
	}

	/**
	 * Uses fixed Chinese strings; OK finishes this activity and Cancel only dismisses the dialog.
	 */
	private void showExitDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("退出");
		builder.setMessage("确定要退出示例应用？");
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
		builder.setNegativeButton("取消", null);
		builder.show();
	}

}

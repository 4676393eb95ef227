/*
 * Full-screen activity that shows one web page in a WebView, taking the address from the "url"
 * intent extra. onCreate sets window flags, inflates the layout, binds the WebView through
 * ButterKnife and then calls init() from BasicActivity; initData configures the view and loads the
 * page. Links followed inside the page stay in the same WebView. The back key steps back through
 * the WebView history first and closes the activity once no history is left.
 */
package lorletro.pro.activity.report;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import lorletro.pro.R;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.util.LogUtil;

public class H5proActivity extends BasicActivity {


    @InjectView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏顶上黑条
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature has to run before setContentView, or the framework throws because
        // the content is already added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_h5pro);
        // Binding must follow setContentView so the id lookup finds the WebView, and must precede
        // init() because initData uses webview.
        ButterKnife.inject(this);
        init();

    }


    @Override
    protected void initData() {
        // Starts empty; if the intent lacks the extra, getStringExtra returns null and that null
        // is what gets logged and loaded.
        String url = "";
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
        }
        LogUtil.log(url);
        // Each navigation is loaded into this same view rather than handed to an external browser.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });
        WebSettings ws = webview.getSettings();
        // Cache mode is set on the same settings object as ws, so pages are always fetched from
        // the network instead of the local cache.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);


        ws.setJavaScriptEnabled(true);
        ws.setUseWideViewPort(true);

        ws.setLoadWithOverviewMode(true);/* 设置webview自适应手机屏幕 */

        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setAllowFileAccess(true);
        // Plain file access stays on, but scripts in file: pages may not read other file: URLs or
        // cross-origin content.
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
        ws.setSupportZoom(true);// 支持缩放
        ws.setBuiltInZoomControls(true);// 设置是否支持放大/缩小
        ws.setJavaScriptCanOpenWindowsAutomatically(true);// 设置JavaScript can Open Windows Automatically


        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);

        webview.loadUrl(url);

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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        // With history, back goes one page back and the key counts as handled (true); without
        // history the activity closes and false is returned; any other key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            b = true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && !webview.canGoBack()) {
            this.finish();
        } else {
           return super.onKeyDown(keyCode, event);
        }
        return b;
    }


}

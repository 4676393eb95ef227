/*
 * Shows an agreement page in a WebView, loaded from the "url" intent extra, with a confirm button
 * below it. The caller's "mode" extra decides what the button does. With "login" it opens
 * LoginActivity with mode "agreement" and closes, and with "register" it returns result code 11
 * and closes. Links load inside the WebView, downloads go to an outside app through ACTION_VIEW,
 * and Back walks the WebView history before it closes the screen.
 */
package lorletro.pro.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import lorletro.pro.R;
import lorletro.pro.basic.BasicActivity;
import lorletro.pro.widget.TitleLayout;

public class AgreementActivity extends BasicActivity {
    @InjectView(R.id.wv_agreement)
    WebView wvAgreement;
    @InjectView(R.id.bt_ok1)
    Button btOk;
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.inject(this);
        init();
    }

    @Override
    protected void initTitle() {
        TitleLayout.setTitle(getString(R.string.registration_protocol));
        // initWebView loads this field, so it has to be set before initWebView runs; if the extra
        // is missing, the field becomes null.
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initWebView() {
        wvAgreement.loadUrl(url);
        wvAgreement.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in the same view and returning true keeps navigation inside
                // this WebView instead of handing it to a browser.
                view.loadUrl(url);
                return true;
            }
        });
        // Uses a cached copy even if it has expired, and goes to the network only when nothing is
        // cached.
        wvAgreement.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        wvAgreement.getSettings().setJavaScriptEnabled(true);
        wvAgreement.setDownloadListener(new FileDownloadListener());
    }

    /**
     * Logs each download request, then passes its URL to whatever app handles ACTION_VIEW for it.
     */
    private class FileDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            Log.i("tag", "url=" + url);
            Log.i("tag", "userAgent=" + userAgent);
            Log.i("tag", "contentDisposition=" + contentDisposition);
            Log.i("tag", "mimetype=" + mimetype);
            Log.i("tag", "contentLength=" + contentLength);
            // 用浏览器的方式打开
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    @Override
    protected void initListener() {
        btOk.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("all")
            @Override
            public void onClick(View v) {
                if (null != getIntent()) {
                    // Only "login" and "register" are handled; any other mode leaves the button
                    // doing nothing.
                    if (getIntent().getStringExtra("mode").equals("login")) {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        intent.putExtra("mode", "agreement");
                        startActivity(intent);
                        finish();
                    } else if (getIntent().getStringExtra("mode").equals("register")) {
                        // Code 11 is what the registering caller receives in its activity result.
                        setResult(11);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps back through pages opened inside the WebView and uses up the key press.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvAgreement.canGoBack()) {
            wvAgreement.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // When Back finishes the screen, false is still returned, so the key is not reported as
        // handled.
        return false;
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

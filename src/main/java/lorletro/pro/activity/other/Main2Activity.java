/*
 * Shows a fixed HTML page in a WebView: a fallback link to a video file and an inline script that
 * writes an embedded player sized from the screen. Butter Knife fills the webview field after the
 * layout is set, and initData loads the page with JavaScript enabled so the script can run.
 */
package lorletro.pro.activity.other;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import lorletro.pro.R;
import lorletro.pro.basic.BasicActivity;

public class Main2Activity extends BasicActivity {
    @InjectView(R.id.webview)
    WebView webview;
    final String contentType = "text/html";
    final String encoding = "utf-8";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Must follow setContentView, since injection looks up R.id.webview in the inflated
        // layout; webview must be bound before any code reads it.
        ButterKnife.inject(this);
        init();
    }

    @Override
    protected void initData() {
        // The script sizes the player from the screen. On a 1280 by 720 screen it gets width 1280
        // - 800 = 480 and height 720 - 600 = 120; screens narrower than 800 give a negative width.
        String html="<p>\n" +
                "     如无法正常播放，请点击本地址查看  <a href=\"http://video.example/wmv/4.wmv\" target=\"_self\" textvalue=\"http://video.example/wmv/4.wmv\">http://video.example/wmv/4.wmv</a>\n" +
                "</p>\n" +
                "<p>\n" +
                "    请双击视频全屏播放，效果更佳。 \n" +
                "</p>\n" +
                "<p>\n" +
                "    <div style=\"margin:0px auto;width:100%;height:100%;padding-left:100px;\">\n" +
                "        <script>\n" +
                " var screex=screen.width-800;\n" +
                "var screey=screen.height-600;\n" +
                "document.write('<embed src=\"http://video.example/wmv/4.wmv\" type=\"video/x-ms-wmv\" width='+screex+' height='+screey+' autoStart=\"1\" showControls=\"1\" showstatusbar=\"1\" /> ');\n" +
                "</script>                    \n" +
                "    </div>\n" +
                "    <p>\n" +
                "        <br />\n" +
                "    </p>\n" +
                "    <p>\n" +
                "        <br />\n" +
                "    </p>\n" +
                "    <p>\n" +
                "        <br />\n" +
                "    </p>\n" +
                "    <p>\n" +
                "        <br />\n" +
                "    </p>\n" +
                "    <p>\n" +
                "        <br />\n" +
                "    </p>\n" +
                "    <p>\n" +
                "        <br />\n" +
                "    </p>\n" +
                "    <p>\n" +
                "        <br />\n" +
                "    </p>\n" +
                "</p>";
        webview.getSettings().setDefaultTextEncodingName("UTF-8");
        // The page writes its video player with a script.
        webview.getSettings().setJavaScriptEnabled(true);
        // The charset goes in the MIME type; with an encoding other than "base64", WebView does
        // not base64-decode the data.
        webview.loadData(html,  "text/html; charset=UTF-8", null);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initValues() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Both providers hand BasicActivity this activity itself.
     */
    @Override
    protected Context provideContext() {
        return Main2Activity.this;
    }

    @Override
    protected Activity provideActivity() {
        return Main2Activity.this;
    }
}

/*
 * Binds Main2Activity's webview field to the R.id.webview view when the activity is injected, and
 * sets it back to null on reset.
 */
package lorletro.pro.activity.other;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import lorletro.pro.R;

// Generated code from Butter Knife. Do not modify!
public class Main2Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final lorletro.pro.activity.other.Main2Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (WebView) view;
  }

  public static void reset(lorletro.pro.activity.other.Main2Activity target) {
    target.webview = null;
  }
}

/*
 * ButterKnife view binder for H5proActivity: inject looks up the required WebView by id and stores
 * it in the activity field, and reset clears it.
 */
package lorletro.pro.activity.report;

import android.webkit.WebView;

import butterknife.ButterKnife;

import lorletro.pro.R;

public class H5proActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, H5proActivity target, Object source) {
    target.webview = (WebView) finder.findRequiredView(source, R.id.webview, "field 'webview'");
  }

  public static void reset(H5proActivity target) {
    target.webview = null;
  }
}

/*
 * Binds TestMainActivity's web view and floating button to their layout IDs, and nulls both fields
 * in reset.
 */
package lorletro.pro.activity;

import android.support.design.widget.FloatingActionButton;
import android.webkit.WebView;

import butterknife.ButterKnife;

import lorletro.pro.R;

public class TestMainActivity$$ViewInjector {
  /**
   * Call only after the layout is set; both lookups are required, and the quoted string names the
   * field in the error.
   */
  public static void inject(ButterKnife.Finder finder, final lorletro.pro.activity.TestMainActivity target, Object source) {
    target.webview = (WebView) finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.fab = (FloatingActionButton) finder.findRequiredView(source, R.id.fab, "field 'fab'");
  }

  public static void reset(lorletro.pro.activity.TestMainActivity target) {
    target.webview = null;
    target.fab = null;
  }
}

/*
 * Binds the agreement WebView and the confirm button, found under the id bt_ok1, to
 * AgreementActivity's fields, and reset sets both back to null.
 */
package lorletro.pro.activity.login;

import android.webkit.WebView;
import android.widget.Button;

import butterknife.ButterKnife;

import lorletro.pro.R;

public class AgreementActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final lorletro.pro.activity.login.AgreementActivity target, Object source) {
    target.wvAgreement = (WebView) finder.findRequiredView(source, R.id.wv_agreement, "field 'wvAgreement'");
    target.btOk = (Button) finder.findRequiredView(source, R.id.bt_ok1, "field 'btOk'");
  }

  public static void reset(lorletro.pro.activity.login.AgreementActivity target) {
    target.wvAgreement = null;
    target.btOk = null;
  }
}

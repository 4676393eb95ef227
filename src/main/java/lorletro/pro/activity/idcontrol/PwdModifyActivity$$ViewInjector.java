/*
 * Binds the three views that PwdModifyActivity uses to its fields and clears them again. inject
 * looks each one up by id through findRequiredView, which fails if the layout lacks it, and reset
 * sets every field back to null.
 */
package lorletro.pro.activity.idcontrol;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import lorletro.pro.R;

public class PwdModifyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final lorletro.pro.activity.idcontrol.PwdModifyActivity target, Object source) {
    target.etPassword = (EditText) finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.ivIslook = (ImageView) finder.findRequiredView(source, R.id.iv_islook, "field 'ivIslook'");
    target.btOk = (Button) finder.findRequiredView(source, R.id.bt_ok, "field 'btOk'");
  }

  public static void reset(lorletro.pro.activity.idcontrol.PwdModifyActivity target) {
    target.etPassword = null;
    target.ivIslook = null;
    target.btOk = null;
  }
}

/*
 * Binds the register screen's fourteen view fields to their layout views and clears them again.
 * inject looks each view up by id in the given source and casts it to the field's widget type.
 * reset sets every one of those fields back to null.
 */
package lorletro.pro.activity.register;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorletro.pro.R;

public class RegisterActivity$$ViewInjector {
  /**
   * findRequiredView fails with an exception naming the quoted field if the source has no view
   * with that id, so every id here must exist in the layout. The casts must match the widget types
   * in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final RegisterActivity target, Object source) {
    target.llBack = (LinearLayout) finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.etPhonenumber = (EditText) finder.findRequiredView(source, R.id.et_phonenumber, "field 'etPhonenumber'");
    target.chkXieyi = (CheckBox) finder.findRequiredView(source, R.id.chk_xieyi, "field 'chkXieyi'");
    target.textView = (TextView) finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.ivNext1 = (ImageView) finder.findRequiredView(source, R.id.iv_next1, "field 'ivNext1'");
    target.rlStep1 = (RelativeLayout) finder.findRequiredView(source, R.id.rl_step1, "field 'rlStep1'");
    target.etVercode = (EditText) finder.findRequiredView(source, R.id.et_vercode, "field 'etVercode'");
    target.ivNext2 = (ImageView) finder.findRequiredView(source, R.id.iv_next2, "field 'ivNext2'");
    target.rlStep2 = (RelativeLayout) finder.findRequiredView(source, R.id.rl_step2, "field 'rlStep2'");
    target.etPassword = (EditText) finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.ivNext3 = (ImageView) finder.findRequiredView(source, R.id.iv_next3, "field 'ivNext3'");
    target.rlStep3 = (RelativeLayout) finder.findRequiredView(source, R.id.rl_step3, "field 'rlStep3'");
    target.ivIslook = (ImageView) finder.findRequiredView(source, R.id.iv_islook, "field 'ivIslook'");
    target.tvResend = (TextView) finder.findRequiredView(source, R.id.tv_resend, "field 'tvResend'");
  }

  /**
   * Nulls exactly the fields that inject sets, so the activity stops holding views after its
   * layout is released; any field added to inject needs a matching line here.
   */
  public static void reset(RegisterActivity target) {
    target.llBack = null;
    target.etPhonenumber = null;
    target.chkXieyi = null;
    target.textView = null;
    target.ivNext1 = null;
    target.rlStep1 = null;
    target.etVercode = null;
    target.ivNext2 = null;
    target.rlStep2 = null;
    target.etPassword = null;
    target.ivNext3 = null;
    target.rlStep3 = null;
    target.ivIslook = null;
    target.tvResend = null;
  }
}

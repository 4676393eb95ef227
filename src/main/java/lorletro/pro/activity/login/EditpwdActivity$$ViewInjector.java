/*
 * Binds the password-reset screen's views to fields of EditpwdActivity and clears them again.
 * inject looks up sixteen views by resource id in the given source and casts each to its field's
 * widget type; reset sets the same sixteen fields back to null. The field set mirrors the
 * activity's @InjectView annotations one for one, so adding or removing a view there means
 * matching edits in both methods here.
 */
package lorletro.pro.activity.login;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorletro.pro.R;

public class EditpwdActivity$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, which fails with the quoted field description
     * when the id is not found in source, so binding stops at the first missing view. Each cast
     * must match the widget type declared on the activity field, or a ClassCastException is
     * raised.
     */
    public static void inject(ButterKnife.Finder finder, final EditpwdActivity target, Object source) {
        target.llBack = (LinearLayout) finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
        target.etPhonenumber = (EditText) finder.findRequiredView(source, R.id.et_phonenumber, "field 'etPhonenumber'");
        target.ivNext1 = (ImageView) finder.findRequiredView(source, R.id.iv_next1, "field 'ivNext1'");
        target.rlStep1 = (RelativeLayout) finder.findRequiredView(source, R.id.rl_step1, "field 'rlStep1'");
        target.etVercode = (EditText) finder.findRequiredView(source, R.id.et_vercode, "field 'etVercode'");
        target.tvResend = (TextView) finder.findRequiredView(source, R.id.tv_resend, "field 'tvResend'");
        target.ivNext2 = (ImageView) finder.findRequiredView(source, R.id.iv_next2, "field 'ivNext2'");
        target.rlStep2 = (RelativeLayout) finder.findRequiredView(source, R.id.rl_step2, "field 'rlStep2'");
        target.etPassword = (EditText) finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
        target.ivIslook = (ImageView) finder.findRequiredView(source, R.id.iv_islook, "field 'ivIslook'");
        target.rlStep3 = (RelativeLayout) finder.findRequiredView(source, R.id.rl_step3, "field 'rlStep3'");
        target.titleLayoutTvRight = (TextView) finder.findRequiredView(source, R.id.titleLayout_tv_right, "field 'titleLayoutTvRight'");
        target.titleLayoutFrameRight = (FrameLayout) finder.findRequiredView(source, R.id.titleLayout_frame_right, "field 'titleLayoutFrameRight'");
        target.etCrmPassword = (EditText) finder.findRequiredView(source, R.id.et_crm_password, "field 'etCrmPassword'");
        target.ivCrmIslook = (ImageView) finder.findRequiredView(source, R.id.iv_crm_islook, "field 'ivCrmIslook'");
        target.btOk = (Button) finder.findRequiredView(source, R.id.bt_ok, "field 'btOk'");
    }

    /**
     * Nulls every field that inject set, in the same order, so the activity drops its references
     * to the views after unbinding; any use of these fields after this point hits a
     * NullPointerException.
     */
    public static void reset(EditpwdActivity target) {
        target.llBack = null;
        target.etPhonenumber = null;
        target.ivNext1 = null;
        target.rlStep1 = null;
        target.etVercode = null;
        target.tvResend = null;
        target.ivNext2 = null;
        target.rlStep2 = null;
        target.etPassword = null;
        target.ivIslook = null;
        target.rlStep3 = null;
        target.titleLayoutTvRight = null;
        target.titleLayoutFrameRight = null;
        target.etCrmPassword = null;
        target.ivCrmIslook = null;
        target.btOk = null;
    }
}

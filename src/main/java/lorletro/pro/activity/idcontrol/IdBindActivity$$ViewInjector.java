/*
 * Generated view binding for IdBindActivity: inject assigns the four widgets from the layout to
 * the activity's fields, and reset clears them.
 */
package lorletro.pro.activity.idcontrol;

import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import lorletro.pro.R;

public class IdBindActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so the layout must contain all four ids. The quoted field
   * name labels the error raised when one of them is missing.
   */
  public static void inject(ButterKnife.Finder finder, final IdBindActivity target, Object source) {
    target.txtusername = (EditText) finder.findRequiredView(source, R.id.txtusername, "field 'txtusername'");
    target.txtpassword = (EditText) finder.findRequiredView(source, R.id.txtpassword, "field 'txtpassword'");
    target.loginChoiceCompany = (Button) finder.findRequiredView(source, R.id.login_choice_company, "field 'loginChoiceCompany'");
    target.loginBtnbind = (Button) finder.findRequiredView(source, R.id.login_btnbind, "field 'loginBtnbind'");
  }

  /**
   * Nulls every field that inject set, so the activity no longer holds its widgets after teardown.
   */
  public static void reset(IdBindActivity target) {
    target.txtusername = null;
    target.txtpassword = null;
    target.loginChoiceCompany = null;
    target.loginBtnbind = null;
  }
}

/*
 * Binds the login screen's twelve view fields to views looked up by id in a given source, and
 * clears them again. inject finds each view through the ButterKnife finder, casts it to the
 * field's widget type and assigns it to the target. reset sets the same twelve fields back to
 * null, so any field added to one method must also be added to the other.
 */
package lorletro.pro.activity.login;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lorletro.pro.R;

public class LoginActivity$$ViewInjector
{
    /**
     * Each lookup goes through findRequiredView, and the quoted text names the field in the error
     * raised when the id is absent from the source. Note that btLogin is bound to the
     * bt_testlogin_login id.
     */
    public static void inject(ButterKnife.Finder finder, LoginActivity target, Object source)
    {
        target.txtusername = ((EditText)finder.findRequiredView(source, R.id.txtusername, "field 'txtusername'"));
        target.txtpassword = ((EditText)finder.findRequiredView(source, R.id.txtpassword, "field 'txtpassword'"));
        target.chkpassword = ((CheckBox)finder.findRequiredView(source, R.id.chkpassword, "field 'chkpassword'"));
        target.btTestloginRegister = ((Button)finder.findRequiredView(source, R.id.bt_testlogin_register, "field 'btTestloginRegister'"));
        target.btLogin = ((Button)finder.findRequiredView(source, R.id.bt_testlogin_login, "field 'btLogin'"));
        target.loginmainLayoutTransprant = ((LinearLayout)finder.findRequiredView(source, R.id.loginmain_layout_transprant, "field 'loginmainLayoutTransprant'"));
        target.chkautologin = ((CheckBox)finder.findRequiredView(source, R.id.chkautologin, "field 'chkautologin'"));
        target.chkXieyi = ((CheckBox)finder.findRequiredView(source, R.id.chk_xieyi, "field 'chkXieyi'"));
        target.tvXieyi = ((TextView)finder.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi'"));
        target.tvRegister = ((TextView)finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'"));
        target.tvEditpwd = ((TextView)finder.findRequiredView(source, R.id.tv_editpwd, "field 'tvEditpwd'"));
        target.versionClick = ((LinearLayout)finder.findRequiredView(source, R.id.version_click, "field 'versionClick'"));
    }

    /**
     * Nulls every field that inject assigns, in the same order, so the target holds no view
     * references after the call.
     */
    public static void reset(LoginActivity target)
    {
        target.txtusername = null;
        target.txtpassword = null;
        target.chkpassword = null;
        target.btTestloginRegister = null;
        target.btLogin = null;
        target.loginmainLayoutTransprant = null;
        target.chkautologin = null;
        target.chkXieyi = null;
        target.tvXieyi = null;
        target.tvRegister = null;
        target.tvEditpwd = null;
        target.versionClick = null;
    }
}

/*
 * Walks the three-step password reset: a phone number, then the code the server recorded as sent
 * to it, then the new password typed twice. It then checks the stored password and that the login
 * screen, given the reset's return intent, is prefilled and can log in with it. A second test
 * covers an unregistered phone and the two password checks.
 */
package lorletro.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import lorletro.pro.activity.idcontrol.IdcontrolActivity;
import lorletro.pro.activity.login.EditpwdActivity;
import lorletro.pro.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EditpwdTest extends AppTestBase {

    /**
     * sentCode reads what the server recorded for this phone and stays null until the reset
     * screen's request arrives, so it is polled. Its checked exception is wrapped so the call can
     * sit inside a lambda.
     */
    private String code(String phone) {
        try {
            return server.sentCode(phone);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Step three being visible right after the second tap shows the code was accepted. Every
     * caller starts from this state.
     */
    private EditpwdActivity reachPasswordStep() {
        EditpwdActivity reset = start(EditpwdActivity.class);
        type(reset, R.id.et_phonenumber, "13800000001");
        click(reset, R.id.iv_next1);
        waitUntil(() -> code("13800000001") != null);
        type(reset, R.id.et_vercode, code("13800000001"));
        click(reset, R.id.iv_next2);
        assertEquals(View.VISIBLE, reset.findViewById(R.id.rl_step3).getVisibility());
        return reset;
    }

    @Test
    public void theRightCodeChangesThePasswordAndLoginWorksWithIt() throws Exception {
        EditpwdActivity reset = reachPasswordStep();
        type(reset, R.id.et_password, "newpass1");
        type(reset, R.id.et_crm_password, "newpass1");
        click(reset, R.id.bt_ok);
        waitForToast("密码重置成功");
        // The reset screen opens the login screen with mode "editpwd".
        Intent back = next(reset);
        assertEquals("editpwd", back.getStringExtra("mode"));
        assertNotNull(server.one("SELECT * FROM pro_user WHERE PhoneNumber = '13800000001' AND UserPwd = 'newpass1'"));

        // The login screen is set up first and then handed the reset's intent through newIntent,
        // which fills in the new password.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.newIntent(back);
        LoginActivity screen = login.get();
        assertEquals("newpass1", text(screen, R.id.txtpassword));
        ((CheckBox) screen.findViewById(R.id.chk_xieyi)).setChecked(true);
        click(screen, R.id.bt_testlogin_login);
        // The login answer arrives asynchronously, so the opened screen is only peeked here and
        // then taken by next().
        waitUntil(() -> org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        assertOpened(IdcontrolActivity.class, next(screen));
    }

    @Test
    public void resetRefusesAnUnregisteredPhoneAndPasswordsThatDifferOrAreShort() {
        EditpwdActivity first = start(EditpwdActivity.class);
        type(first, R.id.et_phonenumber, "19900000009");
        click(first, R.id.iv_next1);
        waitForToast(string(R.string.not_registered));

        // This moves the looper clock past a second, so the first tap on the next screen is not
        // taken as a repeat of the last tap on this one.
        idleFor(1100);
        EditpwdActivity reset = reachPasswordStep();
        type(reset, R.id.et_password, "newpass1");
        type(reset, R.id.et_crm_password, "newpass2");
        click(reset, R.id.bt_ok);
        // Differing passwords are refused before length is checked. "abc" twice then passes the
        // match check and fails only on length.
        waitForToast(string(R.string.pwd_not_match));
        type(reset, R.id.et_password, "abc");
        type(reset, R.id.et_crm_password, "abc");
        click(reset, R.id.bt_ok);
        waitForToast(string(R.string.pwd_greater_than_six));
    }
}

/*
 * Drives RegisterActivity's three steps (phone with agreement, sent code, password) and the
 * agreement page reached from both login and register. askForCode idles for 1.1 s before each
 * request, then types the phone, sets the agreement box and asks for a code. waitForCode polls
 * server.sentCode until a code for that phone exists, so the test can type it as a user would. A
 * successful registration returns to LoginActivity with an Intent that, delivered through
 * newIntent, fills in the new account. The agreement page is checked both as the URL the WebView
 * loaded and by fetching that URL directly.
 */
package lorletro.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import lorletro.pro.activity.login.AgreementActivity;
import lorletro.pro.activity.login.LoginActivity;
import lorletro.pro.activity.register.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AppTestBase {

    private static void askForCode(RegisterActivity register, String phone, boolean agree) {
        // Each request is preceded by 1.1 s of idle time, so repeated requests in one test are
        // spaced more than a second apart.
        idleFor(1100);
        type(register, R.id.et_phonenumber, phone);
        ((CheckBox) register.findViewById(R.id.chk_xieyi)).setChecked(agree);
        click(register, R.id.iv_next1);
    }

    private String waitForCode(String phone) {
        // sentCode returns null until the server has issued a code for the phone, so it is polled
        // and then read again.
        waitUntil(() -> code(phone) != null);
        return code(phone);
    }

    /**
     * Wraps the checked exception of sentCode so that the lambda in waitForCode can call it.
     */
    private String code(String phone) {
        try {
            return server.sentCode(phone);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void aNewPhoneGetsACodeThenAnAccountAndReturnsToLoginFilledIn() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        askForCode(register, "19900000002", true);
        String code = waitForCode("19900000002");
        // Once a code is sent, the second step becomes visible.
        assertEquals(View.VISIBLE, register.findViewById(R.id.rl_step2).getVisibility());
        type(register, R.id.et_vercode, code);
        click(register, R.id.iv_next2);
        type(register, R.id.et_password, "abcdef");
        click(register, R.id.iv_next3);
        waitForToast("注册成功");
        Intent back = next(register);
        assertOpened(LoginActivity.class, back);
        assertNotNull(server.one("SELECT * FROM pro_user WHERE PhoneNumber = '19900000002' AND UserPwd = 'abcdef'"));

        // The return Intent is delivered to a fresh login screen through newIntent, which fills
        // the username and password from its contents.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.newIntent(back);
        assertEquals("19900000002", text(login.get(), R.id.txtusername));
        assertEquals("abcdef", text(login.get(), R.id.txtpassword));
    }

    @Test
    public void registerRefusesARegisteredPhoneABadNumberAWrongCodeAndAsksBeforeLeaving() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        // Each attempt gets past one more check: unticked agreement, a number the screen rejects,
        // then a number already registered. None of them reaches step two.
        askForCode(register, "13900000002", false);
        waitForToast(string(R.string.agree_agreement));
        askForCode(register, "12345678901", true);
        waitForToast(string(R.string.correct_phone_number));
        askForCode(register, "13800000001", true);
        waitForToast(string(R.string.phone_has_been_registered));
        assertEquals(View.GONE, register.findViewById(R.id.rl_step2).getVisibility());

        askForCode(register, "13900000003", true);
        String code = waitForCode("13900000003");
        // Types a code that surely differs from the sent one: 111111 if the code is 000000,
        // otherwise 000000.
        type(register, R.id.et_vercode, code.equals("000000") ? "111111" : "000000");
        click(register, R.id.iv_next2);
        type(register, R.id.et_password, "abcdef");
        click(register, R.id.iv_next3);
        waitForToast("验证码错误");

        // The exit dialog is waited for only after three back presses from the password step.
        register.onBackPressed();
        register.onBackPressed();
        register.onBackPressed();
        press(waitForDialog(string(R.string.exit)), DialogInterface.BUTTON_POSITIVE);
        assertTrue(register.isFinishing());
    }

    @Test
    public void theAgreementTicksTheBoxOfLoginAndOfRegister() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_xieyi);
        Intent fromLogin = next(login);
        AgreementActivity agreement = start(AgreementActivity.class, fromLogin);
        // The agreement page loads the URL that the login screen passed in its url extra.
        String page = shadowOf((android.webkit.WebView) agreement.findViewById(R.id.wv_agreement)).getLastLoadedUrl();
        assertEquals(fromLogin.getStringExtra("url"), page);
        // The page is served through the proxy setting, as the WebView fetches it.
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        // The same URL must answer with 200, UTF-8 HTML and the agreement heading.
        assertEquals(200, connection.getResponseCode());
        assertEquals("text/html; charset=utf-8", connection.getContentType());
        assertTrue(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)
                .contains("<h1>用户协议</h1>"));
        // Confirming from login starts login in agreement mode. Delivered as a new Intent, this
        // ticks the agreement box.
        click(agreement, R.id.bt_ok1);
        Intent back = next(agreement);
        assertEquals("agreement", back.getStringExtra("mode"));
        ActivityController<LoginActivity> again = Robolectric.buildActivity(LoginActivity.class).setup();
        again.newIntent(back);
        assertTrue(((CheckBox) again.get().findViewById(R.id.chk_xieyi)).isChecked());

        RegisterActivity register = start(RegisterActivity.class);
        // On the register screen the agreement link is the view named textView.
        click(register, R.id.textView);
        Intent fromRegister = next(register);
        AgreementActivity second = start(AgreementActivity.class, fromRegister);
        click(second, R.id.bt_ok1);
        // Opened from register, the agreement finishes with result 11 instead of starting a
        // screen. Feeding 11 back to register ticks its box.
        assertEquals(11, shadowOf(second).getResultCode());
        shadowOf(register).receiveResult(fromRegister, 11, null);
        assertTrue(((CheckBox) register.findViewById(R.id.chk_xieyi)).isChecked());
        // The first login screen is left running by the whole agreement round.
        assertFalse(login.isFinishing());
    }
}

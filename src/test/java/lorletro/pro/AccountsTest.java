/*
 * Robolectric tests of the bound-account screens: the paged account list, binding a farm-system
 * account (with phone registration when needed), selecting an account to log into its farm,
 * unbinding, renewing an expired key and the password eye. Screens are driven through the
 * AppTestBase helpers, and results are checked on the views and in the backend's tables through
 * server.one, which returns a row or null.
 */
package lorletro.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import lorletro.pro.activity.MainActivity;
import lorletro.pro.activity.idcontrol.IdBindActivity;
import lorletro.pro.activity.idcontrol.IdcontrolActivity;
import lorletro.pro.activity.idcontrol.PwdModifyActivity;
import lorletro.pro.activity.login.LoginActivity;
import lorletro.pro.bean.APIContants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends AppTestBase {

    /**
     * Opens the account list in the given mode and waits for the first rows. In "login" mode,
     * choosing an account opens the main screen; in "main" mode, it returns result 202 instead.
     */
    private IdcontrolActivity accounts(String mode) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), IdcontrolActivity.class);
        intent.putExtra("mode", mode);
        IdcontrolActivity list = start(IdcontrolActivity.class, intent);
        waitUntil(() -> list(list).getAdapter().getItemCount() > 0);
        return list;
    }

    private static RecyclerView list(IdcontrolActivity screen) {
        return screen.findViewById(R.id.rv_idlist);
    }

    /**
     * Fills and submits the bind form on a fresh bind screen; the caller waits for the outcome,
     * either result 102 or a toast.
     */
    private static IdBindActivity bind(String user, String pwd) {
        IdBindActivity bind = start(IdBindActivity.class);
        type(bind, R.id.txtusername, user);
        type(bind, R.id.txtpassword, pwd);
        click(bind, R.id.login_btnbind);
        return bind;
    }

    @Test
    public void theAccountListShowsTwentyAPageAndLoadsMore() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.txtusername, "13800000001");
        type(login, R.id.txtpassword, "123456");
        ((android.widget.CheckBox) login.findViewById(R.id.chk_xieyi)).setChecked(true);
        // Logging in with the agreement box ticked starts the account list; the test then starts
        // that list itself from the captured intent.
        click(login, R.id.bt_testlogin_login);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        IdcontrolActivity screen = start(IdcontrolActivity.class, next(login));
        // The first page holds 20 of the fixture's accounts, and load more brings the total to 22.
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 20);
        View first = card(list(screen), 0);
        assertEquals("示例一牧场", text(first, R.id.tv_farmname));
        assertTrue(text(first, R.id.tv_username).endsWith("x6user01"));
        assertEquals("S1", text(first, R.id.tv_source));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_loadmore).getVisibility());

        click(screen, R.id.ll_loadmore);
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 22);
        View last = card(list(screen), 21);
        assertEquals(screen.getString(R.string.failure), text(last, R.id.tv_isfail));
        assertEquals("S1", text(last, R.id.tv_source));
        // The row, recycled for an available account, no longer says it failed.
        RecyclerView.ViewHolder holder = list(screen).findViewHolderForAdapterPosition(21);
        // Binding position 0's available account into the failed row's holder checks that the
        // adapter clears the failure label on a reused row.
        list(screen).getAdapter().bindViewHolder(holder, 0);
        assertEquals("", text(holder.itemView, R.id.tv_isfail));
    }

    @Test
    public void bindingAnAccountAddsItToTheList() throws Exception {
        proSession();
        IdcontrolActivity screen = accounts("login");
        click(screen, R.id.iv_addid);
        Intent toBind = next(screen);
        assertOpened(IdBindActivity.class, toBind);

        IdBindActivity bind = bind("newuser", "123456");
        // Result code 102 is the bind screen's success signal, which the list screen is then fed
        // by hand.
        waitUntil(() -> shadowOf(bind).getResultCode() == 102);
        assertNotNull(server.one("SELECT * FROM pro_bind WHERE UserName = 'newuser' AND DataSource = '1'"));
        // Clears earlier toasts so that the wait below matches only the toast the result triggers.
        org.robolectric.shadows.ShadowToast.reset();
        shadowOf(screen).receiveResult(toBind, 102, null);
        waitForToast("获取成功");
        click(screen, R.id.ll_loadmore);
        // The new account comes last: the 22 fixture rows plus this one make 23 once the second
        // page loads.
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 23);
        assertTrue(text(card(list(screen), 22), R.id.tv_username).endsWith("newuser"));
    }

    @Test
    public void bindingAnAccountWithoutARegisteredPhoneRegistersThePhoneFirst() throws Exception {
        proSession();
        // Gives SIM slot 0 an IMEI. phoneuser needs its phone registered, and the mobile_info row
        // must carry this IMEI with 13800000001 as its number.
        shadowOf((TelephonyManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE)).setImei(0, "860000000000001");
        IdBindActivity bind = bind("phoneuser", "123456");
        waitUntil(() -> shadowOf(bind).getResultCode() == 102);
        assertNotNull(server.one("SELECT * FROM x6_user WHERE UserName = 'phoneuser' AND PhoneBound"));
        assertNotNull(server.one("SELECT * FROM mobile_info WHERE Registered AND PhoneNumber = '13800000001'"
                + " AND MobileIMEI = '860000000000001'"));
    }

    @Test
    public void bindRefusesEmptyFieldsAWrongPasswordAndAFailedPhoneRegistration() throws Exception {
        proSession();
        // Each attempt opens a new bind screen; an empty account, an empty password and a wrong
        // password each end in their own toast.
        bind("", "123456");
        waitForToast(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.enter_account));
        bind("newuser", "");
        waitForToast(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.enter_pwd));
        bind("newuser", "654321");
        waitForToast("用户名或密码错误");

        // With no phone number the registration step fails, so the bind stops at save_error and
        // phoneuser is not marked as bound.
        APIContants.PhoneNumber = "";
        bind("phoneuser", "123456");
        waitForToast(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.save_error));
        assertNull(server.one("SELECT * FROM x6_user WHERE UserName = 'phoneuser' AND PhoneBound"));
    }

    @Test
    public void selectingAnAccountLogsIntoItsFarmAndOpensTheMainScreen() throws Exception {
        proSession();
        IdcontrolActivity screen = accounts("login");
        // Row 1 is the second account, whose farm is 102 on data source 2. The x6_session row
        // shows that the farm-system login used the key now held in APIContants.loginKey.
        card(list(screen), 1).performClick();
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertOpened(MainActivity.class, next(screen));
        assertEquals("http://203.0.113.10:8004/AppNew20/", APIContants.API_BASE);
        assertEquals("示例二牧场", APIContants.FarmName);
        assertEquals("102", APIContants.FarmId);
        assertEquals("2", APIContants.DataSource);
        assertNotNull(server.one("SELECT * FROM x6_session WHERE LogKey = ? AND Farm_Id = 102", APIContants.loginKey));

        IdcontrolActivity fromMain = accounts("main");
        // From the main screen, choosing the first account replaces farm 102 with farm 101 and
        // returns result 202 instead of opening a new screen.
        card(list(fromMain), 0).performClick();
        waitUntil(() -> shadowOf(fromMain).getResultCode() == 202);
        assertEquals("101", APIContants.FarmId);
    }

    @Test
    public void unbindingAnAccountRemovesItFromTheList() throws Exception {
        proSession();
        IdcontrolActivity screen = accounts("login");
        click(screen, R.id.ll_loadmore);
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 22);
        // The long press asks for confirmation; confirming removes x6user01 from pro_bind, and the
        // list reloads with x6user02 first.
        card(list(screen), 0).performLongClick();
        press(waitForDialog(screen.getString(R.string.alert_tips)), DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> exists("SELECT * FROM pro_bind WHERE UserName = 'x6user01'") == false);
        // Strips the label before a full-width or ASCII colon, so that only the user name is
        // compared.
        waitUntil(() -> "x6user02".equals(text(card(list(screen), 0), R.id.tv_username).replaceAll(".*：|.*: ", "")));
        // The reload starts the pages again: load more reaches the rest.
        assertEquals(20, list(screen).getAdapter().getItemCount());
        click(screen, R.id.ll_loadmore);
        waitUntil(() -> list(screen).getAdapter().getItemCount() == 21);
    }

    @Test
    public void anExpiredProKeyIsRenewedByLoggingInAgain() throws Exception {
        proSession();
        IdcontrolActivity screen = accounts("login");
        // With every pro key invalid, confirming the unbind leads to a warning dialog; confirming
        // that dialog logs in again and replaces the starting key k1_1.
        server.update("UPDATE pro_session SET Valid = FALSE");
        card(list(screen), 0).performLongClick();
        press(waitForDialog(screen.getString(R.string.alert_tips)), DialogInterface.BUTTON_POSITIVE);
        press(waitForDialog(screen.getString(R.string.warnning)), DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> !APIContants.LogKeyPro.equals("k1_1"));
        assertNotNull(server.one("SELECT * FROM pro_session WHERE LogKeyPro = ? AND Valid", APIContants.LogKeyPro));
        // The renewed key is stored as valid, and the binding of x6user01 is still there.
        assertNotEquals(null, server.one("SELECT * FROM pro_bind WHERE UserName = 'x6user01'"));
    }

    @Test
    public void theEyeShowsAndHidesThePassword() {
        PwdModifyActivity screen = start(PwdModifyActivity.class);
        EditText password = screen.findViewById(R.id.et_password);
        click(screen, R.id.iv_islook);
        // The first tap shows the password: its transformation is no longer a password mask.
        assertNull(password.getTransformationMethod() instanceof PasswordTransformationMethod ? "hidden" : null);
        click(screen, R.id.iv_islook);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    /**
     * Wraps the checked exception of server.one so that the query can be used inside a waitUntil
     * lambda.
     */
    private boolean exists(String sql) {
        try {
            return server.one(sql) != null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

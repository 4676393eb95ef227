/*
 * Drives LoginActivity under Robolectric against a server whose tables each test edits or queries
 * through server. It checks the update prompt, the login input checks, the device binding and the
 * remembered credentials. Most tests begin with startLogin, which waits until the version check
 * has answered with no update before any field is typed. The update tests instead set IsUpdate
 * first and wait for the new-version dialog. logIn fills both fields and the agreement box and
 * then clicks login, and exists turns a server query into a boolean that waitUntil can poll.
 */
package lorletro.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;

import java.io.File;

import lorletro.pro.activity.idcontrol.IdcontrolActivity;
import lorletro.pro.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

    /**
     * Waits for the no-update toast, so the version check has answered before the caller types
     * anything or waits for a later toast.
     */
    private LoginActivity startLogin() {
        LoginActivity login = start(LoginActivity.class);
        waitForToast(string(R.string.no_update));
        return login;
    }

    /**
     * Sets the agreement box on every call, so a call with agree false clears a box that an
     * earlier call in the same test left ticked.
     */
    private static void logIn(LoginActivity login, String user, String pwd, boolean agree) {
        type(login, R.id.txtusername, user);
        type(login, R.id.txtpassword, pwd);
        ((CheckBox) login.findViewById(R.id.chk_xieyi)).setChecked(agree);
        click(login, R.id.bt_testlogin_login);
    }

    @Test
    public void newVersionIsDownloadedAndRefusedByThePackageCheck() throws Exception {
        // Marking the app version as needing an update makes the login screen show the new-version
        // dialog instead of the no-update toast.
        server.update("UPDATE app_version SET IsUpdate = TRUE WHERE AppName = 'XNZNPro'");
        LoginActivity login = start(LoginActivity.class);
        AlertDialog update = waitForDialog(string(R.string.discover_new_version));
        // The dialog message is the version text stored for the app, shown as it is.
        assertEquals("1.1：修复了已知问题", shadowOf(update).getMessage().toString());

        press(update, DialogInterface.BUTTON_POSITIVE);
        AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
        // The download dialog reports progress in its text view, so its text is polled until it
        // reads as complete.
        waitUntil(() -> string(R.string.download_is_complete).equals(text(download, R.id.textView)));
        // After the download completes, no apk file is left in external storage and no screen is
        // started. The test name calls this the package check refusing the file.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "XNZNPro.apk").exists());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void exitOnTheUpdateDialogClosesLogin() throws Exception {
        server.update("UPDATE app_version SET IsUpdate = TRUE WHERE AppName = 'XNZNPro'");
        LoginActivity login = start(LoginActivity.class);
        // The negative button of the update dialog finishes the login screen rather than carrying
        // on without the update.
        press(waitForDialog(string(R.string.discover_new_version)), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(login.isFinishing());
    }

    @Test
    public void logInOpensTheAccountListBindsTheDeviceAndRemembers() throws Exception {
        // A fixed device id lets the later query find the pro_device row that this login binds.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId("860000000000001");
        LoginActivity login = startLogin();
        ((CheckBox) login.findViewById(R.id.chkpassword)).setChecked(true);
        logIn(login, "13800000001", "123456", true);
        // The account list is started only after the server answers, so the test peeks until an
        // Intent is present and then reads it with next.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent accounts = next(login);
        assertOpened(IdcontrolActivity.class, accounts);
        assertEquals("login", accounts.getStringExtra("mode"));
        // The device row is polled, because the test does not rely on it being written before the
        // account list opens.
        waitUntil(() -> exists("SELECT * FROM pro_device WHERE Device_Id = '860000000000001'"));

        // A fresh login screen reads back the remembered user and password.
        LoginActivity again = startLogin();
        assertEquals("13800000001", text(again, R.id.txtusername));
        assertEquals("123456", text(again, R.id.txtpassword));
    }

    @Test
    public void logInRefusesMissingFieldsAndAWrongPassword() {
        LoginActivity login = startLogin();
        // Each attempt adds one more valid input, so each toast shows the first check that still
        // fails: empty account, empty password, unticked agreement, then the server's
        // wrong-password answer.
        logIn(login, "", "", true);
        waitForToast(string(R.string.enter_account));
        logIn(login, "13800000001", "", true);
        waitForToast(string(R.string.enter_pwd));
        logIn(login, "13800000001", "123456", false);
        waitForToast(string(R.string.agree_agreement));
        logIn(login, "13800000001", "654321", true);
        waitForToast("用户名或密码错误");
        // None of the refused attempts started another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Wraps the checked exception of server.one so that the lambda given to waitUntil can call it.
     * A null row means no match.
     */
    private boolean exists(String sql) {
        try {
            return server.one(sql) != null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

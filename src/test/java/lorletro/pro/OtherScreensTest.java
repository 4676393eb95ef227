/*
 * Covers three screens outside the main flow: BillActivity's list and refresh, Main2Activity's web
 * page, and MobileInfoBuildActivity, which saves a phone number for the account in the session.
 * mobileInfo starts the last screen with phone, IMEI and creator extras, types the number and
 * saves it. Each test then checks the toast, the finishing of the screen and the mobile_info rows.
 * The leaving test holds server's lock so that the answer cannot arrive before the screen is
 * destroyed, and checks that the progress dialog closed with the screen.
 */
package lorletro.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.webkit.WebView;

import lorletro.pro.activity.bill.BillActivity;
import lorletro.pro.activity.login.MobileInfoBuildActivity;
import lorletro.pro.activity.other.Main2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest extends AppTestBase {

    @Test
    public void theBillListHasItsFooterStickyHeadersAndAPullToRefreshThatStops() throws Exception {
        BillActivity bill = start(BillActivity.class);
        StickyListHeadersListView list = bill.findViewById(R.id.billlist);
        // The screen adds one footer view and turns on sticky headers itself.
        assertEquals(1, list.getFooterViewsCount());
        assertTrue(list.areHeadersSticky());

        SwipeRefreshLayout refresh = bill.findViewById(R.id.refresh_layout);
        pull(refresh);
        // The refresh starts on the pull and ends within one second of idle time.
        assertTrue(refresh.isRefreshing());
        idleFor(1000);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void theVideoPageOpensItsHtml() {
        Main2Activity page = start(Main2Activity.class);
        // The page is loaded as data rather than from a URL, so getLastLoadData holds the HTML
        // that carries the video link.
        String html = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadData().data;
        assertTrue(html.contains("http://video.example/wmv/4.wmv"));
        // The player is written by the page's script.
        assertTrue(((WebView) page.findViewById(R.id.webview)).getSettings().getJavaScriptEnabled());
    }

    private MobileInfoBuildActivity mobileInfo() {
        // The extras give the number, IMEI and creator for the saved row. The typed number repeats
        // the phoneno extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobileInfoBuildActivity.class);
        intent.putExtra("phoneno", "13800000001");
        intent.putExtra("MobileIMEI", "860000000000001");
        intent.putExtra("creator", "x6user01");
        MobileInfoBuildActivity screen = start(MobileInfoBuildActivity.class, intent);
        type(screen, R.id.editxt_fadmin_mobile, "13800000001");
        click(screen, R.id.edt_reg_save);
        return screen;
    }

    @Test
    public void theMobileInformationIsStoredForTheSelectedAccount() throws Exception {
        farmSession("x6user01");
        MobileInfoBuildActivity screen = mobileInfo();
        // A successful save shows this toast and finishes the screen.
        waitForToast("保存成功,请重新登录。");
        assertTrue(screen.isFinishing());
        // Exactly one registered row matches the typed number, the IMEI and the creator.
        assertEquals(1, rows("SELECT * FROM mobile_info WHERE Registered AND PhoneNumber = '13800000001'"
                + " AND MobileIMEI = '860000000000001' AND Creator = 'x6user01'").size());
        // The unregistered row is polled rather than counted at once.
        waitUntil(() -> rows("SELECT * FROM mobile_info WHERE NOT Registered").size() == 1);
    }

    @Test
    public void leavingWithANumberTypedSendsItAndReleasesTheDialogWithTheScreen() throws Exception {
        farmSession("x6user01");
        ActivityController<MobileInfoBuildActivity> controller = Robolectric.buildActivity(MobileInfoBuildActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MobileInfoBuildActivity.class).putExtra("creator", "x6user01")).setup();
        MobileInfoBuildActivity screen = controller.get();
        type(screen, R.id.editxt_fadmin_mobile, "13800000001");
        // Back with a number typed asks before leaving. Confirming sends the number and finishes
        // the screen.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The stand-in answers only once the screen is gone: the test holds its store meanwhile.
        synchronized (server) {
            press(waitForDialog("退出"), DialogInterface.BUTTON_POSITIVE);
            assertTrue(screen.isFinishing());
            // The latest dialog after confirming is the save's progress dialog, which must close
            // when the screen is destroyed.
            Dialog progress = ShadowDialog.getLatestDialog();
            controller.pause().stop().destroy();
            assertFalse(progress.isShowing());
        }
        // The save toast can appear only after the lock is released.
        waitForToast("保存成功,请重新登录。");
    }

    @Test
    public void withoutAnAccountTheMobileInformationIsRefused() throws Exception {
        // proSession sets no farm account, so the save is refused and the screen still finishes.
        proSession();
        MobileInfoBuildActivity screen = mobileInfo();
        waitForToast("保存失败!");
        assertTrue(screen.isFinishing());
    }
}

/*
 * Drives MainActivity and the screens reached from its tabs under Robolectric. Each test sets a
 * session with farmSession for a named user, and the role's menus load from the server into the
 * static APIContants.authList. main() starts the screen and waits until authList is non-null,
 * which signals that the menus have arrived. Tests that switch farm set authList to null first, so
 * the same wait covers the reload. visibleTab finds the fragment of a type that is on show, and
 * shownImage reads back the drawable resource an ImageView was decoded from, so tab state is
 * checked by its icon.
 */
package lorletro.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;

import java.lang.reflect.Field;
import java.util.List;

import lorletro.pro.activity.CheckCow.GroupSelectActivity;
import lorletro.pro.activity.MainActivity;
import lorletro.pro.activity.TestMainActivity;
import lorletro.pro.activity.address.AddressActivity;
import lorletro.pro.activity.idcontrol.IdcontrolActivity;
import lorletro.pro.activity.login.LoginActivity;
import lorletro.pro.activity.report.H5proActivity;
import lorletro.pro.activity.report.ReportActivity;
import lorletro.pro.activity.tq.TqInsertActivity;
import lorletro.pro.application.MyApplication;
import lorletro.pro.bean.APIContants;
import lorletro.pro.fragment.MineFragment;
import lorletro.pro.fragment.ToolsFragment;
import lorletro.pro.fragment.WorkFragment;
import lorletro.pro.util.ActivityCollector;
import lorletro.pro.util.LanguageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppTestBase {

    /**
     * authList is static, so a value left by an earlier screen would end this wait at once. Tests
     * that change farm clear it before waiting.
     */
    private MainActivity main() {
        MainActivity main = start(MainActivity.class);
        waitUntil(() -> APIContants.authList != null);
        return main;
    }

    /**
     * Needs the ImageView to hold a BitmapDrawable, since any other drawable makes the cast throw.
     * Returns the resource id the bitmap was created from, for comparison with R.drawable values.
     */
    private static int shownImage(View screen, int id) {
        ImageView image = screen.findViewById(id);
        return shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    /**
     * Hidden fragments of the same type are skipped, so only the tab on show counts. If none is
     * shown, the AssertionError fails the test with the type's name.
     */
    private static View visibleTab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && !fragment.isHidden()) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    @Test
    public void theMainScreenLoadsTheRolesMenusAndSwitchesTabs() throws Exception {
        // x6user01's role yields four menu entries and the first farm's name. The tools tab is
        // selected at start, as its enabled icon shows.
        farmSession("x6user01");
        MainActivity main = main();
        assertEquals(4, APIContants.authList.size());
        assertEquals("示例一牧场", text(main, R.id.farmname));
        assertEquals(R.drawable.tools_enable, shownImage(main.getWindow().getDecorView(), R.id.tab_tools));

        // Each tab click changes which fragment is visible and which bottom icon is in its
        // selected form. Returning to tools puts the mine icon back to unselected.
        click(main, R.id.frame_home);
        assertNotNull(visibleTab(main, WorkFragment.class));
        assertEquals(R.drawable.home_enable, shownImage(main.getWindow().getDecorView(), R.id.tab_work));
        click(main, R.id.frame_history);
        assertNotNull(visibleTab(main, MineFragment.class));
        assertEquals(R.drawable.main_bottombar_select_mine, shownImage(main.getWindow().getDecorView(), R.id.tab_log));
        click(main, R.id.frame_tools);
        assertEquals(R.drawable.main_bottombar_unselect_mine, shownImage(main.getWindow().getDecorView(), R.id.tab_log));

        // Back on the main screen asks before exiting, and confirming finishes the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        press(waitForDialog(string(R.string.exit)), DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRoleWithoutMenusIsSentBackToLogin() throws Exception {
        farmSession("x6user01");
        // Role 9 has no menus, so the screen shows a toast and opens login instead of loading the
        // tabs.
        APIContants.UserFarmRoleId = "9";
        MainActivity main = start(MainActivity.class);
        waitForToast("该角色没有任何权限");
        assertOpened(LoginActivity.class, next(main));
    }

    @Test
    public void theToolsTabOpensItsScreensAndReloadsForAnotherFarm() throws Exception {
        farmSession("x6user01");
        MainActivity main = main();
        // The farm picker opens in main mode. Its Intent is kept so that a result can be delivered
        // to it later.
        click(main, R.id.ll_farm_select);
        Intent select = next(main);
        assertOpened(IdcontrolActivity.class, select);
        assertEquals("main", select.getStringExtra("mode"));

        click(main, R.id.ll_h5pro);
        Intent h5 = next(main);
        // The URL carries the session key, data source, child flag, farm code, role and farm id of
        // x6user01's session, in that order.
        assertEquals("http://h5pro.example/home/Login?LogKeyPro=k1_1&DataSource=1&IsChild=0&FarmCode=F101"
                + "&UserFarmRoleId=1&Farm_Id=101", h5.getStringExtra("url"));
        H5proActivity page = start(H5proActivity.class, h5);
        assertEquals(h5.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // A volume key is not handled as back and leaves the web page open.
        page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(page.isFinishing());
        click(main, R.id.ll_h5pro_tq);
        // The TQ page uses the same query followed by a relative url parameter.
        assertTrue(next(main).getStringExtra("url").endsWith("&Farm_Id=101&url=../TQTaskEnd/Menu"));
        click(main, R.id.ll_check_report);
        assertOpened(ReportActivity.class, next(main));
        click(main, R.id.ll_contract);
        assertOpened(AddressActivity.class, next(main));
        click(main, R.id.ll_insert_tq);
        assertOpened(TqInsertActivity.class, next(main));
        click(main, R.id.ll_check_cow);
        // The stocktake screen opens only after a server call, so the test waits for its Intent.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertOpened(GroupSelectActivity.class, next(main));
        // Starting the stocktake leaves farm 101 open, as one unclosed row.
        assertEquals(1, rows("SELECT * FROM di_farm WHERE Farm_Id = 101 AND NOT Closed").size());

        // Switching the session to x6user02 and returning result code 202 to the picker request
        // makes the screen reload its menus and farm name. Clearing authList first lets the wait
        // see the reload rather than the old list.
        farmSession("x6user02");
        APIContants.authList = null;
        shadowOf(main).receiveResult(select, 202, null);
        waitUntil(() -> APIContants.authList != null);
        assertEquals(2, APIContants.authList.size());
        // The name is read from the tools fragment on show after the reload.
        assertEquals("示例二牧场", text(visibleTab(main, ToolsFragment.class), R.id.farmname));

        // Logging out opens login and finishes the main screen.
        click(main, R.id.ll_log_out);
        assertOpened(LoginActivity.class, next(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void theWorkTabGatesTheStocktakeShowsTheGridAndTheBanner() throws Exception {
        // x6user02's role gives the work tab these four tools. Stocktake (tools2) is refused with
        // a toast, while the contact tool opens the address book.
        farmSession("x6user02");
        MainActivity main = main();
        click(main, R.id.frame_home);
        View work = visibleTab(main, WorkFragment.class);
        assertEquals(string(R.string.pro_report), text(work, R.id.tv_tools1));
        assertEquals(string(R.string.check_cow), text(work, R.id.tv_tools2));
        assertEquals(string(R.string.farm_contact), text(work, R.id.tv_tools3));
        assertEquals(string(R.string.check_cow_report), text(work, R.id.tv_tools4));
        work.findViewById(R.id.ll_tools2).performClick();
        waitForToast(string(R.string.not_have_permission));
        work.findViewById(R.id.ll_tools3).performClick();
        assertOpened(AddressActivity.class, next(main));

        // The custom grid has eight entries. The work list card at index 1 holds the banner, whose
        // pager has four pages.
        assertEquals(8, ((RecyclerView) work.findViewById(R.id.rv_custom)).getAdapter().getItemCount());
        RollPagerView banner = (RollPagerView) card(work.findViewById(R.id.rv_work), 1).findViewById(R.id.roll_view_pager);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(4, pages.getAdapter().getCount());
        // The first banner page gets its image only once the pager has a child, so both conditions
        // are polled together.
        waitUntil(() -> pages.getChildCount() > 0 && ((ImageView) pages.getChildAt(0)).getDrawable() != null);

        SwipeRefreshLayout refresh = work.findViewById(R.id.swipe_refresh);
        // After a pull, the refresh indicator stops within one second of idle time.
        pull(refresh);
        idleFor(1000);
        assertFalse(refresh.isRefreshing());

        // Switching back to x6user01 through the picker result turns stocktake on for the work
        // tab.
        work.findViewById(R.id.ll_farm_select).performClick();
        Intent select = next(main);
        farmSession("x6user01");
        shadowOf(main).receiveResult(select, 202, null);
        waitUntil(() -> APIContants.authList != null);
        click(main, R.id.frame_home);
        // The work tab is looked up again after the reload before its stocktake tool is clicked.
        visibleTab(main, WorkFragment.class).findViewById(R.id.ll_tools2).performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertOpened(GroupSelectActivity.class, next(main));
    }

    @Test
    public void aStocktakeStartAnswerThatComesAfterLeavingOrCannotBeReadCrashesNothing() throws Exception {
        farmSession("x6user01");
        // Built with a controller rather than start so that the test can pause, stop and destroy
        // it itself.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity left = controller.get();
        waitUntil(() -> APIContants.authList != null);
        click(left, R.id.frame_home);
        View leftWork = visibleTab(left, WorkFragment.class);
        // The stand-in answers only once the screen is gone: the test holds its store meanwhile.
        synchronized (server) {
            // Three requests go out while the server's lock is held: stocktake from the work tab,
            // stocktake from the tools tab, and a refresh. All are answered only after the screen
            // is destroyed.
            leftWork.findViewById(R.id.ll_tools2).performClick();
            left.findViewById(R.id.ll_check_cow).performClick();
            pull(leftWork.findViewById(R.id.swipe_refresh));
            controller.pause().stop().destroy();
        }
        // Once the late answers have arrived, the test only requires that nothing crashed and that
        // the screen is gone from both activity lists.
        waitForAnswers();
        idleFor(1000);
        // MyApplication keeps its list in a private static field named activities, which is read
        // here by reflection. ActivityCollector's list is public.
        Field registered = MyApplication.class.getDeclaredField("activities");
        registered.setAccessible(true);
        assertFalse(((List<?>) registered.get(null)).contains(left));
        assertFalse(ActivityCollector.activities.contains(left));

        MainActivity main = main();
        // From here every request is answered with an empty body, which both stocktake paths
        // report as a data error.
        answerEveryRequestWith("");
        click(main, R.id.ll_check_cow);
        waitForToast(string(R.string.net_data_error));
        click(main, R.id.frame_home);
        // Resetting the toasts makes the second wait need a new error toast from the work tab
        // rather than match the first one.
        ShadowToast.reset();
        visibleTab(main, WorkFragment.class).findViewById(R.id.ll_tools2).performClick();
        waitForToast(string(R.string.net_data_error));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theMineTabShowsTheUserSwitchesTheLanguageAndLogsOut() throws Exception {
        farmSession("x6user01");
        MainActivity main = main();
        click(main, R.id.frame_history);
        View mine = visibleTab(main, MineFragment.class);
        assertEquals("张三", text(mine, R.id.tv_truename));
        assertEquals("13800000001", text(mine, R.id.tv_phone));

        // Item 1 of the language dialog sets Chinese. The screen then restarts MainActivity with a
        // new Intent and finishes the old one.
        mine.findViewById(R.id.bt_change_language).performClick();
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertEquals("zh", LanguageUtil.getAppLocale(RuntimeEnvironment.getApplication()).getLanguage());
        Intent restart = next(main);
        assertOpened(MainActivity.class, restart);
        assertTrue(main.isFinishing());
        MainActivity chinese = start(MainActivity.class, restart);
        // The restarted screen shows the stocktake label in the new language. The label is the
        // first child of the tool's layout.
        assertEquals("牛只盘点", ((android.widget.TextView) ((android.view.ViewGroup) chinese.findViewById(R.id.ll_check_cow)).getChildAt(0)).getText().toString());

        click(chinese, R.id.frame_history);
        // Auto follows the system's language (English here), not the app's current Chinese.
        visibleTab(chinese, MineFragment.class).findViewById(R.id.bt_change_language).performClick();
        idle();
        // Item 0 is the automatic choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertEquals("en", LanguageUtil.getAppLocale(RuntimeEnvironment.getApplication()).getLanguage());
        // Cancelling the account opens login.
        click(chinese, R.id.ll_cancellation);
        assertOpened(LoginActivity.class, next(chinese));
    }

    @Test
    public void theTestPageLoadsTheSessionsPageAndReloadsForAnotherFarm() throws Exception {
        farmSession("x6user01");
        // TestMainActivity loads the H5 login URL built from the session as soon as it starts.
        TestMainActivity page = start(TestMainActivity.class);
        WebView web = page.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://h5.example/home/Login?LogKeyPro=k1_1&DataSource=1"));
        page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(page.isFinishing());
        // The floating button opens the farm picker in main mode.
        click(page, R.id.fab);
        Intent select = next(page);
        assertEquals("main", select.getStringExtra("mode"));
        farmSession("x6user02");
        // Returning 202 with x6user02's session reloads the page with farm 102 at the end of the
        // URL.
        shadowOf(page).receiveResult(select, 202, null);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("&Farm_Id=102"));
        ShadowToast.reset();
    }
}

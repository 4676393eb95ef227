package lorletro.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import lorletro.pro.bean.APIContants;
import lorletro.pro.util.ClickUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Starts the stand-in server for each test and points the HTTP proxy setting at it, as a device's
 * Wi-Fi proxy would; gives the screens the phone permissions a user grants.
 */
public abstract class AppTestBase {
    protected StandInServer server;

    @Before
    public void startStandIn() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        // The clock starts again with each test, the last tap of an earlier test must not count.
        Field lastClick = ClickUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
    }

    @After
    public void stopStandIn() {
        server.stop();
        if (broken != null) {
            broken.stop(0);
        }
    }

    private HttpServer broken;

    /**
     * Points the proxy setting at a server that answers every request with this body and 200;
     * returns its port, for an address typed by the user (which the proxy setting leaves out).
     */
    protected int answerEveryRequestWith(String body) throws Exception {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        broken.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        broken.start();
        System.setProperty("http.proxyPort", String.valueOf(broken.getAddress().getPort()));
        OkHttpUtils.getOkHttpClient().connectionPool().evictAll();
        return broken.getAddress().getPort();
    }

    /** Waits until OkHttp has no request running, then runs what their answers posted. */
    protected static void waitForAnswers() {
        waitUntil(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
    }

    /** A Pro session as log in leaves it: the Pro user's key and credentials. */
    protected void proSession() throws Exception {
        server.update("MERGE INTO pro_session (LogKeyPro, ProUser_Id) KEY (LogKeyPro) VALUES ('k1_1', 1)");
        APIContants.LogKeyPro = "k1_1";
        APIContants.User_LogName = "13800000001";
        APIContants.User_LogPwd = "123456";
        APIContants.User_TrueName = "张三";
        APIContants.PhoneNumber = "13800000001";
        APIContants.loginKey = "";
    }

    /**
     * A farm session as selecting a bound account leaves it: x6user01 (farm 101, company 1, role 1)
     * or x6user02 (farm 102, company 2, role 2).
     */
    protected void farmSession(String user) throws Exception {
        proSession();
        Map<String, Object> account = server.one("SELECT * FROM x6_user u JOIN x6_farm f ON u.Farm_Id = f.Farm_Id"
                + " WHERE UserName = ?", user);
        String key = "fk_" + account.get("X6User_Id");
        server.update("MERGE INTO x6_session (LogKey, X6User_Id, Farm_Id) KEY (LogKey) VALUES (?, ?, ?)",
                key, account.get("X6User_Id"), account.get("Farm_Id"));
        APIContants.loginKey = key;
        APIContants.API_BASE = "1".equals(account.get("DataSource")) ? "http://api-main.example:8020/"
                : "http://203.0.113.10:8004/AppNew20/";
        APIContants.DataSource = String.valueOf(account.get("DataSource"));
        APIContants.IsChild = "0";
        APIContants.FarmId = String.valueOf(account.get("Farm_Id"));
        APIContants.FarmCode = String.valueOf(account.get("FarmCode"));
        APIContants.FarmName = String.valueOf(account.get("FarmName"));
        APIContants.UserFarmRoleId = String.valueOf(account.get("UserFarmRoleId"));
        APIContants.authList = null;
    }

    /** The rows of a query on the stand-in's store, for checks of what it holds. */
    protected List<Map<String, Object>> rows(String sql, Object... args) {
        try {
            return server.query(sql, args);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper until the condition holds, as answers of the stand-in arrive. A screen
     * between two loads (a list emptied before its rows come back) may make the condition throw;
     * it is asked again, and its last exception is thrown if it never holds.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        RuntimeException last = null;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
                last = null;
            } catch (RuntimeException e) {
                last = e;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        if (last != null) {
            throw last;
        }
        fail("condition not reached in 10 s");
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The next screen the activity opened; fails when it opened none. */
    protected static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            fail("no screen was opened");
        }
        return intent;
    }

    protected static void assertOpened(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(final String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for an alert dialog with this title and returns it. */
    protected static AlertDialog waitForDialog(final String title) {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a button of a dialog. */
    protected static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    /** What a pull on the list does: the spinner shows and the layout's refresh listener runs. */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row of a list at this position, laid out as on a 480 x 800 screen. */
    protected static View card(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void type(android.app.Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }
}

package lorletro.pro.util;

import android.os.SystemClock;

/**
 * Tells a repeated tap or key press from a new one.
 */
public class ClickUtil {
    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime = -MIN_INTERVAL;

    /**
     * True when the previous call was less than a second ago.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        return fast;
    }
}

package lorletro.pro.util;

import android.util.Log;

import lorletro.pro.bean.APIContants;

/**
 * Debug log of the app, written only while APIContants.DEBUG is on.
 */
public class LogUtil {
    private static final String TAG = "lorletro.pro";

    public static void log(String message) {
        if (APIContants.DEBUG) {
            Log.i(TAG, String.valueOf(message));
        }
    }
}

package lorletro.pro.util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Window style of the full-screen pages: the status bar is drawn over the page background.
 */
public class ActivityStyle {
    public static void apply(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}

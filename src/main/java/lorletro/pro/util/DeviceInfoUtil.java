package lorletro.pro.util;

import android.content.Context;
import android.provider.Settings;

/**
 * The number that identifies this device to the update server.
 */
public class DeviceInfoUtil {
    public static String getDeviceNumber(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

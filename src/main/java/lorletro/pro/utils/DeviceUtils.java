package lorletro.pro.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The device's identifiers: SDK level, IMEI and, for dual-SIM phones, both IMEIs and the MEID.
 */
public class DeviceUtils {
    public static int getSdkVersion(Context context) {
        return Build.VERSION.SDK_INT;
    }

    public static String getImei(Context context) {
        return telephony(context).getDeviceId();
    }

    /**
     * Keys imei1, imei2 and meid; a value is null where the phone has none.
     */
    public static Map<String, String> getImeiAndMeid(Context context) {
        TelephonyManager tm = telephony(context);
        Map<String, String> map = new HashMap<String, String>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            map.put("imei1", tm.getImei(0));
            map.put("imei2", tm.getImei(1));
            map.put("meid", tm.getMeid(0));
        } else {
            map.put("imei1", tm.getDeviceId());
        }
        return map;
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}

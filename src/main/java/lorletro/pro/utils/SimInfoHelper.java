/*
 * Passes on what the TelephonyManager, fetched once in the constructor, reports about the SIM
 * card, the network and the line number; each getter returns its value unchanged, null included.
 */
package lorletro.pro.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * What the SIM card tells of itself.
 */
public class SimInfoHelper {
    private final TelephonyManager telephonyManager;

    public SimInfoHelper(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getNetworkOperator() {
        return telephonyManager.getNetworkOperator();
    }

    public String getSimSerialNumber() {
        return telephonyManager.getSimSerialNumber();
    }

    /**
     * This is the card issuer's MCC plus MNC, which can differ from getNetworkOperator while the
     * phone is roaming.
     */
    public String getSimCode() {
        return telephonyManager.getSimOperator();
    }

    public String getPhoneNumber() {
        return telephonyManager.getLine1Number();
    }
}

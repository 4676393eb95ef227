/*
 * Reads the phone's addresses and connection type for the given context: the IP and hardware
 * addresses come from Java's network interface list, the MAC address from the Wi-Fi service, and
 * the type from the connectivity service.
 */
package lorletro.pro.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The phone's network addresses and connection.
 */
public class MobileInfoHelper {
    private final Context context;

    public MobileInfoHelper(Context context) {
        this.context = context;
    }

    /**
     * The first IPv4 address that is not the loopback, or null.
     */
    public String getIpAddress() {
        try {
            // Interfaces and their addresses are taken in the order the system lists them, and the
            // first non-loopback IPv4 address wins; with Wi-Fi and mobile data both up, the result
            // depends on that order. Any exception while listing is printed and yields null.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getMacAddress() {
        // The Wi-Fi service is fetched from the application context rather than from the context
        // this helper holds.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        return info == null ? null : info.getMacAddress();
    }

    /**
     * The hardware address of the Wi-Fi interface as hex pairs, or null.
     */
    public String getHardwareAddress() {
        try {
            NetworkInterface nif = NetworkInterface.getByName("wlan0");
            byte[] mac = nif == null ? null : nif.getHardwareAddress();
            if (mac == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                // Each byte becomes two upper-case hex digits, negative bytes included (0xAB
                // prints AB). A colon goes before every pair but the first, so {0x0A, 0xAB} gives
                // 0A:AB.
                sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? null : info.getTypeName();
    }
}

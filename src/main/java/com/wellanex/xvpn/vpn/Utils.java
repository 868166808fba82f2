/*
 * Holds static helpers for the VPN code. They cover package-name checks, a device identifier
 * string built from four system identifiers, a fixed list of package names and a fixed DNS list.
 * They also forward log lines through a static callback, and check whether the service's
 * ":xVPNService" process is running, which VPNMonitor relies on. isDebug and loggerCallback are
 * shared state, written only through VPNManager's static setters. Each identifier getter turns a
 * null result into an empty string so the joined identifier never contains "null". Two of them
 * also do this for a SecurityException.
 */
package com.wellanex.xvpn.vpn;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Utils {
    /**
     * Written and read only through VPNManager.setDebug and VPNManager.isDebug.
     */
    static boolean isDebug = false;
    /**
     * Null until VPNManager.setLoggerCallback runs; while null, d and i drop every message.
     */
    static ILoggerCallback loggerCallback;

    public static boolean isEmpty(String original) {
        // Both null and "" count as empty; a string of spaces does not.
        return original == null || original.length() == 0;
    }

    /**
     * Exact, case-sensitive match against five package names; a null packageName throws
     * NullPointerException, as in the other package checks.
     */
    public static boolean isLiveMe(String packageName) {
        return packageName.equals("com.plusme.live") || packageName.equals("com.cmcm.live") || packageName.equals("com.europe.live") || packageName.equals("com.highlive.live") || packageName.equals("com.alive.android");
    }

    public static boolean isYouTuBe(String packageName) {
        return packageName.equals("com.google.android.youtube");
    }

    public static boolean isGoogleCamera(String packageName) {
        return packageName.equals("com.google.android.GoogleCamera");
    }

    public static boolean isGoogleChrome(String packageName) {
        return packageName.equals("com.android.chrome");
    }

    public static boolean isKuaiShou(String packageName) {
        return packageName.equals("com.smile.gifmaker");
    }

    /**
     * Joins the four identifiers in a fixed order with "||". An unavailable one becomes empty but
     * its separators stay, so with only the Android ID known the result is "||" + id + "||||".
     */
    public static String UUID(Context context) {
        return getImei(context) + "||" + getAndroidId(context) + "||" + getWlanId(context) + "||" + getBlueTooth();
    }

    private static String getImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei;
        // getDeviceId throws SecurityException when the phone-state permission is missing; that
        // case and a null result both yield "".
        try {
            imei = tm.getDeviceId();
        } catch (SecurityException e) {
            return "";
        }
        if (imei == null) {
            return "";
        }
        return imei;
    }

    private static String getAndroidId(Context context) {
        String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidID == null) {
            return "";
        }
        return androidID;
    }

    private static String getWlanId(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Only a null MAC address is mapped to "" here.
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String macAddress = wifiInfo.getMacAddress();
        if (macAddress == null) {
            return "";
        }
        return macAddress;
    }

    private static String getBlueTooth() {
        // getDefaultAdapter returns null on a device without Bluetooth, giving "".
        BluetoothAdapter bta = BluetoothAdapter.getDefaultAdapter();
        if (bta == null) {
            return "";
        }
        String address;
        try {
            // Reading the adapter address can throw SecurityException without the Bluetooth
            // permission; it is mapped to "" like a null address.
            address = bta.getAddress();
        } catch (SecurityException e) {
            return "";
        }
        if (address == null) {
            return "";
        }
        return address;
    }

    static List<String> getAllowedApplications() {
        // A new mutable list of 19 package names is built on each call, so a caller may change it
        // without affecting later calls.
        List<String> ret = new ArrayList<>();
        ret.add("com.ss.android.ugc.aweme");
        ret.add("com.zhiliaoapp.musically");
        ret.add("com.tencent.mm");
        ret.add("com.tencent.mobileqq");
        ret.add("com.whatsapp");
        ret.add("com.whatsapp.w4b");
        ret.add("com.smile.gifmaker");
        ret.add("com.plusme.live");
        ret.add("com.cmcm.live");
        ret.add("com.europe.live");
        ret.add("com.highlive.live");
        ret.add("com.alive.android");
        ret.add("com.mingin.xhs");
        ret.add("org.telegram.messenger.web");
        ret.add("com.xingin.xhs");
        ret.add("com.ss.android.lark");
        ret.add("com.facebook.katana");
        ret.add("com.twitter.android");
        ret.add("com.ss.android.ugc.trill");
        return ret;
    }

    public static String[] getDnsServers() {
        // Returns a new one-element array on each call.
        return new String[]{"1.1.1.1"};
    }

    /**
     * d and i behave the same: both pass tag and message unchanged to the single log method, so
     * the level is not passed on.
     */
    public static void d(String tag, String message) {
        if (loggerCallback != null) {
            loggerCallback.log(tag, message);
        }
    }

    public static void i(String tag, String message) {
        if (loggerCallback != null) {
            loggerCallback.log(tag, message);
        }
    }

    public static boolean vPNProcessAlive(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = manager.getRunningAppProcesses();
        // getRunningAppProcesses can return null; that counts as the service not running.
        if (runningAppProcessInfos == null) {
            return false;
        }
        // The VPN service runs in its own ":xVPNService" process
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcessInfos) {
            if (Objects.equals(info.processName, context.getPackageName() + ":xVPNService")) {
                return true;
            }
        }
        return false;
    }
}

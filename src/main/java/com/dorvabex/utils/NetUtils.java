/*
 * Reports the active connection type, the operator name and the first IPv4 address. getNetworkType
 * takes the active network from ConnectivityManager: no connection, Wi-Fi, a non-mobile transport,
 * then mobile subtypes mapped to a generation. NetType pairs each result with a Chinese label for
 * display. The IP lookup walks the device's network interfaces directly.
 */
package com.dorvabex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

/**
 * 网络状态
 */
public class NetUtils {

    public enum NetType {
        NONE("无网络"),
        WIFI("WIFI"),
        NET_2G("2G"),
        NET_3G("3G"),
        NET_4G("4G"),
        NET_5G("5G"),
        UNKNOWN("未知");

        /**
         * Display label, e.g. 无网络 for NONE.
         */
        private final String des;

        NetType(String des) {
            this.des = des;
        }

        public String getDes() {
            return des;
        }
    }

    /**
     * 当前连接的网络类型
     */
    @SuppressWarnings("deprecation")
    public static NetType getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not connected also counts as NONE.
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetType.WIFI;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            // Other transports, such as Ethernet or Bluetooth, report UNKNOWN.
            return NetType.UNKNOWN;
        }
        // The subtype names the radio technology; types not listed, such as GSM or TD_SCDMA, fall
        // through to UNKNOWN.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetType.NET_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NetType.NET_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetType.NET_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetType.NET_5G;
            default:
                return NetType.UNKNOWN;
        }
    }

    /**
     * 运营商名称，取不到时返回 ""
     */
    public static String getOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        // Returns an empty string instead of null when there is no telephony service.
        return name == null ? "" : name;
    }

    /**
     * 本机第一个非回环 IPv4 地址，取不到时返回 ""
     */
    public static String getIpAddress(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return "";
            }
            // Collections.list copies each enumeration so for-each can be used; the first match in
            // interface order wins.
            for (NetworkInterface ni : Collections.list(interfaces)) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // A 4-byte raw address is IPv4; IPv6 addresses are 16 bytes and are skipped.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException ignored) {
        }
        // Reached when no interface has a non-loopback IPv4 address or listing them fails.
        return "";
    }
}

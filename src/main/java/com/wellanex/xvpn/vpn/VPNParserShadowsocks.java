package com.wellanex.xvpn.vpn;

import android.util.Base64;

import java.util.Map;

public class VPNParserShadowsocks {

    private static final String TAG = "vApp";

    // ss://
    static boolean __http_enable__ = true;
    static String __log_level__ = "error";
    static boolean __socks_5_enable__ = true;

    static void setLogLevel(String logLevel) {
        __log_level__ = logLevel;
    }

    // ss://base64(method:password)@host:port/?params#remark
    // ss://base64(method:password@host:port)#remark
    static Map<String,Object> parseSS(String url) throws Exception {

        url = url.replace('\n', ' ').trim();
        url = url.substring(url.startsWith("shadowsocks://") ? 14 : 5);

        // With "@", only the part before it is decoded and any text after a second "@" is dropped;
        // without "@", the part before "#" is decoded, and a link with neither throws, which
        // parse(String) turns into null.
        if (url.contains("@")) {
            String[] arr = url.split("@");
            url = new String(Base64.decode(arr[0], Base64.NO_WRAP)) + "@" + arr[1];
        } else {
            String[] arr = url.split("#");
            url = new String(Base64.decode(arr[0], Base64.NO_WRAP)) + "#" + arr[1];
        }

        String[] arr = url.split("#");
        if (arr.length != 2) return null;

        String remark = arr[1];

        arr = arr[0].split("@");
        if (arr.length != 2) return null;

        String[] methodPassword = arr[0].split(":");
        String[] hostPort = arr[1].split("[/?]")[0].split(":");
        // Every split must give exactly two parts, so a password containing ":" is rejected;
        // "aes-256-gcm:pw@h:8388/?p=1#Home" gives h, 8388 and Home, and method and password go no
        // further.
        if (methodPassword.length != 2 || hostPort.length != 2) return null;

        String addr = hostPort[0];
        int port = Integer.parseInt(hostPort[1]);

        return VPNParser.parse(__log_level__, __http_enable__, __socks_5_enable__, remark, addr, port, "ss");
    }
}

package com.wellanex.xvpn.vpn;

import android.util.Base64;

import java.util.Map;

public class VPNParserVless {

    private static final String TAG = "vApp";

    // vless://
    static boolean __http_enable__ = true;
    static String __log_level__ = "error";
    static boolean __socks_5_enable__ = true;

    static void setLogLevel(String logLevel) {
        __log_level__ = logLevel;
    }

    // vless://<uuid>@<host>:<port>?<params>#<remark>, or the part after the scheme Base64-encoded
    static Map<String,Object> parseVLESS(String url) throws Exception {

        url = url.substring(8);
        String[] arr = url.split("@");
        if (arr.length < 2) {
	        byte[] bytes = Base64.decode(url, Base64.DEFAULT);
            arr = new String(bytes).split("@");
        }
        if (arr.length < 2) return null;

        arr = arr[1].split("\\?");
        if (arr.length < 2) return null;

        String[] hostPort = arr[0].split(":");
        if (hostPort.length < 2) return null;
        String addr = hostPort[0];
        // A non-numeric port throws NumberFormatException to the caller, which parse(String) turns
        // into null.
        int port = Integer.parseInt(hostPort[1]);

        arr = arr[1].split("#");
        if (arr.length < 2) return null;

        String remark = arr[1];

        return VPNParser.parse(__log_level__, __http_enable__, __socks_5_enable__, remark, addr, port, "vless");
    }


}

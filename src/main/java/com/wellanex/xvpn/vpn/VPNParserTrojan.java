package com.wellanex.xvpn.vpn;

import java.util.Map;

public class VPNParserTrojan {

    private static final String TAG = "vApp";

    // trojan://
    static boolean __http_enable__ = true;
    static String __log_level__ = "error";
    static boolean __socks_5_enable__ = true;

    static void setLogLevel(String logLevel) {
        __log_level__ = logLevel;
    }

    // trojan://<password>@<host>:<port>?<params>#<remark>
    static Map<String,Object> parseTrojan(String url) throws Exception {

        url = url.replace('\n', ' ').trim();
        url = url.substring(9);

        String[] arr = url.split("@");
        if (arr.length < 2) return null;

        // Both "?" and a non-empty remark after "#" are needed, so "pw@h:443#Home" returns null.
        String[] tmp = arr[1].split("\\?");
        if (tmp.length < 2) return null;

        String[] hostPort = tmp[0].split(":");
        if (hostPort.length < 2) return null;

        String addr = hostPort[0];
        int port = Integer.parseInt(hostPort[1]);

        tmp = tmp[1].split("#");
        if (tmp.length < 2) return null;

        String remark = tmp[1];

        return VPNParser.parse(__log_level__, __http_enable__, __socks_5_enable__, remark, addr, port, "trojan");
    }
}

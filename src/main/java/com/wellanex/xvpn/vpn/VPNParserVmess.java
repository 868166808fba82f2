package com.wellanex.xvpn.vpn;

import android.util.Base64;

import java.util.Map;

import org.json.JSONObject;

public class VPNParserVmess {

    private static final String TAG = "vApp";

    // vmess://
    static boolean __http_enable__ = true;
    static String __log_level__ = "error";
    static boolean __socks_5_enable__ = true;

    static void setLogLevel(String logLevel) {
        __log_level__ = logLevel;
    }

    // vmess://base64(JSON config with "add", "port" and "remark" or "ps")
    static Map<String,Object> parseVMESS(String url) throws Exception {

        url = url.substring(8);
        byte[] decoded = Base64.decode(url, Base64.DEFAULT);
        JSONObject jsonObject = new JSONObject(new String(decoded));
        // A missing "add" or "port" throws JSONException; Android's getInt also accepts a numeric
        // string such as "443".
        String addr = jsonObject.getString("add");
        int port = jsonObject.getInt("port");

        // "remark" wins over "ps", and with neither the remark stays empty.
        String remark = "";
        if (jsonObject.has("remark")) {
            remark = jsonObject.getString("remark");
        } else if (jsonObject.has("ps")) {
            remark = jsonObject.getString("ps");
        }
        return VPNParser.parse(__log_level__, __http_enable__, __socks_5_enable__, remark, addr, port, "vmess");
    }
}

/*
 * Turns proxy share links and Base64 subscriptions into nested maps laid out as a proxy core's
 * JSON config, with log, inbounds, outbounds, stats, policy and routing sections. parse(String)
 * and parseSubscription pick a per-protocol parser by scheme prefix. That parser extracts host,
 * port and remark and calls the seven-argument parse, which assembles the sections. Routing comes
 * from GetRouting, which reads __router__, the geo flags and __repatriate__ at call time, so these
 * must be set before links are parsed. Parsed user rule lists are kept in static fields and reused
 * by later calls.
 */
package com.wellanex.xvpn.vpn;

import android.util.Base64;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VPNParser {

    private static final String TAG = "vApp";

    /**
     * Local listen ports for the HTTP and SOCKS inbounds, read through http_proxy_port() and
     * socks_proxy_port() when a config is built.
     */
    static int __http_proxy_port__ = 10809;
    static int __socks_proxy_port__ = 10880;

    /**
     * JSON array text of user rules, each an object with "type", "method" and "content";
     * GetRouting parses it again on every call while it is non-null.
     */
    static String __router__;
    /**
     * Results of the last successful parse of __router__, split by domain or IP and by proxy,
     * direct or block target; they stay null until one succeeds and keep their contents when a
     * later parse fails.
     */
    static List<String> __proxyDomainList__;
    static List<String> __directDomainList__;
    static List<String> __blockDomainList__;
    static List<String> __proxyIPList__;
    static List<String> __directIPList__;
    static List<String> __blockIPList__;

    /**
     * When true, the China geosite and geoip rules go to proxy and geolocation-!cn goes direct;
     * when false it is the other way round.
     */
    static boolean __repatriate__;

    static boolean __global_geosite_enable__;
    static boolean __global_geoip_enable__;
    static boolean __global_enable__;

    /**
     * The argument is stored inverted: setGlobalEnable(true) clears all three flags, so every
     * later GetRouting emits the port 0-65535 proxy rule and domainStrategy AsIs, while false
     * turns the geo rules back on.
     */
    static void setGlobalEnable(boolean enable) {
        __global_geosite_enable__ = !enable;
        __global_geoip_enable__ = !enable;
        __global_enable__ = !enable;
    }

    /**
     * VPNParserApp is not called here, so niuniu links keep their own log level.
     */
    static void setLogLevel(String logLevel) {
        VPNParserTrojan.setLogLevel(logLevel);
        VPNParserVless.setLogLevel(logLevel);
        VPNParserVmess.setLogLevel(logLevel);
        VPNParserShadowsocks.setLogLevel(logLevel);
    }

    /**
     * Builds a full config for one parsed link; routing is rebuilt from the current static rule
     * state on each call.
     */
    static Map<String, Object> parse(String logLevel,
                                     boolean http_enable,
                                     boolean socks_5_enable,
                                     String remark,
                                     String addr,
                                     int port,
                                     String protocol) {
        Map<String, Object> allConfig = new HashMap<>();

        Map<String,Object> logConfigMap = new HashMap<>();
        logConfigMap.put("loglevel", logLevel);
        allConfig.put("log", logConfigMap);

        HashMap<String, Object> routing = GetRouting();
        allConfig.put("routing", routing);

        List<Map<String,Object>> inboundsArr = new ArrayList<>();
        allConfig.put("inbounds", inboundsArr);

        // The empty stats object together with statsOutboundUplink and statsOutboundDownlink under
        // policy.system turns on per-outbound traffic counters in the core.
        Map<String,Object> statsMap = new HashMap<>();
        allConfig.put("stats", statsMap);

        Map<String,Object> policyMap = new HashMap<>();
        allConfig.put("policy", policyMap);

        Map<String,Object> systemMap = new HashMap<>();
        policyMap.put("system", systemMap);
        systemMap.put("statsOutboundUplink", true);
        systemMap.put("statsOutboundDownlink", true);

        if (http_enable) {

            Map<String,Object> httpConfig = new HashMap<>();
            httpConfig.put("listen", "127.0.0.1");
            httpConfig.put("protocol", "http");

            Map<String,Object> httpSettings = new HashMap<>();
            httpSettings.put("userLevel", 8);
            httpConfig.put("settings", httpSettings);

            httpConfig.put("tag", "http");
            httpConfig.put("port", http_proxy_port());

            inboundsArr.add(httpConfig);
        }

        if (socks_5_enable) {
            Map<String,Object> socksConfig = new HashMap<>();
            socksConfig.put("listen", "127.0.0.1");
            socksConfig.put("protocol", "socks");

            Map<String,Object> settingsMap = new HashMap<>();
            settingsMap.put("auth", "noauth");
            // udp lets the SOCKS inbound relay UDP; sniffing reads HTTP and TLS headers and
            // replaces the destination with the sniffed host, so domain rules can match even when
            // a client connects by IP.
            settingsMap.put("udp", true);
            socksConfig.put("settings", settingsMap);

            socksConfig.put("tag", "socks");
            socksConfig.put("port", socks_proxy_port());

            Map<String,Object> sniffingMap = new HashMap<>();
            socksConfig.put("sniffing", sniffingMap);
            sniffingMap.put("enabled", true);
            List<String> destOverride = new ArrayList<>();
            destOverride.add("http");
            destOverride.add("tls");
            sniffingMap.put("destOverride", destOverride);
            inboundsArr.add(socksConfig);
        }

        List<Map<String,Object>> outboundsArr = new ArrayList<>();
        allConfig.put("outbounds", outboundsArr);

        // Index 0 of outbounds is added as an empty map, followed by direct, block and dns-out in
        // that order; routing rules name their targets by the tags proxy, direct and block.
        Map<String,Object> proxy = new HashMap<>();
        outboundsArr.add(proxy);

        Map<String,Object> direct = new HashMap<>();
        direct.put("tag", "direct");
        direct.put("protocol", "freedom");
        outboundsArr.add(direct);

        Map<String,Object> blockMap = new HashMap<>();
        blockMap.put("tag", "block");
        blockMap.put("protocol", "blackhole");
        Map<String,Object> settingsMap = new HashMap<>();
        blockMap.put("settings", settingsMap);
        Map<String,Object> response = new HashMap<>();
        response.put("type", "http");
        settingsMap.put("response", response);
        outboundsArr.add(blockMap);

        Map<String,Object> dnsOut = new HashMap<>();
        dnsOut.put("tag", "dns-out");
        dnsOut.put("protocol", "dns");
        outboundsArr.add(dnsOut);

        // Link details sit at the top level beside the config sections; the protocol name, such as
        // "vmess" or "ss", is stored under key "xx".
        allConfig.put("remark", remark);
        allConfig.put("address", addr);
        allConfig.put("port", port);
        allConfig.put("xx", protocol);
        return allConfig;
    }

    /**
     * Dispatch is by case-sensitive scheme prefix. An unknown scheme, a thrown exception, or a
     * sub-parser returning null (making map.put throw) all yield null.
     */
    public static Map<String,Object> parse(String originUrl) { // original share URI
        try {
            if (originUrl.startsWith("vmess://")) {
                Map<String, Object> map = VPNParserVmess.parseVMESS(originUrl);
                // Each branch records the raw link under originUri, so the result carries the text
                // it came from.
                map.put("originUri", originUrl);
                return map;
            } else if (originUrl.startsWith("vless://")) {
                Map<String, Object> map = VPNParserVless.parseVLESS(originUrl);
                map.put("originUri", originUrl);
                return map;
            }
            else if (originUrl.startsWith("ss://") || originUrl.startsWith("shadowsocks://")) {
                Map<String, Object> map = VPNParserShadowsocks.parseSS(originUrl);
                map.put("originUri", originUrl);
                return map;
            }
            else if (originUrl.startsWith("trojan://")) {
                Map<String, Object> map = VPNParserTrojan.parseTrojan(originUrl);
                map.put("originUri", originUrl);
                return map;
            }
            else if (originUrl.startsWith("niuniu://")) {
                Map<String, Object> map = VPNParserApp.parseVLESS(originUrl);
                map.put("originUri", originUrl);
                return map;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Accepts an http subscription address, a single share link, or Base64 text that decodes to
     * one link per line. Returns null when the content is empty, is not Base64, or its first line
     * lacks a known prefix; otherwise returns a list, which is empty when no line parses.
     */
    public static List<Map<String,Object>> parseSubscription(String subscriptionUrl) {

        String content = subscriptionUrl;

        // Any string starting with "http", https included, is fetched with NetworkManager.GET and
        // its body goes through the Base64 path below.
        if (subscriptionUrl.startsWith("http")) {
            content = NetworkManager.GET(subscriptionUrl);
        } else {
            try {
                if (subscriptionUrl.startsWith("vmess://")) {
                    return Collections.singletonList(VPNParserVmess.parseVMESS(subscriptionUrl));
                } else if (subscriptionUrl.startsWith("vless://")) {
                    return Collections.singletonList(VPNParserVless.parseVLESS(subscriptionUrl));
                }
                else if (subscriptionUrl.startsWith("ss://") || subscriptionUrl.startsWith("shadowsocks://")) {
                    return Collections.singletonList(VPNParserShadowsocks.parseSS(subscriptionUrl));
                }
                else if (subscriptionUrl.startsWith("trojan://")) {
                    return Collections.singletonList(VPNParserTrojan.parseTrojan(subscriptionUrl));
                }
            } catch (Exception ex) {
                Log.i(TAG, "parse exception:" + ex);
            }
        }

        if (Utils.isEmpty(content)) return null;

        // Android's Base64.decode throws IllegalArgumentException on bad input; that input yields
        // null here.
        byte[] decoded;
        try {
            decoded = Base64.decode(content, Base64.DEFAULT);
        } catch (IllegalArgumentException ex) {
            Log.i(TAG, "decode exception:" + ex);
            return null;
        }
        if (decoded == null) return null;

        // Lines are split on "\n" only, so CRLF text leaves "\r" on each line; the ss and trojan
        // parsers trim it away.
        String[] lines = new String(decoded).split("\n");
        // split drops trailing empty strings, so the length is 0 only when the text is all
        // newlines, such as "\n\n"; empty text gives one empty line.
        if (lines.length == 0) {
            return null;
        }

        // Only the first line is checked, against bare prefixes without "://"; a first line
        // starting with niuniu is rejected here, though later niuniu lines are parsed.
        if (!(lines[0].startsWith("vmess")
                || lines[0].startsWith("vless")
                || lines[0].startsWith("ss")
                || lines[0].startsWith("trojan"))) {
            return null;
        }

        List<Map<String, Object>> ret = new ArrayList<>();
        // Blank or unrecognised lines parse to null and are skipped.
        for (String line : lines) {
            Map<String, Object> map = VPNParser.parse(line);
            if (map != null) {
                map.put("originUri", line);
                ret.add(map);
            }
        }
        return ret;
    }

    /**
     * Builds the routing section: user rules first, then either the geo rules or a catch-all proxy
     * rule, then the domain strategy. The core uses the first rule that matches, so user rules
     * take precedence over the geo defaults, and user domain rules come before user IP rules.
     */
    public static HashMap<String, Object> GetRouting() {
        HashMap<String, Object> routing = new HashMap<>();
        List<Map<String,Object>> ruleList = new ArrayList<>();

        // With __router__ null nothing is parsed and the stored lists, possibly null, are used as
        // they are.
        if (__router__ != null) {
            try {
                // Rules go into local lists that replace the static fields only after the whole
                // array is read; malformed text, or a rule missing type, method or content, throws
                // JSONException and keeps the previous lists.
                JSONArray rules = new JSONArray(__router__);
                List<String> proxyDomainList = new ArrayList<>();
                List<String> directDomainList = new ArrayList<>();
                List<String> forbiddenDomainList = new ArrayList<>();
                List<String> proxyIPList = new ArrayList<>();
                List<String> directIPList = new ArrayList<>();
                List<String> forbiddenIPList = new ArrayList<>();
                for (int i = 0; i < rules.length(); i++) {
                    JSONObject rule = rules.getJSONObject(i);
                    String ruleType = rule.getString("type");
                    String ruleMethod = rule.getString("method");
                    String ruleContent = rule.getString("content");
                    if (ruleType.equals("domain")) {
                        if (ruleMethod.equals("proxy")) {
                            proxyDomainList.add(ruleContent);
                        } else if (ruleMethod.equals("block")) {
                            forbiddenDomainList.add(ruleContent);
                        } else {
                            directDomainList.add(ruleContent);
                        }
                    } else {
                        if (ruleMethod.equals("proxy")) {
                            proxyIPList.add(ruleContent);
                        } else if (ruleMethod.equals("block")) {
                            forbiddenIPList.add(ruleContent);
                        } else {
                            directIPList.add(ruleContent);
                        }
                    }
                }
                __proxyDomainList__ = proxyDomainList;
                __directDomainList__ = directDomainList;
                __blockDomainList__ = forbiddenDomainList;
                __proxyIPList__ = proxyIPList;
                __directIPList__ = directIPList;
                __blockIPList__ = forbiddenIPList;
            } catch (JSONException e) {
                Utils.i(TAG, "Router is invalid:" + __router__);
            }
        }

        // Each non-empty list becomes one field rule carrying the whole list; null or empty lists
        // add nothing. Domains go proxy, direct, block, then IPs block, direct, proxy.
        if (__proxyDomainList__ != null && !__proxyDomainList__.isEmpty()) {
            Map<String,Object> ruleDict = new HashMap<>();
            ruleDict.put("type", "field");
            ruleDict.put("domain", __proxyDomainList__);
            ruleDict.put("outboundTag", "proxy");
            ruleList.add(ruleDict);
        }

        if (__directDomainList__ != null && !__directDomainList__.isEmpty()) {
            Map<String,Object> ruleDict = new HashMap<>();
            ruleDict.put("type", "field");
            ruleDict.put("domain", __directDomainList__);
            ruleDict.put("outboundTag", "direct");
            ruleList.add(ruleDict);
        }

        if (__blockDomainList__ != null && !__blockDomainList__.isEmpty()) {
            Map<String,Object> ruleDict = new HashMap<>();
            ruleDict.put("type", "field");
            ruleDict.put("domain", __blockDomainList__);
            ruleDict.put("outboundTag", "block");
            ruleList.add(ruleDict);
        }

        if (__blockIPList__ != null && !__blockIPList__.isEmpty()) {
            Map<String,Object> ruleDict = new HashMap<>();
            ruleDict.put("type", "field");
            ruleDict.put("ip", __blockIPList__);
            ruleDict.put("outboundTag", "block");
            ruleList.add(ruleDict);
        }

        if (__directIPList__ != null && !__directIPList__.isEmpty()) {
            Map<String,Object> ruleDict = new HashMap<>();
            ruleDict.put("type", "field");
            ruleDict.put("ip", __directIPList__);
            ruleDict.put("outboundTag", "direct");
            ruleList.add(ruleDict);
        }

        if (__proxyIPList__ != null && !__proxyIPList__.isEmpty()) {
            Map<String,Object> ruleDict = new HashMap<>();
            ruleDict.put("type", "field");
            ruleDict.put("ip", __proxyIPList__);
            ruleDict.put("outboundTag", "proxy");
            ruleList.add(ruleDict);
        }

        //
        // global proxy
        //
        if (__global_geosite_enable__) {
            Map<String,Object> ruleDict = new HashMap<>();
            ruleDict.put("type", "field");
            ruleDict.put("domain", new String[]{"geosite:cn"});
            if (!__repatriate__) {
                ruleDict.put("outboundTag", "direct");
            } else {
                ruleDict.put("outboundTag", "proxy");
            }
            ruleList.add(ruleDict);
        }

        // geoip:private is added as direct ahead of geoip:cn, so private addresses go direct
        // regardless of __repatriate__ unless an earlier user rule claims them.
        if (__global_geoip_enable__) {
            Map<String,Object> ruleDict = new HashMap<>();
            ruleDict.put("type", "field");
            ruleDict.put("ip", new String[]{"geoip:private"});
            ruleDict.put("outboundTag", "direct");
            ruleList.add(ruleDict);

            ruleDict = new HashMap<>();
            ruleDict.put("type", "field");
            ruleDict.put("ip", new String[]{"geoip:cn"});
            if (!__repatriate__) {
                ruleDict.put("outboundTag", "direct");
            } else {
                ruleDict.put("outboundTag", "proxy");
            }
            ruleList.add(ruleDict);
        }

        // With both geo flags on and __repatriate__ false the order is geosite:cn direct,
        // geoip:private direct, geoip:cn direct, geolocation-!cn proxy; with __repatriate__ true
        // the two cn rules and geolocation-!cn swap targets.
        if (__global_geoip_enable__ || __global_geosite_enable__) {
            Map<String,Object> ruleDict = new HashMap<>();
            ruleDict.put("type", "field");
            ruleDict.put("domain", new String[]{"geosite:geolocation-!cn"});
            if (!__repatriate__) {
                ruleDict.put("outboundTag", "proxy");
            } else {
                ruleDict.put("outboundTag", "direct");
            }
            ruleList.add(ruleDict);
        }

        // With both geo flags off, this rule on ports 0-65535 matches all remaining traffic and
        // sends it to proxy.
        if (!__global_geoip_enable__ && !__global_geosite_enable__) {
            Map<String,Object> ruleDict = new HashMap<>();
            ruleDict.put("type", "field");
            ruleDict.put("port", "0-65535");
            ruleDict.put("outboundTag", "proxy");
            ruleList.add(ruleDict);
        }

        // IPIfNonMatch makes the core resolve a domain that matched no domain rule and test its IP
        // against the IP rules; AsIs routes by the domain as given.
        if (__global_geoip_enable__ || __global_geosite_enable__) {
            routing.put("domainStrategy", "IPIfNonMatch");
        } else {
            routing.put("domainStrategy", "AsIs");
        }

        routing.put("rules", ruleList);
        return routing;
    }


    public static int http_proxy_port() {
        return __http_proxy_port__;
    }

    public static int socks_proxy_port() {
        return __socks_proxy_port__;
    }

}

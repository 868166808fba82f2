package com.wellanex.xvpn.vpn;

/**
 * Receives the library's log lines (Utils.d/i) once set through VPNManager.setLoggerCallback.
 */
public interface ILoggerCallback {
    void log(String tag, String message);
}

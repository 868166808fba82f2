package com.wellanex.xvpn.vpn;

/**
 * Status codes passed to connectionStatusDidChange; VPNManager and VPNMonitor use these same codes.
 */
public interface Callback {
    int K_Connected = 2;
    int K_Connecting = 1;
    int K_Disconnected = 3;
    int K_IDEL = 0;

    void connectionStatusDidChange(int status);

    void onPingResponse(int rtt, String uri);
}

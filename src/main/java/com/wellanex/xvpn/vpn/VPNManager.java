/*
 * Holds a process-wide singleton that controls XVPNService from the app side. startTunnel starts
 * the service with an intent carrying the URI and the stored settings. After that, commands go as
 * "vpn_service" broadcasts whose integer "action" picks the request: 1 stop, 2 status query, 3
 * ping, 4 statistics, 5 timeout. Replies come back as "vpn_app" broadcasts: 0 status, 3 ping
 * result, 4 traffic counters. Every status change passes through invokeCallback, which records
 * currentStatus, stops the monitor on disconnect, notifies the listener and starts any URI queued
 * by changeURL. setApplicationContext must be called first; until then most operations return
 * false and the statistics map is null.
 */
package com.wellanex.xvpn.vpn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class VPNManager {
    public static final String ApplicationMainActivity = "com.wellanex.xvpn.MainActivity";
    public static final String ApplicationPackageName = "com.wellanex.xvpn";
    private static final String TAG = "vApp";
    /**
     * Volatile so the double-checked locking in sharedManager never hands out a partly built
     * instance.
     */
    private static volatile VPNManager g_instance = null;
    /**
     * Created lazily by initExecutorService and shared by ping and pingInTunnel.
     */
    private static volatile ExecutorService mExecutorService = null;
    /**
     * Null means startTunnel adds no "router" extra.
     */
    private String __router__;
    private Callback callback;
    private boolean isGlobalMode = true;
    /**
     * Set by startTunnel and by status broadcasts; while empty, stopTunnel and setGlobalMode act
     * as if no tunnel exists.
     */
    private String currentURI = "";
    private Context applicationContext = null;
    private Handler uiHandler = null;
    /**
     * One of the Callback codes, changed only in invokeCallback.
     */
    private int currentStatus = Callback.K_IDEL;
    private boolean __repatriate__ = false;
    private long mTimeout = -1;
    private String mFlagsExtra = "";
    /**
     * Null until setApplicationContext runs, so registering a statistics callback before that
     * throws.
     */
    private HashMap<String, VPNStatisticsCallback> mCallbacks = null;
    private String mLogDir = "";
    private VPNMonitor vpnMonitor = null;
    /**
     * URI queued by startAfterStop while the old tunnel is still up; the next Disconnected status
     * consumes it.
     */
    private String mPendingURI = null;

    static {
        // Loaded once when the class initializes, before any N_ method can be called.
        System.loadLibrary("main");
    }

    /**
     * Returns the round-trip time as a decimal string; callers parse it with Integer.parseInt.
     */
    private static native String N_Ping(String host, int port, int socketFd);

    private static native void N_Setup();

    /**
     * Callers treat only a result greater than zero as a usable socket descriptor.
     */
    private static native int N_Socket(String host, int port);

    public static void setDebug(boolean ok) {
        Utils.isDebug = ok;
    }

    public static boolean isDebug() {
        return Utils.isDebug;
    }

    public static void setLoggerCallback(ILoggerCallback cb) {
        Utils.loggerCallback = cb;
    }

    /**
     * Created lazily, once. uiHandler is used to post ping results onto the main thread.
     */
    public static VPNManager sharedManager() {
        if (g_instance == null) {
            synchronized (VPNManager.class) {
                if (g_instance == null) {
                    g_instance = new VPNManager();
                    g_instance.uiHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return g_instance;
    }

    public void setLogDir(String dir) {
        this.mLogDir = dir;
    }

    public void setVPNConectionStatusCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Statistics replies carrying the same "hash" go to this callback; registering the same key
     * again replaces the earlier one.
     */
    public void setOnVPNStatisticsCallback(String hashCode, VPNStatisticsCallback callback) {
        this.mCallbacks.put(hashCode, callback);
    }

    public void setApplicationContext(Context context) {
        // Only the first call counts, so the receiver and the monitor are set up once even if a
        // different context is passed later.
        if (this.applicationContext != null) {
            return;
        }
        this.applicationContext = context;
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context2, Intent intent) {
                Bundle bundle = intent.getExtras();
                // The "action" extra picks the reply type: 0 status update with URI, 3 ping
                // result, 4 traffic counters; other values are ignored.
                int action = bundle.getInt("action");
                if (action == 0) {
                    int status = bundle.getInt("status");
                    String uri = bundle.getString("uri");
                    // The reported URI is stored before invokeCallback so the listener already
                    // sees it through getCurrentURI.
                    VPNManager.this.currentURI = uri;
                    VPNManager.this.invokeCallback(status);
                    Utils.i(VPNManager.TAG, "currentStatus:" + VPNManager.this.currentStatus);
                } else if (action == 3) {
                    int rtt = bundle.getInt("rtt");
                    String uri = bundle.getString("uri");
                    VPNManager.sharedManager().callback.onPingResponse(rtt, uri);
                } else if (action == 4) {
                    String hashCode = bundle.getString("hash");
                    long download = bundle.getLong("downloadlink");
                    long upload = bundle.getLong("uploadlink");
                    long directDownload = bundle.getLong("mdownloadlink");
                    long directUpload = bundle.getLong("muploadlink");
                    // Replies for a hash with no registered callback are dropped.
                    VPNStatisticsCallback statisticsCallback = VPNManager.this.mCallbacks.get(hashCode);
                    if (statisticsCallback != null) {
                        statisticsCallback.onStatisticsResponse(download, upload, directDownload, directUpload);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter("vpn_app");
        // From Android O the receiver is registered with RECEIVER_NOT_EXPORTED so broadcasts from
        // other apps are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.applicationContext.registerReceiver(receiver, filter);
        }
        this.mCallbacks = new HashMap<>();
        // The monitor reports Disconnected through invokeCallback when the service process is
        // gone; the Runnable asks the service for its status, and the answer comes back as an
        // action 0 broadcast.
        this.vpnMonitor = new VPNMonitor(this.applicationContext, new VPNMonitor.OnMonitorCallback() {
            @Override
            public void onStatus(int status) {
                VPNManager.this.invokeCallback(status);
            }
        }, new Runnable() {
            @Override
            public void run() {
                VPNManager.this.getConnectionStatus();
            }
        });
        // A single check at setup brings currentStatus in line with a service that may still be
        // running from before.
        this.vpnMonitor.startMonitorOnce();
    }

    private void getConnectionStatus() {
        Intent intent = new Intent();
        // Action 2 asks for the current status; setPackage limits delivery to this app.
        intent.setAction("vpn_service").setPackage(this.applicationContext.getPackageName()).putExtra("action", 2);
        this.applicationContext.sendBroadcast(intent);
    }

    /**
     * Returns true with no work if the mode is unchanged. Otherwise it stores the mode and, if a
     * URI is known, restarts through changeURL so the new mode applies. changeURL returns false
     * unless the tunnel is connected, but the stored mode still reaches the next startTunnel.
     */
    public boolean setGlobalMode(boolean isGlobalMode) {
        if (this.applicationContext == null) {
            return false;
        }
        if (this.isGlobalMode == isGlobalMode) {
            return true;
        }
        this.isGlobalMode = isGlobalMode;
        if (Utils.isEmpty(this.currentURI)) {
            return false;
        }
        return changeURL(this.currentURI);
    }

    public String getCurrentURI() {
        return this.currentURI;
    }

    public int getCurrentStatus() {
        return this.currentStatus;
    }

    private void invokeCallback(int status) {
        // Order matters: status is stored first, then the monitor is stopped, then the listener is
        // notified, and only then is the pending URI started. The listener therefore sees
        // Disconnected before the new Connecting.
        this.currentStatus = status;
        if (this.currentStatus == Callback.K_Disconnected && this.vpnMonitor != null) {
            this.vpnMonitor.stopMonitor();
        }
        if (this.callback != null) {
            this.callback.connectionStatusDidChange(status);
        }
        if (status == Callback.K_Disconnected && this.mPendingURI != null) {
            String pending = this.mPendingURI;
            // Cleared before startTunnel, whose own Connecting call re-enters this method, so the
            // URI is started at most once.
            this.mPendingURI = null;
            startTunnel(pending);
        }
    }

    private void startAfterStop(String uri) {
        // Example: changeURL at 0 ms posts this for 500 ms. If the service still reports Connected
        // then, the URI waits here until the Disconnected status arrives.
        if (this.currentStatus == Callback.K_Connected || this.currentStatus == Callback.K_Connecting) {
            this.mPendingURI = uri;
            return;
        }
        startTunnel(uri);
    }

    public boolean startTunnel(String uri) {
        if (this.applicationContext == null) {
            return false;
        }
        // A URI that fails to parse returns false before any state changes.
        Map<String, Object> retMap = VPNParser.parse(uri);
        if (retMap == null) {
            return false;
        }
        // Already up or starting: returns true without starting anything, so switching URIs
        // requires changeURL.
        if (this.currentStatus == Callback.K_Connected || this.currentStatus == Callback.K_Connecting) {
            return true;
        }
        if (this.vpnMonitor != null) {
            // The monitor's first liveness check runs 5 s later, then one runs every second.
            this.vpnMonitor.startMonitor();
        }
        Intent intent = new Intent(this.applicationContext, XVPNService.class);
        intent.putExtra("uri", uri);
        intent.putExtra("timeout", this.mTimeout);
        intent.putExtra("repatriate", this.__repatriate__);
        intent.putExtra("isGlobalMode", this.isGlobalMode);
        intent.putExtra("flagsExtra", this.mFlagsExtra);
        intent.putExtra("logDir", this.mLogDir);
        if (this.__router__ != null) {
            intent.putExtra("router", this.__router__);
        }
        // Connecting is reported before the service is asked to start.
        invokeCallback(Callback.K_Connecting);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a background app must use startForegroundService, and the service
            // must then call startForeground.
            this.applicationContext.startForegroundService(intent);
        } else {
            this.applicationContext.startService(intent);
        }
        // Recorded so stopTunnel and setGlobalMode can act on this tunnel.
        this.currentURI = uri;
        return true;
    }

    public void SetVlessEncoding(String flags) {
        this.mFlagsExtra = flags;
    }

    public void setRepatriate(boolean repatriate) {
        this.__repatriate__ = repatriate;
    }

    /**
     * Returns true once the stop request (action 1) is sent, not once the tunnel is down;
     * Disconnected arrives later through the receiver or the monitor.
     */
    public boolean stopTunnel() {
        if (this.applicationContext == null) {
            return false;
        }
        if (Utils.isEmpty(this.currentURI)) {
            return false;
        }
        Intent intent = new Intent();
        intent.setAction("vpn_service").setPackage(this.applicationContext.getPackageName()).putExtra("action", 1);
        this.applicationContext.sendBroadcast(intent);
        return true;
    }

    /**
     * Sends a request only while connected; the counters return as an action 4 broadcast to the
     * callback registered under the same hash.
     */
    public void getStatistics(String hash) {
        if (this.currentStatus != Callback.K_Connected) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("vpn_service").setPackage(this.applicationContext.getPackageName()).putExtra("action", 4).putExtra("hash", hash);
        this.applicationContext.sendBroadcast(intent);
    }

    /**
     * Works only while connected (2). stopTunnel runs first and the new URI starts no earlier than
     * 500 ms later, once the old tunnel reports disconnected.
     */
    public boolean changeURL(String uri) {
        if (this.applicationContext == null || Utils.isEmpty(uri)) {
            return false;
        }
        if (this.currentStatus != Callback.K_Connected) {
            return false;
        }
        stopTunnel();
        // Restart with the new URI once the old tunnel has had time to stop
        new Handler(Looper.getMainLooper()).postDelayed(() -> startAfterStop(uri), 500L);
        return true;
    }

    public void setRouterConfiguration(String configuration) {
        this.__router__ = configuration;
    }

    /**
     * Always stored for the next startTunnel; it is pushed to the running service (action 5) only
     * while connected.
     */
    public void setTimeout(long timeout) {
        this.mTimeout = timeout;
        if (this.currentStatus != Callback.K_Connected) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("vpn_service").setPackage(this.applicationContext.getPackageName()).putExtra("action", 5).putExtra("timeout", timeout);
        this.applicationContext.sendBroadcast(intent);
    }

    /**
     * The pool uses DiscardPolicy, so a task refused when the pool is full is dropped without
     * error and its ping never reports.
     */
    private static void performOnThread(Runnable runnable) {
        initExecutorService();
        mExecutorService.execute(runnable);
    }

    private static void initExecutorService() {
        if (mExecutorService != null) {
            return;
        }
        synchronized (NetworkManager.class) {
            if (mExecutorService == null) {
                int cpuCount = Runtime.getRuntime().availableProcessors();
                // Example: with 4 processors this gives 16 core threads, at most 32 threads and a
                // queue of 128; threads above the core count end after 30 s idle.
                mExecutorService = new ThreadPoolExecutor(cpuCount * 4, cpuCount * 8, 30L, TimeUnit.SECONDS, new ArrayBlockingQueue(128), Executors.defaultThreadFactory(), new ThreadPoolExecutor.DiscardPolicy());
            }
        }
    }

    public interface VPNCallback {
        void onPingResonse(int rtt, String uri);
    }

    /**
     * While connected, the service pings all URIs, with the timeout sent as the "type" extra.
     * Otherwise each URI that parses is pinged from this process.
     */
    public static void ping(List<String> uris, final int timeout) {
        if (sharedManager().currentStatus == Callback.K_Connected) {
            // While connected, the service process performs the pings
            final String[] strings = new String[uris.size()];
            for (int i = 0; i < uris.size(); i++) {
                strings[i] = uris.get(i);
            }
            Intent intent = new Intent();
            intent.setAction("vpn_service").setPackage(sharedManager().applicationContext.getPackageName()).putExtra("action", 3).putExtra("uris", strings).putExtra("type", timeout);
            sharedManager().applicationContext.sendBroadcast(intent);
            return;
        }
        for (int i = 0; i < uris.size(); i++) {
            final String uri = uris.get(i);
            final Map<String, Object> parseMap = VPNParser.parse(uri);
            // URIs that fail to parse are skipped without a callback, so there can be fewer
            // responses than URIs.
            if (parseMap == null) {
                continue;
            }
            final String address = (String) parseMap.get("address");
            // Relies on the parse map holding a String under "address" and an Integer under
            // "port".
            final int port = ((Integer) parseMap.get("port")).intValue();
            performOnThread(() -> pingServer(address, port, uri));
        }
    }

    private static void pingServer(String address, int port, final String uri) {
        int socket = N_Socket(address, port);
        // Stays -1 when no socket could be opened, and the -1 is still reported.
        int rtt = -1;
        if (socket > 0) {
            rtt = Integer.parseInt(N_Ping(address, port, socket));
        }
        final int measuredRtt = rtt;
        // The result reaches the connection listener on the main thread through uiHandler.
        sharedManager().uiHandler.post(() -> VPNManager.sharedManager().callback.onPingResponse(measuredRtt, uri));
    }

    /**
     * Runs in the service, which passes itself so each probe socket can be protected. Results go
     * to vpnCallback on the main thread, and an unparseable URI gets no response.
     */
    public static void pingInTunnel(String[] uris, int timeout, XVPNService service, VPNCallback vpnCallback) {
        for (int i = 0; i < uris.length; i++) {
            String uri = uris[i];
            Map<String, Object> parseMap = VPNParser.parse(uri);
            if (parseMap == null) {
                continue;
            }
            String address = (String) parseMap.get("address");
            int port = ((Integer) parseMap.get("port")).intValue();
            performOnThread(() -> {
                int socket = N_Socket(address, port);
                Log.i(TAG, "socket:" + socket);
                // Keep the ping socket outside the tunnel
                service.protect(socket);
                int rtt = -1;
                if (socket > 0) {
                    rtt = Integer.parseInt(N_Ping(address, port, socket));
                }
                Log.i(TAG, "rtt:" + rtt);
                final int measuredRtt = rtt;
                sharedManager().uiHandler.post(() -> vpnCallback.onPingResonse(measuredRtt, uri));
            });
        }
    }

    public interface VPNStatisticsCallback {
        void onStatisticsResponse(long download, long upload, long directDownload, long directUpload);
    }
}

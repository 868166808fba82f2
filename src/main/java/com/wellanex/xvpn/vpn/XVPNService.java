/*
 * Runs the VPN connection. onStartCommand reads the start options from the intent, goes foreground
 * and queues start on a single worker thread; start stops any earlier core, sets VPNParser and Pi
 * options, creates an AndroidPoint, starts it with the parsed config as JSON, reports connected
 * and starts a reader thread feeding tunnel packets to the core. readTunnel is handed the tun
 * field that setup fills in when the core calls it. Commands arrive as "vpn_service" broadcasts
 * carrying an action number, and status changes go back as action 0 with the current URI. stop,
 * onRevoke and onDestroy tear down through stopCore.
 */
package com.wellanex.xvpn.vpn;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.IpPrefix;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.wellanex.xvpn.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import pi.AndroidPoint;
import pi.AndroidVPNService;
import pi.Pi;

/**
 * The VPN service, run in its own process ":xVPNService". VPNManager starts it with the node URI
 * and options, then talks to it by broadcasts: it hears "vpn_service" and answers on "vpn_app".
 * The proxy core is the Go core behind pi; it calls back setup to build the tunnel and
 * vpnProtect to keep its own sockets out of it.
 */
public class XVPNService extends VpnService implements AndroidVPNService {
    private static final String TAG = "vApp";
    private static final String CHANNEL_ID = "xvpn_service";
    private static final int NOTIFICATION_ID = 1;

    // One thread for start and stop, so they run in order and off the main thread.
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private BroadcastReceiver receiver;
    private AndroidPoint point;
    private ParcelFileDescriptor tun;
    /**
     * The worker thread writes status and the main thread reads it when answering action 2, hence
     * volatile.
     */
    private volatile int status = Callback.K_IDEL;
    /**
     * URI of the latest start; every status broadcast carries it.
     */
    private String uri = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered without a handler, so commands arrive on the main thread and are passed to
        // onAction.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onAction(intent);
            }
        };
        IntentFilter filter = new IntentFilter("vpn_service");
        // The three-argument registerReceiver exists from API 26; the flag asks that the receiver
        // not take broadcasts from other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without an intent there are no start options, so nothing is started and the service is
        // not restarted.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        // The service goes foreground right away, before the slow start runs on the worker.
        startForeground(NOTIFICATION_ID, buildNotification());
        final String startUri = intent.getStringExtra("uri");
        // Defaults for missing extras: timeout -1, global mode on, repatriate off; missing string
        // extras are null.
        final long timeout = intent.getLongExtra("timeout", -1);
        final boolean isGlobalMode = intent.getBooleanExtra("isGlobalMode", true);
        final boolean repatriate = intent.getBooleanExtra("repatriate", false);
        final String router = intent.getStringExtra("router");
        final String flagsExtra = intent.getStringExtra("flagsExtra");
        final String logDir = intent.getStringExtra("logDir");
        // Queued behind any earlier start or stop, so a second start waits for the first to
        // finish.
        worker.execute(() -> start(startUri, timeout, isGlobalMode, repatriate, router, flagsExtra, logDir));
        return START_NOT_STICKY;
    }

    /**
     * Builds the config in this process with the options of the start, and hands it to a new
     * point. Any failure ends as disconnected (3).
     */
    private void start(String startUri, long timeout, boolean isGlobalMode, boolean repatriate,
                       String router, String flagsExtra, String logDir) {
        // Stops a point and tunnel left from an earlier start, so a new start replaces the old
        // connection.
        stopCore();
        uri = startUri == null ? "" : startUri;
        sendStatus(Callback.K_Connecting);
        // These are static VPNParser settings, set here before parse reads them for this URI.
        VPNParser.__router__ = router;
        VPNParser.__repatriate__ = repatriate;
        VPNParser.setGlobalEnable(isGlobalMode);
        Map<String, Object> config = VPNParser.parse(uri);
        // A URI the parser cannot handle gives null; stop then reports disconnected and ends the
        // service.
        if (config == null) {
            Utils.i(TAG, "unsupported uri:" + uri);
            stop();
            return;
        }
        try {
            if (!Utils.isEmpty(flagsExtra)) {
                Pi.setVlessEncodingVersion(flagsExtra);
            }
            Pi.setTimeout(timeout);
            point = Pi.newAndroidPoint(this, true);
            if (!Utils.isEmpty(logDir)) {
                point.setConfiguration("logDir", logDir);
            }
            // The parsed map is converted to JSON text for the core; any exception from here on
            // ends in stop.
            point.startVPN(new JSONObject(config).toString());
        } catch (Exception e) {
            Utils.i(TAG, "start failed:" + e);
            stop();
            return;
        }
        // Connected is reported only after startVPN returns without an exception.
        sendStatus(Callback.K_Connected);
        readTunnel(point, tun);
    }

    /**
     * Feeds the packets the tunnel delivers to the core until the tunnel closes.
     */
    private void readTunnel(final AndroidPoint p, final ParcelFileDescriptor fd) {
        // Reading blocks, so it runs on its own daemon thread and the worker stays free for a
        // later stop.
        Thread reader = new Thread(() -> {
            byte[] packet = new byte[32767];
            try (FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
                int n;
                // The loop ends when the core stops running, a read returns 0 or -1, or reading
                // throws, for example after stopCore closes tun.
                while (p.getIsRunning() && (n = in.read(packet)) > 0) {
                    p.writeIPPacket(packet, n);
                }
            } catch (IOException e) {
                Utils.i(TAG, "tunnel closed:" + e);
            }
        }, "xvpn-tun");
        reader.setDaemon(true);
        reader.start();
    }

    private void onAction(Intent intent) {
        // Actions: 1 stop, 2 resend status, 3 ping, 4 traffic statistics, 5 timeout; any other
        // value, including the missing default -1, is ignored.
        int action = intent.getIntExtra("action", -1);
        if (action == 1) {
            // Stop goes through the worker so it runs after a start already queued.
            worker.execute(this::stop);
        } else if (action == 2) {
            sendStatus(status);
        } else if (action == 3) {
            // Pinging is left to VPNManager.pingInTunnel with this service passed in; each result
            // goes back as action 3 with its rtt and URI.
            String[] uris = intent.getStringArrayExtra("uris");
            VPNManager.pingInTunnel(uris, intent.getIntExtra("type", -1), this,
                    (rtt, pingUri) -> sendBroadcast(appIntent(3).putExtra("rtt", rtt).putExtra("uri", pingUri)));
        } else if (action == 4) {
            // point is read once into a local, since the worker may set it to null meanwhile; with
            // no point, no reply is sent.
            AndroidPoint p = point;
            if (p == null) {
                return;
            }
            // The request's hash extra is echoed in the reply, with proxy and direct uplink and
            // downlink counters in separate extras.
            sendBroadcast(appIntent(4).putExtra("hash", intent.getStringExtra("hash"))
                    .putExtra("downloadlink", p.queryStatistics("proxy", "downlink"))
                    .putExtra("uploadlink", p.queryStatistics("proxy", "uplink"))
                    .putExtra("mdownloadlink", p.queryStatistics("direct", "downlink"))
                    .putExtra("muploadlink", p.queryStatistics("direct", "uplink")));
        } else if (action == 5) {
            Pi.setTimeout(intent.getLongExtra("timeout", -1));
        }
    }

    private Intent appIntent(int action) {
        // setPackage restricts the broadcast to this app's package.
        return new Intent("vpn_app").setPackage(getPackageName()).putExtra("action", action);
    }

    private void sendStatus(int newStatus) {
        // Kept so action 2 can repeat the latest value.
        status = newStatus;
        sendBroadcast(appIntent(0).putExtra("status", newStatus).putExtra("uri", uri));
    }

    /**
     * Each part is null-checked and cleared afterwards, so a second call does nothing; a failing
     * stopVPN is only logged and the tunnel is still closed.
     */
    private void stopCore() {
        if (point != null) {
            try {
                point.stopVPN();
            } catch (Exception e) {
                Utils.i(TAG, "stop failed:" + e);
            }
            point = null;
        }
        if (tun != null) {
            try {
                tun.close();
            } catch (IOException e) {
                Utils.i(TAG, "close tunnel failed:" + e);
            }
            tun = null;
        }
    }

    /**
     * Full shutdown: stops the core, tells the app it is disconnected, removes the notification
     * and ends the service.
     */
    private void stop() {
        stopCore();
        sendStatus(Callback.K_Disconnected);
        stopForeground(true);
        stopSelf();
    }

    @Override
    public void onRevoke() {
        // The system has taken the VPN away; stop runs on the worker like every other stop.
        worker.execute(this::stop);
    }

    @Override
    public void onDestroy() {
        // The receiver goes first so no command arrives during teardown; shutdown still runs the
        // stopCore task queued just before it.
        unregisterReceiver(receiver);
        worker.execute(this::stopCore);
        worker.shutdown();
        super.onDestroy();
    }

    /**
     * Called by the core with space-separated options: "m,MTU" and "a,ADDRESS,PREFIX". Routes
     * cover everything; from API 33 the private ranges are left out. Returns the tunnel's fd,
     * or -1.
     */
    @Override
    public long setup(String optsStr) {
        // The session name labels this VPN in the system UI.
        Builder builder = new Builder().setSession(getString(R.string.vpn_app_name));
        for (String opt : optsStr.trim().split(" ")) {
            String[] parts = opt.split(",");
            if (parts[0].equals("m")) {
                builder.setMtu(Integer.parseInt(parts[1]));
            } else if (parts[0].equals("a")) {
                builder.addAddress(ip(parts[1]), Integer.parseInt(parts[2]));
            }
        }
        for (String dns : Utils.getDnsServers()) {
            builder.addDnsServer(ip(dns));
        }
        builder.addRoute(ip("0.0.0.0"), 0);
        // excludeRoute exists from API 33; below that, the ranges in bypass_private_ip_address,
        // each written "address/prefix", also go through the tunnel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (String route : getResources().getStringArray(R.array.bypass_private_ip_address)) {
                String[] parts = route.split("/");
                builder.excludeRoute(new IpPrefix(ip(parts[0]), Integer.parseInt(parts[1])));
            }
        }
        // establish returns null when the app is not prepared as the VPN or has been revoked; -1
        // then tells the core no tunnel exists.
        tun = builder.establish();
        return tun == null ? -1 : tun.getFd();
    }

    /** A numeric address; getByName does no lookup for one. */
    private static InetAddress ip(String address) {
        try {
            // An unparsable value becomes IllegalArgumentException, which setup does not catch.
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException(address, e);
        }
    }

    @Override
    public boolean vpnProtect(long fd) {
        // protect keeps the core's socket out of the tunnel so its traffic to the server does not
        // loop back in; the long fd is narrowed to int.
        return protect((int) fd);
    }

    private Notification buildNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist from API 26; IMPORTANCE_LOW keeps the ongoing
            // notification silent.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.vpn_app_name), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            // Tapping the notification opens the app's launch activity; FLAG_IMMUTABLE is required
            // for PendingIntents from API 31.
            builder.setContentIntent(PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.setSmallIcon(R.drawable.ic_logo_service)
                .setColor(getColor(R.color.black))
                .setContentTitle(getString(R.string.notification_running_title))
                .setContentText(getString(R.string.notification_running_warn))
                .setOngoing(true)
                .build();
    }
}

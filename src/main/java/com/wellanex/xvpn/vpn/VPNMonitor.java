package com.wellanex.xvpn.vpn;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/**
 * Checks on its own thread whether the service process is alive, and delivers status codes to the
 * callback on the main thread.
 */
public class VPNMonitor extends HandlerThread {
    private final OnMonitorCallback callback;
    private final Context context;
    private final Runnable getRemoteStatue;
    private final Handler threadHandler;
    private final Handler uiHandler;
    private final int LOOP;
    private final int ONCE;
    private volatile boolean looping;

    interface OnMonitorCallback {
        void onStatus(int i);
    }

    public VPNMonitor(Context ctx, OnMonitorCallback cb, Runnable getRemoteStatue) {
        super("VPNMonitor");
        this.LOOP = 0;
        this.ONCE = 1;
        this.uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                VPNMonitor.this.callback.onStatus(msg.what);
            }
        };
        // start() must come before getLooper(), which blocks until this thread's looper exists.
        start();
        this.context = ctx;
        this.callback = cb;
        this.getRemoteStatue = getRemoteStatue;
        Handler handler = new Handler(getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg != null) {
                    // LOOP (0) re-posts itself every 1 s until stopMonitor. ONCE (1) runs a single
                    // check that also queries the service.
                    if (msg.what == 0) {
                        VPNMonitor.this.checkVPNState(0);
                        if (VPNMonitor.this.looping) {
                            VPNMonitor.this.threadHandler.sendMessageDelayed(VPNMonitor.this.threadHandler.obtainMessage(0), 1000L);
                        }
                    }
                    if (msg.what == 1) {
                        VPNMonitor.this.checkVPNState(1);
                    }
                }
            }
        };
        this.threadHandler = handler;
    }

    public void startMonitor() {
        this.looping = true;
        this.threadHandler.sendMessageDelayed(this.threadHandler.obtainMessage(0), 5000L);
    }

    public void startMonitorOnce() {
        this.threadHandler.sendMessage(this.threadHandler.obtainMessage(1));
    }

    /**
     * Removes both pending LOOP and ONCE messages.
     */
    public void stopMonitor() {
        this.looping = false;
        this.threadHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Reports only disconnected (3) itself. Exceptions are swallowed, so the LOOP re-post in
     * handleMessage still happens.
     */
    public void checkVPNState(int action) {
        try {
            if (!Utils.vPNProcessAlive(this.context)) {
                // Service process is gone: report disconnected
                this.uiHandler.sendEmptyMessage(3);
            } else if (action == 1) {
                this.getRemoteStatue.run();
            }
        } catch (Throwable th) {
        }
    }
}

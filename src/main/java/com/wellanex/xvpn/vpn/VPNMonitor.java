/*
 * Watches, off the main thread, whether the service process is alive. It reports Disconnected on
 * the main thread when the process is gone. LOOP messages repeat the check every second while
 * looping is set. A ONCE message checks once and, if the process is alive, runs getRemoteStatus to
 * ask the service for its status. The thread is started in the constructor, and stopMonitor clears
 * the flag and every queued message.
 */
package com.wellanex.xvpn.vpn;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class VPNMonitor extends HandlerThread {
    private final OnMonitorCallback callback;
    private final Context context;
    private final Runnable getRemoteStatus;
    private final Handler threadHandler;
    private final Handler uiHandler;
    private final int LOOP;
    private final int ONCE;
    private volatile boolean looping;

    interface OnMonitorCallback {
        void onStatus(int status);
    }

    public VPNMonitor(Context ctx, OnMonitorCallback cb, Runnable getRemoteStatus) {
        super("VPNMonitor");
        this.LOOP = 0;
        this.ONCE = 1;
        // Forwards the message's what, a Callback status code, to the callback on the main thread.
        this.uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                VPNMonitor.this.callback.onStatus(msg.what);
            }
        };
        // start() must come before getLooper(), which returns null for a thread that is not
        // running and otherwise waits until the looper exists.
        start();
        this.context = ctx;
        this.callback = cb;
        this.getRemoteStatus = getRemoteStatus;
        this.threadHandler = new Handler(getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg != null) {
                    if (msg.what == VPNMonitor.this.LOOP) {
                        VPNMonitor.this.checkVPNState(VPNMonitor.this.LOOP);
                        // The next check is queued only while looping is set, so stopMonitor ends
                        // the chain.
                        if (VPNMonitor.this.looping) {
                            VPNMonitor.this.threadHandler.sendMessageDelayed(VPNMonitor.this.threadHandler.obtainMessage(VPNMonitor.this.LOOP), 1000L);
                        }
                    }
                    if (msg.what == VPNMonitor.this.ONCE) {
                        VPNMonitor.this.checkVPNState(VPNMonitor.this.ONCE);
                    }
                }
            }
        };
    }

    public void startMonitor() {
        this.looping = true;
        // The first check comes after 5 s, and each later one 1 s after the one before.
        this.threadHandler.sendMessageDelayed(this.threadHandler.obtainMessage(this.LOOP), 5000L);
    }

    public void startMonitorOnce() {
        this.threadHandler.sendMessage(this.threadHandler.obtainMessage(this.ONCE));
    }

    public void stopMonitor() {
        this.looping = false;
        // A null token removes every pending message, including a queued ONCE check.
        this.threadHandler.removeCallbacksAndMessages(null);
    }

    /**
     * A LOOP check only detects a dead process, while a ONCE check also queries the status when
     * the process is alive. Any Throwable is swallowed so a failing check does not end the handler
     * thread.
     */
    public void checkVPNState(int action) {
        try {
            if (!Utils.vPNProcessAlive(this.context)) {
                // Service process is gone: report disconnected
                this.uiHandler.sendEmptyMessage(Callback.K_Disconnected);
            } else if (action == this.ONCE) {
                this.getRemoteStatus.run();
            }
        } catch (Throwable ignored) {
        }
    }
}

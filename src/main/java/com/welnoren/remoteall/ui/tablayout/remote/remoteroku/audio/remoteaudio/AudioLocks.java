/*
 * Shares one Wi-Fi lock and one partial wake lock among all callers, counting users in refCount.
 * Only the first acquire creates and takes both locks, and later acquires just raise the count.
 * releaseLocks lowers the count, and when it reaches zero resetLocks releases both locks and
 * clears them. Each acquireLocks call needs a matching releaseLocks call.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.remoteaudio;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Reference-counted WiFi and wake locks.
 */
public abstract class AudioLocks {

    public final static void acquireLocks(Context context) {
        Logger.logd("acquireLocks refs:" + refCount.get(), new Object[0]);
        // getAndIncrement returns the old value, so only the call that moves the count from 0 to 1
        // creates the locks; two acquires leave the count at 2 with one pair of locks.
        if (refCount.getAndIncrement() == 0) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "roku:romote");
            if (!wifiLock.isHeld()) {
                wifiLock.acquire();
                Logger.logd("WiFi Lock acquired!", new Object[0]);
            }
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "roku:romote");
            if (!wakeLock.isHeld()) {
                wakeLock.acquire();
                Logger.logd("screen Lock acquired!", new Object[0]);
            }
        }
    }

    public final static void releaseLocks() {
        Logger.logd("releaseLocks refs:" + refCount.get(), new Object[0]);
        // Using <= 0 also catches an extra release: a count of 0 drops to -1, and resetLocks sets
        // it back to 0 instead of leaving it negative.
        if (refCount.decrementAndGet() <= 0) {
            resetLocks();
        }

    }

    public final static void resetLocks()
    {
        Logger.logd("reset refs:" + refCount.get(), new Object[0]);
        // Zeroing the count makes the next acquire create fresh locks even after a forced reset
        // while users remained.
        refCount.set(0);
        // The null checks let a reset run safely when no locks were ever created.
        if (wakeLock != null) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
                Logger.logd("screen Lock released!", new Object[0]);
            }
            wakeLock = null;
        }
        if (wifiLock != null) {
            if (wifiLock.isHeld()) {
                wifiLock.release();
                Logger.logd("WiFi Lock released!", new Object[0]);
            }
            wifiLock = null;
        }

    }

    public static final AtomicInteger refCount = new AtomicInteger();
    public static WifiManager.WifiLock wifiLock = null;
    public static PowerManager.WakeLock wakeLock = null;

}

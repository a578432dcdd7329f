package com.welnoren.remoteall.utils.remoteutils.other;

import android.content.Context;

/**
 * Holds the Samsung remote session of the app. connect() opens a new session; once the TV admits
 * it, it replaces the previous one and getSamsungRemoteManeger() returns it.
 */
public class SamSungRemoteController {

    public static SamSungRemoteController instance;

    public final Context context;
    public SamsungRemoteManeger samsungRemoteManeger;

    public SamSungRemoteController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SamSungRemoteController getInstance(Context context) {
        if (instance == null) {
            instance = new SamSungRemoteController(context);
        }
        return instance;
    }

    /**
     * @param isPlain false for wss (port 8002), true for plain ws (port 8001)
     */
    public void connect(String ip, int port, boolean isPlain, SamsungRemoteManeger.SamsungConnectListener listener) {
        SamsungRemoteManeger manager = new SamsungRemoteManeger(context, ip, port, isPlain);
        manager.connect(new SamsungRemoteManeger.SamsungConnectListener() {
            @Override
            public void onSuccess() {
                if (samsungRemoteManeger != null && samsungRemoteManeger != manager) {
                    samsungRemoteManeger.disconnect();
                }
                samsungRemoteManeger = manager;
                if (listener != null) listener.onSuccess();
            }

            @Override
            public void onFailure(String msg) {
                if (listener != null) listener.onFailure(msg);
            }
        });
    }

    public SamsungRemoteManeger getSamsungRemoteManeger() {
        return samsungRemoteManeger;
    }
}

package com.connectsdk;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;

/**
 * Background pass over the TV list, enqueued when the app starts: discovery is read again off the
 * main thread (a TV may have come or gone since start()), and a held TV that is no longer listed is
 * dropped, so the main screen does not keep a remote for a TV that is gone.
 */
public class DeviceConnectService extends JobIntentService {
    public static final int JOB_ID = 6001;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, DeviceConnectService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        DiscoveryManager discoveryManager = DiscoveryManager.getInstance();
        discoveryManager.rescan();
        final ConnectableDevice device = TVConnectController.getInstance().getConnectableDevice();
        if (device != null && !discoveryManager.getCompatibleDevices().containsKey(device.getId())) {
            Util.runOnUI(new Runnable() {
                @Override
                public void run() {
                    if (TVConnectController.getInstance().getConnectableDevice() == device) {
                        TVConnectController.getInstance().disconnect();
                    }
                }
            });
        }
    }
}

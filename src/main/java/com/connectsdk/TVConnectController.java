package com.connectsdk;

import android.content.Context;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.welnoren.remoteall.model.MessageEvent;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the TV the app talks to. The connect screen stores the tapped device with
 * setConnectableDeviceClick while it pairs, and the ready one with setConnectableDevice; every
 * remote, cast and settings screen reads it through getConnectableDevice.
 */
public class TVConnectController {
    private static TVConnectController instance;

    /** Set when the user taps a TV on the connect screen. */
    public boolean isClickItem = false;
    /** Set when discovery has found at least one TV. */
    public boolean isContainDevice = false;
    /** The IR remote is shown instead of a network TV. */
    public boolean isIRMode = false;
    /** Roku private listening is on. */
    public boolean isSound = false;
    public boolean needReloadRemote = false;
    /** Name of the TV found or chosen on the connect screen. */
    public String nameTvContain = "";
    /** Last volume sent to the TV, 0..1. */
    public float volume = 0.5f;

    private ConnectableDevice connectableDevice;
    private ConnectableDevice connectableDeviceClick;
    private MediaControl mediaControl;

    public static synchronized TVConnectController getInstance() {
        if (instance == null) {
            instance = new TVConnectController();
        }
        return instance;
    }

    public ConnectableDevice getConnectableDevice() {
        return connectableDevice;
    }

    public void setConnectableDevice(ConnectableDevice connectableDevice) {
        this.connectableDevice = connectableDevice;
        if (connectableDevice == connectableDeviceClick) {
            connectableDeviceClick = null;
        }
    }

    /** The device being connected, before it is ready. */
    public void setConnectableDeviceClick(ConnectableDevice connectableDeviceClick) {
        this.connectableDeviceClick = connectableDeviceClick;
    }

    public boolean isConnected() {
        return connectableDevice != null && connectableDevice.isConnected();
    }

    public String getDeviveName() {
        if (connectableDevice == null) {
            return nameTvContain;
        }
        return connectableDevice.getFriendlyName() != null ? connectableDevice.getFriendlyName() : connectableDevice.getModelName();
    }

    public MediaControl getMediaControl() {
        return mediaControl;
    }

    public void setMediaControl(MediaControl mediaControl) {
        this.mediaControl = mediaControl;
    }

    /**
     * Drops the current and the pending device. When one was held, "disconnect" is posted so the
     * main screen goes back to the theme remote.
     */
    public void disconnect() {
        boolean hadDevice = connectableDevice != null || connectableDeviceClick != null;
        if (connectableDeviceClick != null) {
            connectableDeviceClick.disconnect();
            connectableDeviceClick = null;
        }
        if (connectableDevice != null) {
            connectableDevice.disconnect();
            connectableDevice = null;
        }
        mediaControl = null;
        if (hadDevice) {
            EventBus.getDefault().post(new MessageEvent("disconnect"));
        }
    }

    /**
     * Called when discovery lists a TV: until the user has picked one, the found TV's name is what
     * the reminder notification (PushNotificationReceiver) offers to control.
     */
    public void pushNotifyConnect(Context context) {
        if (!isContainDevice || nameTvContain == null || nameTvContain.isEmpty()) {
            return;
        }
        String saved = SharedPrefsUtil.getInstance().get(Const.KEY_NAME_DEVICE, String.class);
        if (saved == null || saved.isEmpty()) {
            SharedPrefsUtil.getInstance().put(Const.KEY_NAME_DEVICE, nameTvContain);
        }
    }
}

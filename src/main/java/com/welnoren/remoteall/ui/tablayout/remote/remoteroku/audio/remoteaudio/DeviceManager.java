/*
 * Keeps the single shared registry of Device wrappers and the currently selected one. Callers
 * register a jaku device with create and then pick it with setAsCurrentDevice. Each operation
 * finds its wrapper through getDeviceWithMeta by equality of the jaku record and delegates when
 * the device is ready. A missing device is reported in different ways: a logged 0, a READY state,
 * a thrown exception or an error Completable.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.remoteaudio;

import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.device.Device;
import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.network.RokuDeviceAudio;

import io.reactivex.Completable;

import java.util.HashSet;
import java.util.Set;

/**
 * DeviceManager instance that manages all devices.
 */
public class DeviceManager {


    public static DeviceManager instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager();
        }
        return instance;
    }

    /**
     * Device does not override equals, so calling create twice with equal records adds two
     * wrappers, and lookups return whichever one iteration meets first.
     */
    public Set<Device> deviceSet = new HashSet<>();
    public Device currentDevice = Device.NULL;






    /**
     * If nothing matches, current becomes null, and getCurrentDevice falls back to a new empty
     * device.
     */
    public synchronized DeviceManager setAsCurrentDevice(com.jaku.model.Device di) {
        currentDevice = getDeviceWithMeta(di);
        return this;
    }

    public synchronized DeviceManager create(com.jaku.model.Device di) {
        // Each call adds a new wrapper, even for a record that is already registered.
        deviceSet.add(new Device(di));
        return this;
    }





    public synchronized int getMediaPlayerState(com.jaku.model.Device di) {
        Device device = getDeviceWithMeta(di);
        // isReady is always true, so only a missing device reaches the fallback, which logs and
        // returns 0.
        if (device != null && device.isReady()) {
            return device.getMediaPlayerState();
        }
        handleDeviceNotReady(di);
        return 0;
    }

    public synchronized Device.State getState(com.jaku.model.Device di) {
        // A null record or a null host returns READY before any lookup.
        if (di == null || di.getHost() == null) {
            return Device.State.READY;
        }

        Device device = getDeviceWithMeta(di);
        // Device.NULL also reports READY, so every path here returns READY.
        return device == null ? Device.NULL.getState() : device.getState();
    }

    public synchronized com.jaku.model.Device getCurrentDevice() {
        // A null current device gives a new empty record rather than null.
        return currentDevice == null ? new com.jaku.model.Device() : currentDevice.getDeviceInfo();
    }


    public synchronized Completable setRokuAudioDevice(com.jaku.model.Device di, String deviceId) {
        Logger.logd("setRokuAudioDevice with addr: " + deviceId, new Object[0]);
        Device device = getDeviceWithMeta(di);
        if (device != null && device.isReady()) {
            return device.setAudioDevice(deviceId);
        }
        // Thrown on the caller's thread, unlike getRokuDeviceAudioState, which reports the same
        // case inside its Completable.
        throw new IllegalStateException("Device not ready: " + di);
    }

    public synchronized Completable getRokuDeviceAudioState(com.jaku.model.Device di, RokuDeviceAudio rokuAudio) {
        Device device = getDeviceWithMeta(di);
        if (device != null && device.isReady()) {
            return device.queryDeviceAudio(rokuAudio);
        }
        return Completable.error(new IllegalStateException("Device not ready: " + di));
    }


    // Returns the matching device, or null when none matches.
    public final synchronized Device getDeviceWithMeta(com.jaku.model.Device di) {
        Device device = null;
        // Linear scan that calls equals on each stored record with di as the argument.
        for (Device d : deviceSet) {
            // Matches with com.jaku.model.Device.equals.
            if (d.getDeviceInfo().equals(di)) {
                device = d;
                break;
            }
        }
        return device;
    }

    public final void handleDeviceNotReady(com.jaku.model.Device di) {
        Logger.logd("Device not ready: " + di, new Object[0]);
    }
}

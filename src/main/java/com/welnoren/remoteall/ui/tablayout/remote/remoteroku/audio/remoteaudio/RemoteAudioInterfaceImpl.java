/*
 * Implements the binder calls. A device address is registered and selected in DeviceManager,
 * toggling is passed to the RemoteAudio service, and the active flag is read from RemoteAudio's
 * static field.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.remoteaudio;

import android.os.RemoteException;

import com.jaku.model.Device;

public class RemoteAudioInterfaceImpl extends IRemoteAudioInterface$Stub {

    public RemoteAudioInterfaceImpl(RemoteAudio service) {
        this.service = service;
    }

    public RemoteAudio service;

    @Override
    public void setDevice(String addr) throws RemoteException {

        // Each call registers a new wrapper whose record has only the host set, then selects the
        // wrapper whose record equals it.
        com.jaku.model.Device device = new Device();
        device.setHost(addr);
        DeviceManager dm = DeviceManager.getInstance();
        dm.create(device);
        dm.setAsCurrentDevice(device);
    }

    @Override
    public void toggleRemoteAudio() throws RemoteException {

        // Starts the stream when it is off and stops it when it is on.
        service.toggleAudio();
    }

    @Override
    public boolean isRemoteAudioActive() throws RemoteException {
        // Reads the static flag directly and does not go through the service instance.
        return RemoteAudio.audioActive;
    }

}

/*
 * Binder contract to choose a device address, toggle remote audio and ask whether it is active.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.remoteaudio;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteAudioInterface extends IInterface {
    public void setDevice(String addr) throws RemoteException;

    public void toggleRemoteAudio() throws RemoteException;

    public boolean isRemoteAudioActive() throws RemoteException;
}

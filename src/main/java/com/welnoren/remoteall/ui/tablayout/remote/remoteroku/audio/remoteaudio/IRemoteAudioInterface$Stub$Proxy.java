/*
 * Client side of the remote-audio binder interface. Each method writes the interface token and its
 * arguments into a pooled Parcel, calls transact with the code that the Stub defines, then reads
 * the exception status and any result from the reply. If transact returns false and sDefaultImpl
 * is set, the call goes to that object instead. Both parcels are recycled in finally on every
 * path.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.remoteaudio;

public class IRemoteAudioInterface$Stub$Proxy implements IRemoteAudioInterface {
    /**
     * Binder of the remote service that every call is sent through.
     */
    public android.os.IBinder mRemote;


    public IRemoteAudioInterface$Stub$Proxy(android.os.IBinder remote) {
        mRemote = remote;
    }

    @Override
    public android.os.IBinder asBinder() {
        return mRemote;
    }


    @Override
    public void setDevice(java.lang.String addr) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            // The token must match DESCRIPTOR, or the stub's enforceInterface rejects the call.
            _data.writeInterfaceToken(IRemoteAudioInterface$Stub.DESCRIPTOR);
            _data.writeString(addr);
            // Flag 0 makes this a two-way call that waits for the reply.
            boolean _status = mRemote.transact(IRemoteAudioInterface$Stub.TRANSACTION_setDevice, _data, _reply, 0);
            if (!_status && IRemoteAudioInterface$Stub.getDefaultImpl() != null) {
                IRemoteAudioInterface$Stub.getDefaultImpl().setDevice(addr);
                return;
            }
            // Rethrows any exception the remote side wrote, and otherwise moves past the
            // no-exception marker.
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void toggleRemoteAudio() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(IRemoteAudioInterface$Stub.DESCRIPTOR);
            boolean _status = mRemote.transact(IRemoteAudioInterface$Stub.TRANSACTION_toggleRemoteAudio, _data, _reply, 0);
            if (!_status && IRemoteAudioInterface$Stub.getDefaultImpl() != null) {
                IRemoteAudioInterface$Stub.getDefaultImpl().toggleRemoteAudio();
                return;
            }
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public boolean isRemoteAudioActive() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
            _data.writeInterfaceToken(IRemoteAudioInterface$Stub.DESCRIPTOR);
            boolean _status = mRemote.transact(IRemoteAudioInterface$Stub.TRANSACTION_isRemoteAudioActive, _data, _reply, 0);
            if (!_status && IRemoteAudioInterface$Stub.getDefaultImpl() != null) {
                // Returning here still runs the finally block, so the parcels are recycled.
                return IRemoteAudioInterface$Stub.getDefaultImpl().isRemoteAudioActive();
            }
            _reply.readException();
            // Reads the int the stub wrote: 1 gives true and 0 gives false.
            _result = (0 != _reply.readInt());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    /**
     * While this is null, a failed transact skips the fallback and goes on to readException.
     */
    public static IRemoteAudioInterface sDefaultImpl;
}

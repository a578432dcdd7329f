/*
 * Server side of the remote-audio binder interface: an android.os.Binder that decodes each
 * incoming transaction and calls the matching abstract method, which a subclass such as
 * RemoteAudioInterfaceImpl implements. asInterface hands in-process callers the object itself and
 * wraps a remote binder in the Proxy. The transaction codes and the parcel layout have to match
 * what the Proxy writes.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.remoteaudio;

public abstract class IRemoteAudioInterface$Stub extends android.os.Binder implements IRemoteAudioInterface {
     static final java.lang.String DESCRIPTOR = "com.example.remote.roku.audio.IRemoteAudioInterface";

     public IRemoteAudioInterface$Stub() {
         // Registers this object under DESCRIPTOR, so queryLocalInterface in the same process
         // returns it.
         this.attachInterface(this, DESCRIPTOR);
     }

     public static IRemoteAudioInterface asInterface(android.os.IBinder obj) {
         if ((obj == null)) {
             return null;
         }
         // A local hit returns the real object, and calls then skip parceling.
         android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
         if (((iin != null) && (iin instanceof IRemoteAudioInterface))) {
             return (IRemoteAudioInterface) iin;
         }
         return new IRemoteAudioInterface$Stub$Proxy(obj);
     }

     @Override
     public android.os.IBinder asBinder() {
         return this;
     }


     @Override
     public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
         switch (code) {
             // Answers the system's descriptor query with the interface name.
             case INTERFACE_TRANSACTION: {
                 reply.writeString(DESCRIPTOR);
                 return true;
             }
             case TRANSACTION_setDevice: {
                 // Checks the token that the Proxy wrote and rejects a parcel meant for another
                 // interface.
                 data.enforceInterface(DESCRIPTOR);
                 java.lang.String _arg0;
                 _arg0 = data.readString();
                 this.setDevice(_arg0);
                 reply.writeNoException();
                 return true;
             }
             case TRANSACTION_toggleRemoteAudio: {
                 data.enforceInterface(DESCRIPTOR);
                 this.toggleRemoteAudio();
                 reply.writeNoException();
                 return true;
             }
             case TRANSACTION_isRemoteAudioActive: {
                 data.enforceInterface(DESCRIPTOR);
                 boolean _result = this.isRemoteAudioActive();
                 reply.writeNoException();
                 // The boolean goes over as 1 or 0, which is how the Proxy decodes it.
                 reply.writeInt(((_result) ? (1) : (0)));
                 return true;
             }
             default: {
                 // Unknown codes go to Binder's own handling.
                 return super.onTransact(code, data, reply, flags);
             }
         }
     }

     /**
      * The three codes are FIRST_CALL_TRANSACTION, +1 and +2, in the order the Proxy uses them.
      */
     static final int TRANSACTION_setDevice = (android.os.IBinder.FIRST_CALL_TRANSACTION);
     static final int TRANSACTION_toggleRemoteAudio = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
     static final int TRANSACTION_isRemoteAudioActive = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

     /**
      * Reads the fallback stored in the Proxy's static field.
      */
     public static IRemoteAudioInterface getDefaultImpl() {
         return IRemoteAudioInterface$Stub$Proxy.sDefaultImpl;
     }
 }

/*
 * Binder IPC interface for a service that callers register callbacks with, unregister them from,
 * and send strings to. Stub receives transactions, maps each code to the matching abstract method,
 * and turns incoming binders into IJCProxyBridgeCallback objects; Proxy marshals the same calls on
 * the caller side and waits for each reply. Registration passes the callback as a binder, so the
 * service can later call back into the caller through IJCProxyBridgeCallback. Default does nothing
 * and has no binder.
 */
package pro.jc.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public interface IJCProxyBridgeService extends android.os.IInterface {
  /**
   * Token that each Proxy call writes first and that Stub checks for call-range codes.
   */
  java.lang.String DESCRIPTOR = "pro.jc.core.IJCProxyBridgeService";

  /** Default implementation for IJCProxyBridgeService. */
  public static class Default implements IJCProxyBridgeService {
    @Override
    public void register(IJCProxyBridgeCallback callback) throws android.os.RemoteException {}

    @Override
    public void unregister(IJCProxyBridgeCallback callback) throws android.os.RemoteException {}

    @Override
    public void send(String payloadJson) throws android.os.RemoteException {}

    @Override
    public IBinder asBinder() {
      return null;
    }
  }

  /** Local-side IPC implementation stub class. */
  public abstract static class Stub extends Binder implements IJCProxyBridgeService {
    /** Construct the stub at attach it to the interface. */
    public Stub() {
      // Attaching under DESCRIPTOR lets asInterface return this object directly to callers in the
      // same process.
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an pro.jc.core.IJCProxyBridgeService interface, generating a
     * proxy if needed.
     */
    public static IJCProxyBridgeService asInterface(IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // A local match is returned as is; any other binder gets a Proxy that marshals each call
      // through transact.
      if (((iin != null) && (iin instanceof IJCProxyBridgeService))) {
        return ((IJCProxyBridgeService) iin);
      }
      return new IJCProxyBridgeService.Stub.Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      String descriptor = DESCRIPTOR;
      if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION
          && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface(descriptor);
      }
      // Answers the framework's descriptor query before dispatch; this code lies outside the call
      // range, so no token is checked for it.
      if (code == INTERFACE_TRANSACTION) {
        reply.writeString(descriptor);
        return true;
      }
      switch (code) {
        case TRANSACTION_register:
          {
            IJCProxyBridgeCallback _arg0;
            // Turns the incoming binder into a callback: the object itself when it is in this
            // process, a Proxy otherwise, and null when none was written.
            _arg0 =
                IJCProxyBridgeCallback.Stub.asInterface(data.readStrongBinder());
            this.register(_arg0);
            reply.writeNoException();
            break;
          }
        case TRANSACTION_unregister:
          {
            IJCProxyBridgeCallback _arg0;
            _arg0 =
                IJCProxyBridgeCallback.Stub.asInterface(data.readStrongBinder());
            this.unregister(_arg0);
            reply.writeNoException();
            break;
          }
        case TRANSACTION_send:
          {
            String _arg0;
            _arg0 = data.readString();
            this.send(_arg0);
            reply.writeNoException();
            break;
          }
        default:
          {
            // Unknown codes fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
          }
      }
      return true;
    }

    private static class Proxy implements IJCProxyBridgeService {
      private IBinder mRemote;

      Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }

      public java.lang.String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      @Override
      public void register(IJCProxyBridgeCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // writeStrongInterface writes callback.asBinder(), or null for a null callback, so a
          // Default callback reaches the service as null.
          _data.writeStrongInterface(callback);
          // Flags 0 means the call waits for the service to finish register before returning.
          mRemote.transact(Stub.TRANSACTION_register, _data, _reply, 0);
          // Rethrows on this side any exception the service reported in the reply.
          _reply.readException();
        } finally {
          // Both parcels are recycled even when transact or readException throws.
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void unregister(IJCProxyBridgeCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongInterface(callback);
          mRemote.transact(Stub.TRANSACTION_unregister, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void send(String payloadJson) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(payloadJson);
          mRemote.transact(Stub.TRANSACTION_send, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }

    /**
     * Codes follow method order: with FIRST_CALL_TRANSACTION being 1, register is 1, unregister 2
     * and send 3, and both sides must agree.
     */
    static final int TRANSACTION_register = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_unregister = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_send = (IBinder.FIRST_CALL_TRANSACTION + 2);
  }

  public void register(IJCProxyBridgeCallback callback) throws RemoteException;

  public void unregister(IJCProxyBridgeCallback callback) throws RemoteException;

  public void send(String payloadJson) throws RemoteException;
}

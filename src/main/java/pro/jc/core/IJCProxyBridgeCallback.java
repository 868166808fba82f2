/*
 * Binder IPC interface with one call, onBridgeCallback, carrying a single string between
 * processes. Stub is the receiving side: it unpacks incoming transactions and dispatches them to
 * the subclass's onBridgeCallback. Proxy is the sending side: it packs the descriptor and the
 * string, makes a blocking transact, and rethrows any exception the receiver reported. asInterface
 * chooses between the two and returns the local object when the binder lives in this process.
 */
package pro.jc.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public interface IJCProxyBridgeCallback extends android.os.IInterface {
  /**
   * Interface token that Proxy writes and Stub checks; both sides must use the same string.
   */
  java.lang.String DESCRIPTOR = "pro.jc.core.IJCProxyBridgeCallback";

  /** Default implementation for IJCProxyBridgeCallback. */
  public static class Default implements IJCProxyBridgeCallback {
    @Override
    public void onBridgeCallback(String payloadJson) throws android.os.RemoteException {}

    @Override
    public IBinder asBinder() {
      return null;
    }
  }

  /** Local-side IPC implementation stub class. */
  public abstract static class Stub extends Binder implements IJCProxyBridgeCallback {
    /** Construct the stub at attach it to the interface. */
    public Stub() {
      // Registers this object under DESCRIPTOR so queryLocalInterface on it returns the object
      // itself, which lets same-process callers skip marshalling.
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an pro.jc.core.IJCProxyBridgeCallback interface, generating a
     * proxy if needed.
     */
    public static IJCProxyBridgeCallback asInterface(IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof IJCProxyBridgeCallback))) {
        return ((IJCProxyBridgeCallback) iin);
      }
      return new IJCProxyBridgeCallback.Stub.Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      String descriptor = DESCRIPTOR;
      // Call-range codes must start with a matching interface token; enforceInterface throws
      // SecurityException otherwise.
      if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION
          && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface(descriptor);
      }
      if (code == INTERFACE_TRANSACTION) {
        reply.writeString(descriptor);
        return true;
      }
      switch (code) {
        case TRANSACTION_onBridgeCallback:
          {
            String _arg0;
            _arg0 = data.readString();
            this.onBridgeCallback(_arg0);
            // Marks success so the caller's readException returns normally.
            reply.writeNoException();
            break;
          }
        default:
          {
            return super.onTransact(code, data, reply, flags);
          }
      }
      return true;
    }

    private static class Proxy implements IJCProxyBridgeCallback {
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
      public void onBridgeCallback(String payloadJson) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(payloadJson);
          // Flags 0 makes this a two-way call that waits for the reply.
          mRemote.transact(Stub.TRANSACTION_onBridgeCallback, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }

    /**
     * Code 1 here, since FIRST_CALL_TRANSACTION is 1; Proxy and Stub must agree on it.
     */
    static final int TRANSACTION_onBridgeCallback = (IBinder.FIRST_CALL_TRANSACTION + 0);
  }

  public void onBridgeCallback(String payloadJson) throws RemoteException;
}

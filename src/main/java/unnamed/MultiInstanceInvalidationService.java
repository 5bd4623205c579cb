/*
 * Binder contract for three calls: register, unregister and broadcastInvalidation. A Stub receives
 * transactions and a Proxy sends them. The Proxy writes the interface token and then the arguments
 * into a Parcel in a fixed order and transacts with code 1, 2 or 3. Stub.onTransact checks the
 * token and reads the arguments back in the same order before calling the implementation.
 * asInterface picks either the local object or a Proxy, so callers use one type in both cases.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface with the descriptor {@code androidx.room.IMultiInstanceInvalidationService}.
 */
public interface MultiInstanceInvalidationService extends IInterface {

  int register(InvalidationCallback invalidationCallback, String name) throws RemoteException;

  void unregister(InvalidationCallback invalidationCallback, int id) throws RemoteException;

  void broadcastInvalidation(int id, String[] names) throws RemoteException;

  abstract class Stub extends Binder implements MultiInstanceInvalidationService {

    public Stub() {
      // Binds this object to the descriptor so that queryLocalInterface in asInterface finds it
      // when caller and service run in the same process.
      attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    public static MultiInstanceInvalidationService asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface localInterface =
          obj.queryLocalInterface("androidx.room.IMultiInstanceInvalidationService");
      // A binder whose local interface is missing or of another type is treated as remote and
      // wrapped in a Proxy.
      if (localInterface == null || !(localInterface instanceof MultiInstanceInvalidationService)) {
        return new Proxy(obj);
      }
      return (MultiInstanceInvalidationService) localInterface;
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      int _result;
      if (code != 1) {
        if (code != 2) {
          if (code == 3) {
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            // Code 3 writes nothing to reply, which matches the one-way Proxy call that sends no
            // reply parcel.
            broadcastInvalidation(data.readInt(), data.createStringArray());
            return true;
          } else if (code != INTERFACE_TRANSACTION) {
            // Unknown codes fall through to the default Binder handling.
            return super.onTransact(code, data, reply, flags);
          } else {
            reply.writeString("androidx.room.IMultiInstanceInvalidationService");
            return true;
          }
        } else {
          data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
          // The callback binder is read before the id because Proxy.unregister writes them in that
          // order; changing the order on only one side would misread the parcel.
          unregister(InvalidationCallback.InvalidationCallbackStub.asInterface(data.readStrongBinder()), data.readInt());
          reply.writeNoException();
          return true;
        }
      } else {
        data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
        _result = register(
            InvalidationCallback.InvalidationCallbackStub.asInterface(data.readStrongBinder()),
            data.readString());
        reply.writeNoException();
        // The exception status must come before the result, since Proxy.register calls
        // readException before readInt.
        reply.writeInt(_result);
        return true;
      }
    }

    public static class Proxy implements MultiInstanceInvalidationService {
      public IBinder remote;

      public Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public int register(InvalidationCallback invalidationCallback, String name) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
          data.writeStrongBinder(invalidationCallback != null ? invalidationCallback.asBinder() : null);
          data.writeString(name);
          // Blocks until the service replies; readException rethrows an error that the service
          // reported.
          this.remote.transact(1, data, reply, 0);
          reply.readException();
          return reply.readInt();
        } finally {
          // Both parcels return to the pool even when transact or readException throws.
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      @Override
      public void unregister(InvalidationCallback invalidationCallback, int id) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
          data.writeStrongBinder(invalidationCallback != null ? invalidationCallback.asBinder() : null);
          data.writeInt(id);
          this.remote.transact(2, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void broadcastInvalidation(int id, String[] names) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
          data.writeInt(id);
          data.writeStringArray(names);
          // FLAG_ONEWAY returns without waiting for the service, so no reply parcel is needed and
          // no service-side exception reaches the caller.
          this.remote.transact(3, data, null, IBinder.FLAG_ONEWAY);
        } finally {
          data.recycle();
        }
      }
    }
  }
}

/*
 * Carries table-invalidation notices across processes over Binder. On the receiving side, the stub
 * unpacks transaction 1 into onInvalidation. On the calling side, asInterface gives either the
 * local object, when the binder lives in this process, or a Proxy that writes the interface token
 * and the table names into a parcel and sends them as transaction 1.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface with the descriptor {@code androidx.room.IMultiInstanceInvalidationCallback}:
 * told which tables another instance invalidated.
 */
public interface InvalidationCallback extends IInterface {

  void onInvalidation(String[] tables) throws RemoteException;

  abstract class InvalidationCallbackStub extends Binder implements InvalidationCallback {

    public InvalidationCallbackStub() {
      attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
    }

    public static InvalidationCallback asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface localInterface =
          obj.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
      // queryLocalInterface returns the attached object only within the same process; any other
      // binder is wrapped in a Proxy.
      if (localInterface == null || !(localInterface instanceof InvalidationCallback)) {
        return new Proxy(obj);
      }
      return (InvalidationCallback) localInterface;
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code == 1) {
        // enforceInterface rejects a parcel whose interface token differs, before the string array
        // is read.
        data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
        onInvalidation(data.createStringArray());
        return true;
      } else if (code != INTERFACE_TRANSACTION) {
        return super.onTransact(code, data, reply, flags);
      } else {
        // INTERFACE_TRANSACTION asks which interface this is, and the descriptor goes back in the
        // reply.
        reply.writeString("androidx.room.IMultiInstanceInvalidationCallback");
        return true;
      }
    }

    public static class Proxy implements InvalidationCallback {
      public IBinder remote;

      public Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      @Override
      public void onInvalidation(String[] tables) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
          data.writeStringArray(tables);
          // Flag 1 is IBinder.FLAG_ONEWAY, so the call returns without waiting; that is why no
          // reply parcel is passed.
          this.remote.transact(1, data, null, 1);
        } finally {
          // recycle runs in finally, so the pooled parcel is returned even when transact throws.
          data.recycle();
        }
      }
    }
  }
}

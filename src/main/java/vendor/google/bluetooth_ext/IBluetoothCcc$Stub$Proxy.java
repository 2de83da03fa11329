/*
 * Client-side proxy that sends each IBluetoothCcc call to a remote binder. Each method obtains a
 * request parcel and writes the interface token and then its arguments, in the order the receiving
 * side reads them. It then makes a synchronous transact and rethrows any exception the remote side
 * wrote into the reply. Both parcels are recycled in the finally block, whether or not the call
 * succeeds.
 */
package vendor.google.bluetooth_ext;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** @hide */
final class IBluetoothCcc$Stub$Proxy implements IBluetoothCcc
{
  private IBinder mRemote;
  private int mCachedVersion = -1;
  private String mCachedHash = "-1";
  IBluetoothCcc$Stub$Proxy(IBinder remote)
  {
    mRemote = remote;
  }
  @Override public IBinder asBinder()
  {
    return mRemote;
  }
  @Override public void registerForLmpEvents(IBluetoothCccCallback callback, byte[] bdaddr, byte[] lmp_events) throws RemoteException
  {
    Parcel _data = Parcel.obtain(asBinder());
    Parcel _reply = Parcel.obtain();
    try {
      _data.writeInterfaceToken(DESCRIPTOR);
      _data.writeStrongInterface(callback);
      // Writes the address as a fixed array of six bytes, so callers must pass a six-byte address.
      _data.writeFixedArray(bdaddr, 0, 6);
      _data.writeByteArray(lmp_events);
      // A false result means the remote object does not handle this transaction code.
      boolean _status = mRemote.transact(IBluetoothCcc$Stub.TRANSACTION_registerForLmpEvents, _data, _reply, 0);
      if (!_status) {
        throw new RemoteException("Unimplemented");
      }
      // Rethrows an exception that the remote side recorded in the reply, if there is one.
      _reply.readException();
    }
    finally {
      _reply.recycle();
      _data.recycle();
    }
  }
  @Override public void unregisterLmpEvents(byte[] bdaddr) throws RemoteException
  {
    Parcel _data = Parcel.obtain(asBinder());
    Parcel _reply = Parcel.obtain();
    try {
      _data.writeInterfaceToken(DESCRIPTOR);
      _data.writeFixedArray(bdaddr, 0, 6);
      boolean _status = mRemote.transact(IBluetoothCcc$Stub.TRANSACTION_unregisterLmpEvents, _data, _reply, 0);
      if (!_status) {
        throw new RemoteException("Unimplemented");
      }
      _reply.readException();
    }
    finally {
      _reply.recycle();
      _data.recycle();
    }
  }
}

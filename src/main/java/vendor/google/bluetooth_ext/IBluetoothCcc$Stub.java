package vendor.google.bluetooth_ext;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Local-side IPC implementation stub class.
 */
public abstract class IBluetoothCcc$Stub extends Binder implements IBluetoothCcc
{
  /**
   * Cast an IBinder object into an IBluetoothCcc interface,
   * generating a proxy if needed.
   */
  public static IBluetoothCcc asInterface(IBinder obj)
  {
    if ((obj==null)) {
      return null;
    }
    IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
    // A binder living in this process hands back its own object, so calls skip parceling. Any
    // other binder gets a marshalling proxy.
    if (((iin!=null)&&(iin instanceof IBluetoothCcc))) {
      return ((IBluetoothCcc)iin);
    }
    return new IBluetoothCcc$Stub$Proxy(obj);
  }
  /**
   * These codes must match the receiving side's numbering. Reordering them sends calls to the
   * wrong method.
   */
  static final int TRANSACTION_registerForLmpEvents = IBinder.FIRST_CALL_TRANSACTION + 0;
  static final int TRANSACTION_unregisterLmpEvents = IBinder.FIRST_CALL_TRANSACTION + 1;
}

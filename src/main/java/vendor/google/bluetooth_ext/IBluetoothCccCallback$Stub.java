/*
 * Receiving-side base class for IBluetoothCccCallback: subclasses implement the callbacks, and
 * onTransact unmarshals each incoming transaction and calls the matching method. Version and hash
 * queries are answered before the main switch. Unknown codes fall through to Binder's own
 * handling. Arguments are read in the exact order the sender writes them.
 */
package vendor.google.bluetooth_ext;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Local-side IPC implementation stub class.
 */
public abstract class IBluetoothCccCallback$Stub extends Binder implements IBluetoothCccCallback
{
  /** Construct the stub and attach it to the interface. */
  public IBluetoothCccCallback$Stub()
  {
    markVintfStability();
    // Registers this object under DESCRIPTOR, so that a lookup in the same process gets this
    // object directly instead of a proxy.
    this.attachInterface(this, DESCRIPTOR);
  }
  /**
   * Returns the name of the transaction for the given code.
   * Returns null if the code can't be found.
   */
  static public String getDefaultTransactionName(int transactionCode) {
    switch (transactionCode) {
      case TRANSACTION_onEventGenerated:
        return "onEventGenerated";
      case TRANSACTION_onRegistered:
        return "onRegistered";
      case TRANSACTION_getInterfaceVersion:
        return "getInterfaceVersion";
      case TRANSACTION_getInterfaceHash:
        return "getInterfaceHash";
      default: return null;
    }
  }
  @Override public String getTransactionName(int transactionCode) {
    return getDefaultTransactionName(transactionCode);
  }
  @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
  {
    String descriptor = DESCRIPTOR;
    // Only codes in the user call range carry an interface token; system codes such as ping are
    // handled by the base class without one.
    if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
      data.enforceInterface(descriptor);
    }
    switch (code)
    {
      case TRANSACTION_getInterfaceVersion:
      {
        reply.writeNoException();
        reply.writeInt(getInterfaceVersion());
        return true;
      }
      case TRANSACTION_getInterfaceHash:
      {
        reply.writeNoException();
        reply.writeString(getInterfaceHash());
        return true;
      }
    }
    switch (code)
    {
      case TRANSACTION_onEventGenerated:
      {
        Timestamp _arg0;
        // The typed read consumes a null marker first, so timestamp can arrive as null.
        _arg0 = data.readTypedObject(Timestamp.CREATOR);
        byte[] _arg1;
        {
          int[] _arraySize = {6};
          // Reads exactly six bytes; an array of any other length in the parcel makes the read
          // fail.
          _arg1 = data.createFixedArray(byte[].class, _arraySize);
        }
        byte _arg2;
        _arg2 = data.readByte();
        byte _arg3;
        _arg3 = data.readByte();
        char _arg4;
        // The handle travels as a 32-bit int and is narrowed to 16 bits, so 0x10042 becomes
        // 0x0042.
        _arg4 = (char) data.readInt();
        // Throws if unread bytes remain, which catches a sender that wrote more arguments than
        // this reader expects.
        data.enforceNoDataAvail();
        this.onEventGenerated(_arg0, _arg1, _arg2, _arg3, _arg4);
        reply.writeNoException();
        break;
      }
      case TRANSACTION_onRegistered:
      {
        boolean _arg0;
        _arg0 = data.readBoolean();
        data.enforceNoDataAvail();
        this.onRegistered(_arg0);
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
  @Override public IBinder asBinder()
  {
    return this;
  }
  static final int TRANSACTION_onEventGenerated = IBinder.FIRST_CALL_TRANSACTION + 0;
  static final int TRANSACTION_onRegistered = IBinder.FIRST_CALL_TRANSACTION + 1;
  /**
   * Version and hash codes sit at the top of the user range, far from the method codes 0 and 1.
   */
  static final int TRANSACTION_getInterfaceVersion = IBinder.FIRST_CALL_TRANSACTION + 16777214;
  static final int TRANSACTION_getInterfaceHash = IBinder.FIRST_CALL_TRANSACTION + 16777213;
}

/*
 * Callback interface through which the remote side reports back. onEventGenerated delivers one
 * event with a timestamp, a six-byte address, two single-byte fields and an unsigned 16-bit
 * handle. onRegistered carries a boolean status.
 */
package vendor.google.bluetooth_ext;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Interface for event callbacks.
 * {@hide}
 */
public interface IBluetoothCccCallback extends IInterface
{
  public static final String DESCRIPTOR = "vendor$google$bluetooth_ext$IBluetoothCccCallback".replace('$', '.');
  void onEventGenerated(Timestamp timestamp, byte[] bdaddr, byte remote_addr_type, byte event_type, char connection_handle) throws RemoteException;
  void onRegistered(boolean status) throws RemoteException;
  public int getInterfaceVersion() throws RemoteException;
  public String getInterfaceHash() throws RemoteException;
}

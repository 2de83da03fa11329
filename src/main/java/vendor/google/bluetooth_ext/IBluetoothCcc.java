/*
 * Binder interface for registering a callback for LMP events of one six-byte Bluetooth address,
 * and for unregistering by that address.
 */
package vendor.google.bluetooth_ext;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Interface to register for LMP related events.
 * {@hide}
 */
public interface IBluetoothCcc extends IInterface
{
  public static final String DESCRIPTOR = "vendor$google$bluetooth_ext$IBluetoothCcc".replace('$', '.');
  void registerForLmpEvents(IBluetoothCccCallback callback, byte[] bdaddr, byte[] lmp_events) throws RemoteException;
  void unregisterLmpEvents(byte[] bdaddr) throws RemoteException;
}

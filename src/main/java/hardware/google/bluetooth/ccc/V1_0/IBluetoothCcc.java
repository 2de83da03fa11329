package hardware.google.bluetooth.ccc.V1_0;

import android.os.IHwInterface;
import android.os.RemoteException;

/**
 * Version 1.0 base; the 1.1 interface extends it and inherits this method.
 */
public interface IBluetoothCcc extends IHwInterface {

    /**
     * Unregisters from LMP event callbacks for the given address.
     */
    void unregisterLmpEvents(byte[] address) throws RemoteException;
};

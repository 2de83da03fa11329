package hardware.google.bluetooth.ccc.V1_0;

import android.os.IHwInterface;
import android.os.RemoteException;

/**
 * Version 1.0 callback; the 1.1 Stub dispatches transaction code 1 here.
 */
public interface IBluetoothCccCallback extends IHwInterface {
    /**
     * Invoked when a new LMP event is generated.
     */
    void onEventGenerated(Timestamp timestamp, byte[] address, byte direction, byte event, short connParam) throws RemoteException;
}

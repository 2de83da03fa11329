/*
 * Stand-in for the car-key API package org.carconnectivity.android.digitalkey.timesync, which no
 * registry serves: only the members that CccDkTimeSyncService and a client call.
 */
package org.carconnectivity.android.digitalkey.timesync;

import android.os.RemoteException;

/** Receives the timestamps of BLE link-layer events on a registered connection. */
public interface IBleLmpEventListener {
    void onTimestamp(byte[] address, BleTimestamp timestamp, int direction, int event, int connParam)
            throws RemoteException;
}

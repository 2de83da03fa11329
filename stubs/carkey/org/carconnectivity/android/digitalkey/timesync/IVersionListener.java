/*
 * Stand-in for the car-key API package org.carconnectivity.android.digitalkey.timesync, which no
 * registry serves: only the members that CccDkTimeSyncService and a client call.
 */
package org.carconnectivity.android.digitalkey.timesync;

import android.os.RemoteException;

/** Receives the API version that the service agrees to. */
public interface IVersionListener {
    void onVersion(Version version) throws RemoteException;
}

/*
 * Stand-in for the car-key API package org.carconnectivity.android.digitalkey.timesync, which no
 * registry serves: only the members that CccDkTimeSyncService and a client call.
 */
package org.carconnectivity.android.digitalkey.timesync;

/** Constants of the time-sync API. */
public final class CccDkTimeSync {
    public static final Version VERSION = new Version(1, 0);
    public static final Version VERSION_UNSUPPORTED = new Version(0, 0);

    public enum Direction { TX, RX }

    public enum BleLmpEvent { CONNECT_IND, LL_PHY_UPDATE_IND }

    private CccDkTimeSync() {}
}

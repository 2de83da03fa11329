/*
 * Stand-in for the car-key API package org.carconnectivity.android.digitalkey.timesync, which no
 * registry serves: only the members that CccDkTimeSyncService and a client call.
 */
package org.carconnectivity.android.digitalkey.timesync;

/** A link-layer event's time, as the five values it is built with. */
public final class BleTimestamp {
    public final long systemTime;
    public final long bluetoothTime;
    public final int value3;
    public final int value4;
    public final boolean value5;

    public BleTimestamp(
            long systemTime, long bluetoothTime, int value3, int value4, boolean value5) {
        this.systemTime = systemTime;
        this.bluetoothTime = bluetoothTime;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
    }
}

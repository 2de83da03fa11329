/*
 * Stand-in for the car-key API package org.carconnectivity.android.digitalkey.timesync, which no
 * registry serves: only the members that CccDkTimeSyncService and a client call.
 */
package org.carconnectivity.android.digitalkey.timesync;

/** An API version, ordered by major then minor. */
public final class Version {
    public final int major;
    public final int minor;

    public Version(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }

    public boolean isGreaterThan(Version other) {
        return major != other.major ? major > other.major : minor > other.minor;
    }

    public boolean isLessThan(Version other) {
        return other.isGreaterThan(this);
    }
}

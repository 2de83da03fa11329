/*
 * Holds the same two times as the 1.0 struct but as 64-bit fields, used for onEventGenerated_1_1;
 * it reads one 16-byte buffer with systemTime at offset 0 and bluetoothTime at offset 8, and
 * compares and hashes both fields.
 */
package hardware.google.bluetooth.ccc.V1_1;

import android.os.HidlSupport;
import android.os.HwBlob;
import android.os.HwParcel;

import java.util.Objects;

public final class Timestamp {
    public long systemTime = 0L;
    public long bluetoothTime = 0L;

    @Override
    public final boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        }
        if (otherObject == null) {
            return false;
        }
        // Requires the exact class, so a 1.0 Timestamp holding equal numbers is never equal to
        // this one.
        if (otherObject.getClass() != hardware.google.bluetooth.ccc.V1_1.Timestamp.class) {
            return false;
        }
        hardware.google.bluetooth.ccc.V1_1.Timestamp other = (hardware.google.bluetooth.ccc.V1_1.Timestamp)otherObject;
        if (this.systemTime != other.systemTime) {
            return false;
        }
        if (this.bluetoothTime != other.bluetoothTime) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(
                HidlSupport.deepHashCode(this.systemTime),
                HidlSupport.deepHashCode(this.bluetoothTime));
    }

    @Override
    public final String toString() {
        return "{"
                + ".systemTime = " + this.systemTime
                + ", .bluetoothTime = " + this.bluetoothTime
                + "}";
    }

    public final void readFromParcel(HwParcel parcel) {
        // Reads exactly 16 bytes, two int64 values back to back, from the parcel's current
        // position.
        HwBlob blob = parcel.readBuffer(16 /* size */);
        readEmbeddedFromParcel(parcel, blob, 0 /* offset */);
    }

    /**
     * Offsets are relative to _hidl_offset, so the same decoding works when the struct sits inside
     * a larger blob.
     */
    public final void readEmbeddedFromParcel(HwParcel parcel, HwBlob _hidl_blob, long _hidl_offset) {
        systemTime = _hidl_blob.getInt64(_hidl_offset + 0);
        bluetoothTime = _hidl_blob.getInt64(_hidl_offset + 8);
    }
};

/*
 * Holds a pair of 32-bit times used by the 1.0 callback path; equality and hashing look at both
 * fields, and readFromParcel fills it from one 8-byte buffer with systemTime in the first four
 * bytes and bluetoothTime in the next four.
 */
package hardware.google.bluetooth.ccc.V1_0;

import android.os.HidlSupport;
import android.os.HwBlob;
import android.os.HwParcel;

import java.util.Objects;

public final class Timestamp {
    public int systemTime = 0;
    public int bluetoothTime = 0;

    @Override
    public final boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        }
        if (otherObject == null) {
            return false;
        }
        // Requires the exact class, so a 1.1 Timestamp holding the same numbers is never equal to
        // this one.
        if (otherObject.getClass() != hardware.google.bluetooth.ccc.V1_0.Timestamp.class) {
            return false;
        }
        hardware.google.bluetooth.ccc.V1_0.Timestamp other = (hardware.google.bluetooth.ccc.V1_0.Timestamp)otherObject;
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

    /**
     * Reads exactly 8 bytes, the two int32 fields back to back, so the parcel must be positioned
     * at this struct's buffer when called.
     */
    public final void readFromParcel(HwParcel parcel) {
        HwBlob blob = parcel.readBuffer(8 /* size */);
        readEmbeddedFromParcel(parcel, blob, 0 /* offset */);
    }

    /**
     * Offsets are relative to _hidl_offset, so the same decoding works when the struct sits inside
     * a larger blob.
     */
    public final void readEmbeddedFromParcel(HwParcel parcel, HwBlob _hidl_blob, long _hidl_offset) {
        systemTime = _hidl_blob.getInt32(_hidl_offset + 0);
        bluetoothTime = _hidl_blob.getInt32(_hidl_offset + 4);
    }
};

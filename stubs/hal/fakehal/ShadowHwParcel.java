/*
 * Stand-in for the hwbinder transport: a Robolectric shadow of android.os.HwParcel that keeps the
 * values written to a parcel in order and hands them back in that order. Only the members that the
 * project's code and the stand-in HAL call.
 */
package fakehal;

import android.os.HwBlob;
import android.os.HwParcel;
import android.os.IHwBinder;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = HwParcel.class, isInAndroidSdk = false)
public class ShadowHwParcel {
    private final List<Object> mValues = new ArrayList<>();
    private int mNext;

    /**
     * Values are held as Java objects, not bytes as in the real parcel. Each read must therefore
     * match the type written at that position, or the cast throws ClassCastException.
     */
    private <T> T read(Class<T> type) {
        return type.cast(mValues.get(mNext++));
    }

    @Implementation
    protected void writeInterfaceToken(String descriptor) {
        mValues.add(descriptor);
    }

    @Implementation
    protected void enforceInterface(String descriptor) {
        String token = read(String.class);
        if (!descriptor.equals(token)) {
            throw new SecurityException("interface token " + token + ", expected " + descriptor);
        }
    }

    @Implementation
    protected void writeInt8(byte value) {
        mValues.add(value);
    }

    @Implementation
    protected byte readInt8() {
        return read(Byte.class);
    }

    @Implementation
    protected void writeInt16(short value) {
        mValues.add(value);
    }

    @Implementation
    protected short readInt16() {
        return read(Short.class);
    }

    @Implementation
    protected void writeString(String value) {
        mValues.add(value);
    }

    @Implementation
    protected String readString() {
        return read(String.class);
    }

    @Implementation
    protected void writeStrongBinder(IHwBinder binder) {
        mValues.add(binder);
    }

    @Implementation
    protected IHwBinder readStrongBinder() {
        return read(IHwBinder.class);
    }

    @Implementation
    protected void writeBuffer(HwBlob blob) {
        mValues.add(blob);
    }

    @Implementation
    protected HwBlob readBuffer(long expectedSize) {
        // The expected size is ignored, and the written blob object itself is handed back.
        return read(HwBlob.class);
    }

    @Implementation
    protected void writeInt8Vector(byte[] values) {
        mValues.add(values.clone());
    }

    @Implementation
    protected byte[] readInt8VectorAsArray() {
        return read(byte[].class);
    }

    @Implementation
    protected void writeStringVector(String[] values) {
        mValues.add(values.clone());
    }

    @Implementation
    protected String[] readStringVectorAsArray() {
        return read(String[].class);
    }

    @Implementation
    protected void writeStatus(int status) {
        mValues.add(status);
    }

    @Implementation
    protected void verifySuccess() {
        int status = read(Integer.class);
        if (status != HwParcel.STATUS_SUCCESS) {
            throw new IllegalStateException("transaction failed with status " + status);
        }
    }
}

/*
 * Stand-in for the hwbinder transport: a Robolectric shadow of android.os.HwBlob, a little-endian
 * byte buffer of the size it is made with. Only the members that the project's code and the
 * stand-in HAL call.
 */
package fakehal;

import android.os.HwBlob;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = HwBlob.class, isInAndroidSdk = false)
public class ShadowHwBlob {
    private ByteBuffer mBytes;

    @Implementation
    protected void native_setup(int size) {
        mBytes = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    @Implementation
    protected void putInt8Array(long offset, byte[] values) {
        mBytes.put((int) offset, values);
    }

    @Implementation
    protected void copyToInt8Array(long offset, byte[] values, int count) {
        mBytes.get((int) offset, values, 0, count);
    }

    @Implementation
    protected void putInt32(long offset, int value) {
        mBytes.putInt((int) offset, value);
    }

    @Implementation
    protected int getInt32(long offset) {
        return mBytes.getInt((int) offset);
    }

    @Implementation
    protected void putInt64(long offset, long value) {
        mBytes.putLong((int) offset, value);
    }

    @Implementation
    protected long getInt64(long offset) {
        return mBytes.getLong((int) offset);
    }
}

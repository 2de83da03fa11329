/*
 * Defines the 1.1 LMP event callback and an abstract server-side Stub that a client subclasses and
 * hands to the service as a binder. Incoming calls arrive at onTransact, which checks the
 * interface token for the code, unmarshals the arguments, calls the matching method and writes a
 * zero status reply. Code 1 decodes a 1.0 Timestamp of two 32-bit fields and code 2 a 1.1
 * Timestamp of two 64-bit fields; both then read a 6-byte address, two single bytes and a 16-bit
 * value in that order. The remaining codes answer base-interface queries from the fixed values the
 * Stub returns.
 */
package hardware.google.bluetooth.ccc.V1_1;

import android.hidl.base.V1_0.DebugInfo;
import android.os.HidlSupport;
import android.os.HwBinder;
import android.os.HwBlob;
import android.os.HwParcel;
import android.os.IHwBinder;
import android.os.IHwInterface;
import android.os.NativeHandle;
import android.os.RemoteException;

public interface IBluetoothCccCallback extends hardware.google.bluetooth.ccc.V1_0.IBluetoothCccCallback {
    /**
     * Invoked when a new LMP event is generated.
     */
    void onEventGenerated_1_1(Timestamp timestamp, byte[] address, byte direction, byte event, short connParam) throws RemoteException;

    /**
     * Subclasses supply onEventGenerated and onEventGenerated_1_1; the base-interface methods are
     * implemented here, most of them final.
     */
    abstract class Stub extends HwBinder implements IBluetoothCccCallback {
        @Override
        public IHwBinder asBinder() {
            return this;
        }

        /**
         * Lists descriptors from most to least derived, building a fresh list on each call so a
         * caller may modify it.
         */
        public final java.util.ArrayList<String> interfaceChain() {
            return new java.util.ArrayList<String>(
                    java.util.Arrays.asList(
                        "hardware.google.bluetooth.ccc@1.1::IBluetoothCccCallback",
                        "hardware.google.bluetooth.ccc@1.0::IBluetoothCccCallback",
                        "android.hidl.base@1.0::IBase"));
        }

        public void debug(NativeHandle fd, java.util.ArrayList<String> options) {
        }

        /**
         * Returns three 32-byte entries, one per descriptor in interfaceChain and in the same
         * order.
         */
        public final java.util.ArrayList<byte[/* 32 */]> getHashChain() {
            return new java.util.ArrayList<byte[/* 32 */]>(java.util.Arrays.asList(
                    new byte[/* 32 */]{125,107,-126,104,17,-116,36,40,-128,-82,-24,98,-34,91,-86,-61,87,-53,86,105,-114,55,75,21,96,-80,-17,110,-15,9,-103,-122},
                    new byte[/* 32 */]{82,-121,-3,-116,111,101,-95,83,58,-100,101,-69,-128,54,-50,6,83,9,60,-9,-8,2,99,103,50,-62,101,-75,117,-120,-14,-88},
                    new byte[/* 32 */]{-20,127,-41,-98,-48,45,-6,-123,-68,73,-108,38,-83,-82,62,-66,35,-17,5,36,-13,-51,105,87,19,-109,36,-72,59,24,-54,76}
            ));

        }

        public final void setHALInstrumentation() {
        }

        @Override
        public final boolean linkToDeath(DeathRecipient recipient, long cookie) {
            return true;
        }

        public final void ping() {
        }

        /**
         * The pid comes from HidlSupport.getPidIfSharable, while ptr and arch stay zero.
         */
        public final DebugInfo getDebugInfo() {
            DebugInfo info = new DebugInfo();
            info.pid = HidlSupport.getPidIfSharable();
            info.ptr = 0;
            info.arch = 0;
            return info;
        }

        public final void notifySyspropsChanged() {
            // Enabling instrumentation is the only effect of this notification.
            HwBinder.enableInstrumentation();
        }

        @Override
        public final boolean unlinkToDeath(DeathRecipient recipient) {
            return true;
        }

        @Override
        public IHwInterface queryLocalInterface(String descriptor) {
            // Only the exact 1.1 descriptor resolves locally; a query for the 1.0 descriptor
            // returns null.
            if ("hardware.google.bluetooth.ccc@1.1::IBluetoothCccCallback".equals(descriptor)) {
                return this;
            }
            return null;
        }

        @Override
        public String toString() {
            return this.interfaceDescriptor() + "@Stub";
        }

        public final String interfaceDescriptor() {
            return "hardware.google.bluetooth.ccc@1.1::IBluetoothCccCallback";
        }

        @Override
        public void onTransact(int _hidl_code, HwParcel _hidl_request, HwParcel _hidl_reply, int _hidl_flags)
                throws RemoteException {
            // A code not listed here matches no case, so nothing is called and no reply is
            // written.
            switch (_hidl_code) {
                case 1 /* onEventGenerated */:
                    {
                        // The token is checked against the 1.0 descriptor because this code
                        // belongs to the 1.0 method, and the reads below must follow the sender's
                        // write order exactly.
                        _hidl_request.enforceInterface("hardware.google.bluetooth.ccc@1.0::IBluetoothCccCallback");

                        // The 1.0 Timestamp consumes an 8-byte buffer, so both times arrive as int
                        // values.
                        hardware.google.bluetooth.ccc.V1_0.Timestamp timestamp = new hardware.google.bluetooth.ccc.V1_0.Timestamp();
                        timestamp.readFromParcel(_hidl_request);
                        // The address comes as a fixed 6-byte buffer whose bytes are copied into a
                        // new array that the callback receives.
                        byte[] address = new byte[6];
                        _hidl_request.readBuffer(6).copyToInt8Array(0 /* offset */, address, 6);
                        byte direction = _hidl_request.readInt8();
                        byte event = _hidl_request.readInt8();
                        short connParam = _hidl_request.readInt16();
                        onEventGenerated(timestamp, address, direction, event, connParam);

                        // Status 0 is written only after the callback returns, so the caller waits
                        // for the implementation to finish.
                        _hidl_reply.writeStatus(0);
                        _hidl_reply.send();
                        break;
                    }

                case 2 /* onEventGenerated_1_1 */:
                    {
                        _hidl_request.enforceInterface("hardware.google.bluetooth.ccc@1.1::IBluetoothCccCallback");

                        // The unqualified Timestamp is the 1.1 type from this package and reads a
                        // 16-byte buffer; this is the only decoding difference from code 1.
                        Timestamp timestamp = new Timestamp();
                        timestamp.readFromParcel(_hidl_request);
                        byte[] address = new byte[6];
                        _hidl_request.readBuffer(6).copyToInt8Array(0 /* offset */, address, 6);
                        byte direction = _hidl_request.readInt8();
                        byte event = _hidl_request.readInt8();
                        short connParam = _hidl_request.readInt16();
                        onEventGenerated_1_1(timestamp, address, direction, event, connParam);

                        _hidl_reply.writeStatus(0);
                        _hidl_reply.send();
                        break;
                    }

                case 256067662 /* interfaceChain */:
                    {
                        _hidl_request.enforceInterface("android.hidl.base@1.0::IBase");

                        java.util.ArrayList<String> _hidl_out_descriptors = interfaceChain();
                        _hidl_reply.writeStatus(0);
                        _hidl_reply.writeStringVector(_hidl_out_descriptors);
                        _hidl_reply.send();
                        break;
                    }

                case 256131655 /* debug */:
                    {
                        _hidl_request.enforceInterface("android.hidl.base@1.0::IBase");

                        // Reads a native handle and then a string vector; the default debug
                        // ignores both.
                        NativeHandle fd = _hidl_request.readNativeHandle();
                        java.util.ArrayList<String> options = _hidl_request.readStringVector();
                        debug(fd, options);
                        _hidl_reply.writeStatus(0);
                        _hidl_reply.send();
                        break;
                    }

                case 256136003 /* interfaceDescriptor */:
                    {
                        _hidl_request.enforceInterface("android.hidl.base@1.0::IBase");

                        String _hidl_out_descriptor = interfaceDescriptor();
                        _hidl_reply.writeStatus(0);
                        _hidl_reply.writeString(_hidl_out_descriptor);
                        _hidl_reply.send();
                        break;
                    }

                case 256398152 /* getHashChain */:
                    {
                        _hidl_request.enforceInterface("android.hidl.base@1.0::IBase");

                        java.util.ArrayList<byte[/* 32 */]> _hidl_out_hashchain = getHashChain();
                        _hidl_reply.writeStatus(0);
                        // Encodes a vector as a 16-byte header holding the element count at offset
                        // 8 and a false flag at offset 12, with the elements in a child blob
                        // attached at offset 0. For three hashes the count is 3 and the child blob
                        // is 96 bytes, entry i starting at i times 32.
                        HwBlob _hidl_blob = new HwBlob(16 /* size */);
                        int _hidl_vec_size = _hidl_out_hashchain.size();
                        _hidl_blob.putInt32(0 + 8 /* offset */, _hidl_vec_size);
                        _hidl_blob.putBool(0 + 12 /* offset */, false);
                        HwBlob childBlob = new HwBlob(32 /* size */ * _hidl_vec_size);
                        for (int _hidl_index_0 = 0; _hidl_index_0 < _hidl_vec_size; _hidl_index_0++) {
                            long _hidl_array_offset_0 = _hidl_index_0 * 32;
                            byte[] _hidl_array_item_0 = _hidl_out_hashchain.get(_hidl_index_0);

                            // A null entry or one not 32 bytes long throws
                            // IllegalArgumentException after status 0 has been written but before
                            // the buffer is added to the reply.
                            if (_hidl_array_item_0 == null || _hidl_array_item_0.length != 32) {
                                throw new IllegalArgumentException("Array element is not of the expected length");
                            }

                            childBlob.putInt8Array(_hidl_array_offset_0 + 0, _hidl_array_item_0);
                        }
                        _hidl_blob.putBlob(0 /* offset */, childBlob);
                        _hidl_reply.writeBuffer(_hidl_blob);
                        _hidl_reply.send();
                        break;
                    }

                case 256462420 /* setHALInstrumentation */:
                    {
                        _hidl_request.enforceInterface("android.hidl.base@1.0::IBase");

                        setHALInstrumentation();
                        break;
                    }

                case 256921159 /* ping */:
                    {
                        _hidl_request.enforceInterface("android.hidl.base@1.0::IBase");

                        ping();
                        _hidl_reply.writeStatus(0);
                        _hidl_reply.send();
                        break;
                    }

                case 257049926 /* getDebugInfo */:
                    {
                        _hidl_request.enforceInterface("android.hidl.base@1.0::IBase");

                        // The DebugInfo struct writes itself into the reply after the status.
                        DebugInfo _hidl_out_info = getDebugInfo();
                        _hidl_reply.writeStatus(0);
                        _hidl_out_info.writeToParcel(_hidl_reply);
                        _hidl_reply.send();
                        break;
                    }

                case 257120595 /* notifySyspropsChanged */:
                    {
                        _hidl_request.enforceInterface("android.hidl.base@1.0::IBase");

                        notifySyspropsChanged();
                        break;
                    }

            }
        }
    }
}

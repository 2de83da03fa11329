/*
 * Stand-in for the device's hardware.google.bluetooth.ccc@1.1::IBluetoothCcc HAL. It answers the
 * Proxy's transactions, keeps each address's callback and event masks, and sends events to a
 * registered callback through transact, written in the order that the callback Stub reads.
 */
package fakehal;

import android.os.HwBinder;
import android.os.HwBlob;
import android.os.HwParcel;
import android.os.IHwBinder;
import android.os.IHwInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

public class FakeBluetoothCcc extends HwBinder {
    private final Map<String, IHwBinder> mCallbacks = new HashMap<>();
    private final Map<String, ArrayList<Byte>> mEventMasks = new HashMap<>();

    private static String key(byte[] address) {
        return HexFormat.of().formatHex(address);
    }

    private static byte[] readAddress(HwParcel parcel) {
        byte[] address = new byte[6];
        parcel.readBuffer(6).copyToInt8Array(0, address, 6);
        return address;
    }

    public IHwBinder callback(byte[] address) {
        return mCallbacks.get(key(address));
    }

    public ArrayList<Byte> eventMasks(byte[] address) {
        return mEventMasks.get(key(address));
    }

    @Override
    public void onTransact(int code, HwParcel request, HwParcel reply, int flags) {
        // Only interfaceChain and the two register/unregister codes are answered. Any other code,
        // including the base ping and interfaceDescriptor that a real HIDL service answers, leaves
        // the reply empty, so the caller's verifySuccess finds no status.
        switch (code) {
            case 256067662 /* interfaceChain */:
                request.enforceInterface("android.hidl.base@1.0::IBase");
                reply.writeStatus(HwParcel.STATUS_SUCCESS);
                reply.writeStringVector(new ArrayList<>(Arrays.asList(
                        "hardware.google.bluetooth.ccc@1.1::IBluetoothCcc",
                        "hardware.google.bluetooth.ccc@1.0::IBluetoothCcc",
                        "android.hidl.base@1.0::IBase")));
                break;
            case 3 /* registerForLmpEvents_1_1 */: {
                request.enforceInterface("hardware.google.bluetooth.ccc@1.1::IBluetoothCcc");
                IHwBinder callback = request.readStrongBinder();
                String address = key(readAddress(request));
                mCallbacks.put(address, callback);
                mEventMasks.put(address, request.readInt8Vector());
                reply.writeStatus(HwParcel.STATUS_SUCCESS);
                break;
            }
            case 2 /* unregisterLmpEvents */: {
                request.enforceInterface("hardware.google.bluetooth.ccc@1.0::IBluetoothCcc");
                String address = key(readAddress(request));
                mCallbacks.remove(address);
                mEventMasks.remove(address);
                reply.writeStatus(HwParcel.STATUS_SUCCESS);
                break;
            }
        }
    }

    /** Sends a 1.1 event (transaction 2, 16-byte Timestamp) to the address's callback. */
    public void sendEvent(byte[] address, long systemTime, long bluetoothTime, byte direction,
            byte event, short connParam) throws RemoteException {
        HwBlob timestamp = new HwBlob(16);
        timestamp.putInt64(0, systemTime);
        timestamp.putInt64(8, bluetoothTime);
        send(2, "hardware.google.bluetooth.ccc@1.1::IBluetoothCccCallback", timestamp, address,
                direction, event, connParam);
    }

    /** Sends a 1.0 event (transaction 1, 8-byte Timestamp) to the address's callback. */
    public void sendEvent_1_0(byte[] address, int systemTime, int bluetoothTime, byte direction,
            byte event, short connParam) throws RemoteException {
        HwBlob timestamp = new HwBlob(8);
        timestamp.putInt32(0, systemTime);
        timestamp.putInt32(4, bluetoothTime);
        send(1, "hardware.google.bluetooth.ccc@1.0::IBluetoothCccCallback", timestamp, address,
                direction, event, connParam);
    }

    private void send(int code, String descriptor, HwBlob timestamp, byte[] address,
            byte direction, byte event, short connParam) throws RemoteException {
        HwParcel request = new HwParcel();
        request.writeInterfaceToken(descriptor);
        request.writeBuffer(timestamp);
        HwBlob addressBlob = new HwBlob(6);
        addressBlob.putInt8Array(0, address);
        request.writeBuffer(addressBlob);
        request.writeInt8(direction);
        request.writeInt8(event);
        request.writeInt16(connParam);
        HwParcel reply = new HwParcel();
        callback(address).transact(code, request, reply, 0);
        reply.verifySuccess();
    }

    @Override
    public IHwInterface queryLocalInterface(String descriptor) {
        return null;
    }

    @Override
    public boolean linkToDeath(DeathRecipient recipient, long cookie) {
        return true;
    }

    @Override
    public boolean unlinkToDeath(DeathRecipient recipient) {
        return true;
    }
}

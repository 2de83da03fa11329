/*
 * Defines the 1.1 Bluetooth CCC service contract and a client-side Proxy that turns each call into
 * a HIDL transaction over an IHwBinder. asInterface either returns a local object that already
 * answers to the 1.1 descriptor or wraps the binder in a Proxy, keeping it only if the remote
 * interface chain lists that descriptor. Each Proxy method writes an interface token and its
 * arguments into a request parcel, calls transact with a fixed code, checks the reply status and
 * releases the reply. getService looks up a named instance and passes it through asInterface.
 */
package hardware.google.bluetooth.ccc.V1_1;

import android.os.HidlSupport;
import android.os.HwBinder;
import android.os.HwBlob;
import android.os.IHwBinder;
import android.os.IHwInterface;
import android.os.RemoteException;

import java.util.Objects;

public interface IBluetoothCcc extends hardware.google.bluetooth.ccc.V1_0.IBluetoothCcc {
    /**
     * Register for callbacks to be invoked when new Bluetooth events occur
     */
    void registerForLmpEvents_1_1(IBluetoothCccCallback callback, byte[] address, java.util.ArrayList<Byte> eventMasks) throws RemoteException;

    /**
     * Fetches the complete interface inheritance hierarchy.
     *
     * @return descriptors a vector of descriptors of the run-time type of the
     *         object.
     */
    java.util.ArrayList<String> interfaceChain() throws RemoteException;

    /**
     * Returns null for a null binder, for a remote whose chain lacks the 1.1 descriptor, or when
     * the chain query throws RemoteException, so every caller must check for null.
     */
    public static IBluetoothCcc asInterface(IHwBinder binder) {
        if (binder == null) {
            return null;
        }

        IHwInterface iface =
                binder.queryLocalInterface("hardware.google.bluetooth.ccc@1.1::IBluetoothCcc");

        if (iface != null && iface instanceof IBluetoothCcc) {
            return (IBluetoothCcc)iface;
        }

        // Building the Proxy makes no remote call; the interfaceChain query below is the only
        // round trip in this method.
        IBluetoothCcc proxy = new IBluetoothCcc.Proxy(binder);

        try {
            for (String descriptor : proxy.interfaceChain()) {
                if (descriptor.equals("hardware.google.bluetooth.ccc@1.1::IBluetoothCcc")) {
                    return proxy;
                }
            }
        } catch (RemoteException e) {
            // Remote end unreachable; treat as unsupported.
        }

        return null;
    }

    @Deprecated
    public static IBluetoothCcc getService(String serviceName) throws RemoteException {
        return IBluetoothCcc.asInterface(HwBinder.getService("hardware.google.bluetooth.ccc@1.1::IBluetoothCcc", serviceName));
    }

    @Deprecated
    public static IBluetoothCcc getService() throws RemoteException {
        // Looks up the instance named "default".
        return IBluetoothCcc.getService("default");
    }

    /**
     * Client side of the interface; equality goes through HidlSupport.interfacesEqual and hashing
     * through the wrapped binder, so two proxies over the same binder hash alike.
     */
    public static final class Proxy implements IBluetoothCcc {
        private IHwBinder mRemote;

        public Proxy(IHwBinder remote) {
            // A null binder is rejected here, so every Proxy method can use mRemote without a null
            // check.
            mRemote = Objects.requireNonNull(remote);
        }

        @Override
        public IHwBinder asBinder() {
            return mRemote;
        }

        @Override
        public String toString() {
            // Falls back to a fixed label when the descriptor query fails, so toString never
            // throws.
            try {
                return this.interfaceDescriptor() + "@Proxy";
            } catch (RemoteException ex) {
                /* ignored; handled below. */
            }
            return "[class or subclass of hardware.google.bluetooth.ccc@1.1::IBluetoothCcc]@Proxy";
        }

        @Override
        public final boolean equals(java.lang.Object other) {
            return HidlSupport.interfacesEqual(this, other);
        }

        @Override
        public final int hashCode() {
            return this.asBinder().hashCode();
        }

        @Override
        public void unregisterLmpEvents(byte[] address) throws RemoteException {
            android.os.HwParcel _hidl_request = new android.os.HwParcel();
            // This method is declared by the 1.0 interface, so its token uses the 1.0 descriptor,
            // while registerForLmpEvents_1_1 uses the 1.1 one.
            _hidl_request.writeInterfaceToken("hardware.google.bluetooth.ccc@1.0::IBluetoothCcc");
            HwBlob _hidl_blob = new HwBlob(6);
            // The address must be exactly 6 bytes to fill the fixed 6-byte blob; null or any other
            // length throws IllegalArgumentException before any transaction is made.
            if (address == null || address.length != 6) {
                throw new IllegalArgumentException("Array element is not of the expected length");
            }
            _hidl_blob.putInt8Array(0 + 0 /* offset */, address);
            _hidl_request.writeBuffer(_hidl_blob);

            android.os.HwParcel _hidl_reply = new android.os.HwParcel();
            try {
                mRemote.transact(2 /* unregisterLmpEvents */, _hidl_request, _hidl_reply, 0 /* flags */);
                // Request storage is released only after the status check passes, while the
                // finally block releases the reply on every path.
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
            } finally {
                _hidl_reply.release();
            }
        }

        @Override
        public void registerForLmpEvents_1_1(IBluetoothCccCallback callback, byte[] address, java.util.ArrayList<Byte> eventMasks) throws RemoteException {
            android.os.HwParcel _hidl_request = new android.os.HwParcel();
            _hidl_request.writeInterfaceToken("hardware.google.bluetooth.ccc@1.1::IBluetoothCcc");
            // A null callback is sent as a null binder rather than rejected.
            _hidl_request.writeStrongBinder(callback == null ? null : callback.asBinder());
            HwBlob _hidl_blob = new HwBlob(6);
            if (address == null || address.length != 6) {
                throw new IllegalArgumentException("Array element is not of the expected length");
            }
            _hidl_blob.putInt8Array(0 + 0 /* offset */, address);
            _hidl_request.writeBuffer(_hidl_blob);
            // Arguments go in the order callback binder, 6-byte address buffer, byte vector of
            // masks; the receiving side has to read them in that same order.
            _hidl_request.writeInt8Vector(eventMasks);

            android.os.HwParcel _hidl_reply = new android.os.HwParcel();
            try {
                mRemote.transact(3 /* registerForLmpEvents_1_1 */, _hidl_request, _hidl_reply, 0 /* flags */);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
            } finally {
                _hidl_reply.release();
            }
        }

        @Override
        public java.util.ArrayList<String> interfaceChain() throws android.os.RemoteException {
            android.os.HwParcel _hidl_request = new android.os.HwParcel();
            _hidl_request.writeInterfaceToken("android.hidl.base@1.0::IBase");

            android.os.HwParcel _hidl_reply = new android.os.HwParcel();
            try {
                // Base-interface calls carry the android.hidl.base token and a code from the base
                // range rather than this interface's small codes.
                mRemote.transact(256067662 /* interfaceChain */, _hidl_request, _hidl_reply, 0 /* flags */);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();

                // The descriptor list is read only after the status check, and the reply is still
                // released in finally after the return value is produced.
                return _hidl_reply.readStringVector();
            } finally {
                _hidl_reply.release();
            }
        }

        /**
         * Used by toString; it is not declared on the interface, so it is reachable only through a
         * Proxy reference.
         */
        public String interfaceDescriptor() throws android.os.RemoteException {
            android.os.HwParcel _hidl_request = new android.os.HwParcel();
            _hidl_request.writeInterfaceToken("android.hidl.base@1.0::IBase");

            android.os.HwParcel _hidl_reply = new android.os.HwParcel();
            try {
                mRemote.transact(256136003 /* interfaceDescriptor */, _hidl_request, _hidl_reply, 0 /* flags */);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();

                return _hidl_reply.readString();
            } finally {
                _hidl_reply.release();
            }
        }
    }
}

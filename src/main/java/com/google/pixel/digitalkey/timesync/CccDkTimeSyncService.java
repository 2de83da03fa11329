/*
 * Exposes an ICccDkTimeSync binder that lets clients agree on an API version and receive
 * timestamps of BLE link-layer events from the Bluetooth CCC HAL. A client binds using the
 * interface's class name as the action, checks the version, then registers a listener for a
 * connection id. Each registration gives the HAL a new BluetoothCccCallback that wraps that
 * listener. The HAL then calls onEventGenerated_1_1, which converts the timestamp, direction and
 * event codes to the library's values before passing them on. Unregistering asks the HAL to stop
 * events for that connection id.
 */
package com.google.pixel.digitalkey.timesync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import hardware.google.bluetooth.ccc.V1_1.IBluetoothCcc;
import hardware.google.bluetooth.ccc.V1_1.IBluetoothCccCallback;
import hardware.google.bluetooth.ccc.V1_1.Timestamp;

import java.util.ArrayList;
import java.util.Arrays;

import org.carconnectivity.android.digitalkey.timesync.BleTimestamp;
import org.carconnectivity.android.digitalkey.timesync.CccDkTimeSync;
import org.carconnectivity.android.digitalkey.timesync.IBleLmpEventListener;
import org.carconnectivity.android.digitalkey.timesync.ICccDkTimeSync;
import org.carconnectivity.android.digitalkey.timesync.IVersionListener;
import org.carconnectivity.android.digitalkey.timesync.Version;

/** Implementation of {@link ICccDkTimeSync} against the bluetooth CCC HAL. */
public class CccDkTimeSyncService extends Service {
    // HAL direction values.
    private static final byte DIRECTION_TX = 0;
    private static final byte DIRECTION_RX = 1;

    // HAL LMP event values.
    private static final byte EVENT_CONNECT_IND = 0;
    private static final byte EVENT_LL_PHY_UPDATE_IND = 1;

    private IBluetoothCcc mBtCccHal;
    private CccDkTimeSyncImpl mCccDkTimeSyncImpl;

    /**
     * Looks up the HAL when the service is constructed, and a RemoteException from that lookup
     * propagates out of the constructor.
     */
    public CccDkTimeSyncService() throws RemoteException {
        this(IBluetoothCcc.getService());
    }

    /**
     * Lets a HAL instance be supplied directly instead of being looked up.
     */
    public CccDkTimeSyncService(IBluetoothCcc btCccHal) {
        mBtCccHal = btCccHal;
        mCccDkTimeSyncImpl = new CccDkTimeSyncImpl();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only an intent whose action equals the fully qualified ICccDkTimeSync name receives the
        // binder. Any other action gets null.
        if (ICccDkTimeSync.class.getName().equals(intent.getAction())) {
            return mCccDkTimeSyncImpl;
        }
        return null;
    }

    private class CccDkTimeSyncImpl extends ICccDkTimeSync.Stub {
        public void getApiVersion(Version minVersion, Version maxVersion, IVersionListener cb)
                throws RemoteException {
            // The answer goes back through the callback rather than as a return value.
            // VERSION_UNSUPPORTED is sent when this service's VERSION lies below the client's
            // minimum or above its maximum.
            if (minVersion.isGreaterThan(CccDkTimeSync.VERSION)
                    || maxVersion.isLessThan(CccDkTimeSync.VERSION)) {
                cb.onVersion(CccDkTimeSync.VERSION_UNSUPPORTED);
                return;
            }

            cb.onVersion(CccDkTimeSync.VERSION);
        }

        public void registerBleLmpEventListener(byte[] connectionId, IBleLmpEventListener listener)
                throws RemoteException {
            // The event list subscribes to exactly the two LMP events that eventFromHal can
            // translate. A new callback is created on every call, so each registration carries its
            // own listener.
            mBtCccHal.registerForLmpEvents_1_1(
                    new BluetoothCccCallback(listener),
                    connectionId,
                    new ArrayList<Byte>(Arrays.asList(EVENT_CONNECT_IND, EVENT_LL_PHY_UPDATE_IND)));
        }

        public void unregisterBleLmpEventListener(byte[] connectionId) throws RemoteException {
            mBtCccHal.unregisterLmpEvents(connectionId);
        }
    }

    /** Implementation of {@link IBluetoothCccCallback} forwarding HAL events to the listener. */
    private static class BluetoothCccCallback extends IBluetoothCccCallback.Stub {
        private final IBleLmpEventListener mListener;

        private BluetoothCccCallback(IBleLmpEventListener listener) {
            mListener = listener;
        }

        @Override
        public void onEventGenerated(
                hardware.google.bluetooth.ccc.V1_0.Timestamp localTimestamp,
                byte[] address,
                byte direction,
                byte event,
                short connParam)
                throws RemoteException {
        }

        @Override
        public void onEventGenerated_1_1(
                Timestamp localTimestamp,
                byte[] address,
                byte direction,
                byte event,
                short connParam)
                throws RemoteException {
            // connParam is widened as unsigned, so a HAL value of (short) -1 reaches the listener
            // as 65535 rather than -1.
            mListener.onTimestamp(
                    address,
                    timestampFromHal(localTimestamp),
                    directionFromHal(direction),
                    eventFromHal(event),
                    Short.toUnsignedInt(connParam));
        }

        /**
         * The system time has 36000 subtracted before the Bluetooth time and the remaining fixed
         * arguments are passed to BleTimestamp.
         */
        private static BleTimestamp timestampFromHal(Timestamp timestamp) {
            // Shifts the HAL system time by a fixed offset.
            return new BleTimestamp(
                    timestamp.systemTime - 36000L, timestamp.bluetoothTime,
                    113,
                    100,
                    false);
        }

        /**
         * Maps HAL direction codes to the library enum's ordinals: 0 becomes TX and 1 becomes RX.
         * Any other byte yields 0.
         */
        private static int directionFromHal(byte direction) {
            switch (direction) {
                case DIRECTION_TX:
                    return CccDkTimeSync.Direction.TX.ordinal();
                case DIRECTION_RX:
                    return CccDkTimeSync.Direction.RX.ordinal();
                default:
                    return 0;
            }
        }

        /**
         * Maps HAL event codes to the library enum's ordinals: 0 becomes CONNECT_IND and 1 becomes
         * LL_PHY_UPDATE_IND. Any other byte yields 0.
         */
        private static int eventFromHal(byte event) {
            switch (event) {
                case EVENT_CONNECT_IND:
                    return CccDkTimeSync.BleLmpEvent.CONNECT_IND.ordinal();
                case EVENT_LL_PHY_UPDATE_IND:
                    return CccDkTimeSync.BleLmpEvent.LL_PHY_UPDATE_IND.ordinal();
                default:
                    return 0;
            }
        }
    }
}

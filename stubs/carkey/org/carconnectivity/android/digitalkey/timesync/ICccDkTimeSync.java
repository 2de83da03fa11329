/*
 * Stand-in for the car-key API package org.carconnectivity.android.digitalkey.timesync, which no
 * registry serves: only the members that CccDkTimeSyncService and a client call.
 */
package org.carconnectivity.android.digitalkey.timesync;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The interface a client app binds to with the action named by this class. */
public interface ICccDkTimeSync extends IInterface {
    void getApiVersion(Version minVersion, Version maxVersion, IVersionListener cb)
            throws RemoteException;

    void registerBleLmpEventListener(byte[] connectionId, IBleLmpEventListener listener)
            throws RemoteException;

    void unregisterBleLmpEventListener(byte[] connectionId) throws RemoteException;

    /** Service side; attaches itself under this interface's class name. */
    abstract class Stub extends Binder implements ICccDkTimeSync {
        public Stub() {
            attachInterface(this, ICccDkTimeSync.class.getName());
        }

        /** For a client in the same process: the service's own object, or null. */
        public static ICccDkTimeSync asInterface(IBinder binder) {
            return binder == null
                    ? null
                    : (ICccDkTimeSync) binder.queryLocalInterface(ICccDkTimeSync.class.getName());
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

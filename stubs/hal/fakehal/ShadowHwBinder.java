/*
 * Stand-in for the hwbinder transport and its service manager: a Robolectric shadow of
 * android.os.HwBinder. transact calls the object's own onTransact, as a call in one process does;
 * registerService and getService keep a registry by interface descriptor and instance name.
 */
package fakehal;

import android.os.HwBinder;
import android.os.HwParcel;
import android.os.IHwBinder;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = HwBinder.class, isInAndroidSdk = false)
public class ShadowHwBinder {
    private static final Map<String, IHwBinder> sServices = new HashMap<>();

    @RealObject private HwBinder mRealBinder;

    /** Robolectric does not reset shadows listed in robolectric.properties: tests call this. */
    public static void reset() {
        sServices.clear();
    }

    @Implementation
    protected void transact(int code, HwParcel request, HwParcel reply, int flags)
            throws RemoteException {
        mRealBinder.onTransact(code, request, reply, flags);
    }

    /** Registers the object under every descriptor of its interface chain, as the manager does. */
    @Implementation
    protected void registerService(String serviceName) throws RemoteException {
        HwParcel request = new HwParcel();
        request.writeInterfaceToken("android.hidl.base@1.0::IBase");
        HwParcel reply = new HwParcel();
        mRealBinder.transact(256067662 /* interfaceChain */, request, reply, 0);
        reply.verifySuccess();
        for (String descriptor : reply.readStringVector()) {
            sServices.put(descriptor + "/" + serviceName, mRealBinder);
        }
    }

    @Implementation
    protected static IHwBinder getService(String descriptor, String serviceName, boolean retry) {
        IHwBinder service = sServices.get(descriptor + "/" + serviceName);
        if (service == null) {
            throw new NoSuchElementException(descriptor + "/" + serviceName);
        }
        return service;
    }
}

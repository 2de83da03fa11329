/*
 * Robolectric tests that drive CccDkTimeSyncService as a client app would: each builds the
 * service, takes its binder from onBind and calls the ICccDkTimeSync methods in-process. Before
 * each test a FakeBluetoothCcc registers itself in the ShadowHwBinder registry as instance
 * "default", where the service's construction looks it up. After each test that registry is
 * cleared. Event tests first register a listener that records its arguments in mTimestamps. They
 * then push events through the fake HAL into the callback binder the service handed it, and check
 * what reached the listener.
 */
package com.google.pixel.digitalkey.timesync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.hidl.base.V1_0.DebugInfo;
import android.os.HwParcel;
import android.os.IHwBinder;

import fakehal.FakeBluetoothCcc;
import fakehal.ShadowHwBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.carconnectivity.android.digitalkey.timesync.BleTimestamp;
import org.carconnectivity.android.digitalkey.timesync.CccDkTimeSync;
import org.carconnectivity.android.digitalkey.timesync.ICccDkTimeSync;
import org.carconnectivity.android.digitalkey.timesync.Version;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The client app's side: the host starts the service, the stand-in HAL plays the device. */
@RunWith(RobolectricTestRunner.class)
public class CccDkTimeSyncServiceTest {
    /**
     * The only action the service answers: the interface's fully qualified name, the same string
     * Stub attaches itself under, so asInterface finds the service object.
     */
    private static final String ACTION = ICccDkTimeSync.class.getName();
    /**
     * Six bytes, the only connection-id length the service accepts; the fake HAL also reads
     * exactly six.
     */
    private static final byte[] ADDRESS = {1, 2, 3, 4, 5, 6};

    private final FakeBluetoothCcc mHal = new FakeBluetoothCcc();
    /**
     * One entry per listener call, holding its five arguments in order: address, timestamp,
     * direction, event, connParam.
     */
    private final List<Object[]> mTimestamps = new ArrayList<>();

    @Before
    public void registerHal() throws Exception {
        // Registers under every descriptor in the fake's interface chain, so the 1.1, 1.0 and base
        // descriptors all resolve to it.
        mHal.registerService("default");
    }

    @After
    public void clearRegistry() {
        // The registry is static and Robolectric does not reset it, so without this a HAL from one
        // test would remain registered for the next.
        ShadowHwBinder.reset();
    }

    /**
     * create() runs the service's onCreate, where a missing HAL makes the build throw. onBind is
     * called directly, and asInterface turns a null binder into a null interface.
     */
    private static ICccDkTimeSync bind(String action) {
        Intent intent = new Intent(action);
        CccDkTimeSyncService service =
                Robolectric.buildService(CccDkTimeSyncService.class, intent).create().get();
        return ICccDkTimeSync.Stub.asInterface(service.onBind(intent));
    }

    /**
     * The version arrives through the listener. The one-element array lets the lambda store it,
     * and the result stays null if the service does not call back before getApiVersion returns.
     */
    private static Version agree(ICccDkTimeSync timeSync, Version min, Version max)
            throws Exception {
        Version[] answer = new Version[1];
        timeSync.getApiVersion(min, max, version -> answer[0] = version);
        return answer[0];
    }

    private ICccDkTimeSync register() throws Exception {
        ICccDkTimeSync timeSync = bind(ACTION);
        timeSync.registerBleLmpEventListener(ADDRESS,
                (address, timestamp, direction, event, connParam) ->
                        mTimestamps.add(new Object[] {address, timestamp, direction, event, connParam}));
        return timeSync;
    }

    @Test
    public void bindWithTheActionGivesTheTimeSyncInterface() {
        assertNotNull(bind(ACTION));
    }

    @Test
    public void bindWithAnotherActionGivesNothing() {
        assertNull(bind("some.other.Action"));
    }

    @Test
    public void noHalRegisteredFailsConstruction() {
        ShadowHwBinder.reset();
        // The lookup failure arrives wrapped in a RuntimeException. The loop walks to the root
        // cause, which should be the NoSuchElementException that ShadowHwBinder.getService throws.
        Throwable failure = assertThrows(RuntimeException.class, () -> bind(ACTION));
        while (failure.getCause() != null) {
            failure = failure.getCause();
        }
        assertTrue(failure instanceof NoSuchElementException);
    }

    @Test
    public void versionInRangeIsAgreed() throws Exception {
        // VERSION is 1.0, inside 0.1..2.0. assertSame requires the service to hand back that very
        // constant, not an equal copy.
        assertSame(CccDkTimeSync.VERSION,
                agree(bind(ACTION), new Version(0, 1), new Version(2, 0)));
    }

    @Test
    public void rangeEndingBelowOrStartingAboveIsUnsupported() throws Exception {
        ICccDkTimeSync timeSync = bind(ACTION);
        // 0.1..0.9 ends below 1.0 and 1.1..2.0 starts above it, so both must yield the 0.0
        // constant.
        assertSame(CccDkTimeSync.VERSION_UNSUPPORTED,
                agree(timeSync, new Version(0, 1), new Version(0, 9)));
        assertSame(CccDkTimeSync.VERSION_UNSUPPORTED,
                agree(timeSync, new Version(1, 1), new Version(2, 0)));
    }

    @Test
    public void registerReachesHalWithBothEventMasks() throws Exception {
        register();
        assertNotNull(mHal.callback(ADDRESS));
        // The 1.1 register transaction carried a byte vector of masks 0 then 1, which the fake
        // stored under this address.
        assertEquals(Arrays.asList((byte) 0, (byte) 1), mHal.eventMasks(ADDRESS));
    }

    @Test
    public void connectionIdNotSixBytesIsRefused() {
        ICccDkTimeSync timeSync = bind(ACTION);
        byte[] fiveBytes = {1, 2, 3, 4, 5};
        // The length check must throw before the null listener is used, or this would fail with
        // some other exception.
        assertThrows(IllegalArgumentException.class,
                () -> timeSync.registerBleLmpEventListener(fiveBytes, null));
        assertThrows(IllegalArgumentException.class,
                () -> timeSync.unregisterBleLmpEventListener(fiveBytes));
    }

    @Test
    public void eventReachesListenerWithShiftedSystemTime() throws Exception {
        register();
        // The HAL sends direction 1 and event 1, which must arrive as the ordinals of RX and
        // LL_PHY_UPDATE_IND. The listener must see systemTime 100000 reduced by 36000, and
        // bluetoothTime passed through unchanged.
        mHal.sendEvent(ADDRESS, 100000L, 5000L, (byte) 1, (byte) 1, (short) 7);

        assertEquals(1, mTimestamps.size());
        Object[] got = mTimestamps.get(0);
        assertArrayEquals(ADDRESS, (byte[]) got[0]);
        BleTimestamp timestamp = (BleTimestamp) got[1];
        assertEquals(64000L, timestamp.systemTime);
        assertEquals(5000L, timestamp.bluetoothTime);
        assertEquals(113, timestamp.value3);
        assertEquals(100, timestamp.value4);
        assertFalse(timestamp.value5);
        assertEquals(CccDkTimeSync.Direction.RX.ordinal(), got[2]);
        assertEquals(CccDkTimeSync.BleLmpEvent.LL_PHY_UPDATE_IND.ordinal(), got[3]);
        assertEquals(7, got[4]);
    }

    @Test
    public void unknownBytesGiveZeroAndConnParamIsUnsigned() throws Exception {
        register();
        // Direction 5 and event 9 lie outside both enums and must be reported as 0. The short
        // 0xFFFF is -1 when signed, so 65535 shows the service widens connParam as unsigned.
        mHal.sendEvent(ADDRESS, 0L, 0L, (byte) 5, (byte) 9, (short) 0xFFFF);

        Object[] got = mTimestamps.get(0);
        assertEquals(0, got[2]);
        assertEquals(0, got[3]);
        assertEquals(65535, got[4]);
    }

    @Test
    public void version10EventIsAnsweredButDropped() throws Exception {
        register();
        // send's verifySuccess passing shows the callback replied with success to the 1.0
        // transaction, yet no timestamp may reach the listener.
        mHal.sendEvent_1_0(ADDRESS, 100000, 5000, (byte) 1, (byte) 1, (short) 7);
        assertTrue(mTimestamps.isEmpty());
    }

    @Test
    public void unregisterReachesHal() throws Exception {
        ICccDkTimeSync timeSync = register();
        timeSync.unregisterBleLmpEventListener(ADDRESS);
        // The fake drops the address's callback and masks on unregister, so null means the call
        // reached it.
        assertNull(mHal.callback(ADDRESS));
    }

    @Test
    public void callbackAnswersBaseQueries() throws Exception {
        register();
        IHwBinder callback = mHal.callback(ADDRESS);

        // The callback must answer the HIDL base queries itself: a chain from 1.1 down to IBase,
        // the 1.1 descriptor, a successful ping, and debug info whose ptr is 0.
        assertEquals(Arrays.asList(
                        "hardware.google.bluetooth.ccc@1.1::IBluetoothCccCallback",
                        "hardware.google.bluetooth.ccc@1.0::IBluetoothCccCallback",
                        "android.hidl.base@1.0::IBase"),
                query(callback, 256067662 /* interfaceChain */).readStringVector());
        assertEquals("hardware.google.bluetooth.ccc@1.1::IBluetoothCccCallback",
                query(callback, 256136003 /* interfaceDescriptor */).readString());
        query(callback, 256921159 /* ping */);
        DebugInfo info = new DebugInfo();
        info.readFromParcel(query(callback, 257049926 /* getDebugInfo */));
        assertEquals(0L, info.ptr);
    }

    /**
     * transact runs the callback's onTransact in this process. verifySuccess consumes the status,
     * so the returned reply is positioned at the payload.
     */
    private static HwParcel query(IHwBinder binder, int code) throws Exception {
        HwParcel request = new HwParcel();
        request.writeInterfaceToken("android.hidl.base@1.0::IBase");
        HwParcel reply = new HwParcel();
        binder.transact(code, request, reply, 0);
        reply.verifySuccess();
        return reply;
    }
}

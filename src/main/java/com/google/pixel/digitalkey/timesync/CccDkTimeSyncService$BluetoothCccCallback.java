/*
 * Turns HAL callback events into IEventCallback calls. For each event, onEventGenerated shifts the
 * HAL system time by a fixed offset and maps the direction and event bytes to ordinals of
 * CccDkTimeSync enums before forwarding. onRegistered forwards the registration outcome as a
 * success or failure call. The listener constructor wraps an IBleLmpEventListener, so either
 * constructor leaves a single mCallback sink.
 */
package com.google.pixel.digitalkey.timesync;

import android.util.Log;

import org.carconnectivity.android.digitalkey.timesync.BleTimestamp;
import org.carconnectivity.android.digitalkey.timesync.CccDkTimeSync;
import org.carconnectivity.android.digitalkey.timesync.IBleLmpEventListener;
import org.carconnectivity.android.digitalkey.timesync.IEventCallback;

import vendor.google.bluetooth_ext.IBluetoothCccCallback$Stub;
import vendor.google.bluetooth_ext.Timestamp;

/**
 * The callback to receive the event timestamp from the remote BluetoothCcc HAL.
 *
 * <p>Various BLE LMP events will be received as callback by registering to the remote BluetoothCcc
 * HAL. This callback will receive and forward the events to @link mCallback to sink the processes.
 */
class CccDkTimeSyncService$BluetoothCccCallback extends IBluetoothCccCallback$Stub {
  private final IEventCallback mCallback;
  /**
   * Only systemTime is adjusted: 1,000,000 becomes 964,000. bluetoothTime passes through
   * unchanged, and the remaining BleTimestamp arguments are the constants 113, 100 and false.
   */
  private static BleTimestamp timestampFromHal(Timestamp timestamp) {
    // Fixed offset applied to the HAL system time
    long timeOffset = -36000L;
    return new BleTimestamp(timestamp.systemTime + timeOffset, timestamp.bluetoothTime, 113, 100, false);
  }
  /**
   * HAL byte 0 maps to the TX ordinal and 1 to the RX ordinal. Any other byte returns 0 regardless
   * of which constant has that ordinal.
   */
  private static int directionFromHal(byte direction) {
    switch (direction) {
      case 0:
        return CccDkTimeSync.Direction.TX.ordinal();
      case 1:
        return CccDkTimeSync.Direction.RX.ordinal();
      default:
        return 0;
    }
  }
  /**
   * HAL byte 0 maps to CONNECT_IND and 1 to LL_PHY_UPDATE_IND. Unknown bytes fall back to 0 in the
   * same way as directionFromHal.
   */
  private static int eventFromHal(byte event) {
    switch (event) {
      case 0:
        return CccDkTimeSync.BleLmpEvent.CONNECT_IND.ordinal();
      case 1:
        return CccDkTimeSync.BleLmpEvent.LL_PHY_UPDATE_IND.ordinal();
      default:
        return 0;
    }
  }

  private CccDkTimeSyncService$BluetoothCccCallback(IEventCallback callback) {
    mCallback = callback;
  }

  private CccDkTimeSyncService$BluetoothCccCallback(IBleLmpEventListener listener) {
    mCallback = new CccDkTimeSyncService$BleLmpEventListenerWrapper(listener);
  }

  @Override
  public void onEventGenerated(
      Timestamp timestamp, byte[] address, byte direction, byte event, char handle) {
    // The address array and the 16-bit handle are forwarded unchanged; only the timestamp,
    // direction and event are converted.
    mCallback.onTimestamp(address, timestampFromHal(timestamp), directionFromHal(direction),
        eventFromHal(event), handle);
  }

  @Override
  public void onRegistered(boolean success) {
    if (success) {
      Log.i("CccDkTimeSyncService", "Register Success");
      mCallback.onRegisterSuccess();
    } else {
      Log.i("CccDkTimeSyncService", "Register Failed");
      mCallback.onRegisterFailure();
    }
  }

  @Override
  public String getInterfaceHash() {
    // These values are what the Stub returns when the HAL issues the getInterfaceHash and
    // getInterfaceVersion transactions on this callback.
    return "e154628e1074706d078bb997ac3203905576aa50";
  }

  @Override
  public int getInterfaceVersion() {
    return 1;
  }
}

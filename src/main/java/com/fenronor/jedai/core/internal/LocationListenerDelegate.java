/*
 * Receives Android location callbacks for one LocationSensor and passes each of them on to every
 * listener registered on that sensor. Each call is posted through the sensor's handler, so
 * listeners run on that handler's thread rather than the caller's. Before listeners hear of a new
 * fix, it is stored with the current time in the sensor registry's LocationHolder. The static
 * nextIndex and lastIndex counters are shared across all instances and only steer odd-or-even
 * checks.
 */
package com.fenronor.jedai.core.internal;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.fenronor.jedai.core.sensors.SensorType;

import java.util.Iterator;

final class LocationListenerDelegate implements LocationListener {
  private static int nextIndex;
  private static int lastIndex = 1;
  private static int[] keyTable = new int[]{};
  /**
   * Back-reference to the owning sensor; its listeners, handler and sensorRegistry are read on
   * every callback.
   */
  private LocationSensor sensor;

  LocationListenerDelegate(LocationSensor sensor) {
    this.sensor = sensor;
  }

  @Override
  public final void onLocationChanged(Location location) {
    lastIndex = (nextIndex + 39) % 128;
    if ((nextIndex + 39) % 2 != 0) {
    }
    // Requires that the registry already holds a LocationHolder under LOCATION_HOLDER; without
    // one, the field writes below throw a NullPointerException.
    LocationHolder holder = (LocationHolder) this.sensor.sensorRegistry.sensors.get(SensorType.LOCATION_HOLDER);
    // The timestamp is the wall-clock time at delivery, not the fix's own time from the Location.
    holder.timeMillis = System.currentTimeMillis();
    holder.location = location;
    // builds a log message and its arguments; the results are not used further
    AppLogger logger = LocationSensor.LOG;
    int[] encoded = {};
    char[] block = new char[4];
    char[] message = new char[24];
    int[] key = keyTable.clone();
    for (int i = 0; i < 12; i += 2) {
      block[0] = (char) (encoded[i] >> 16);
      block[1] = (char) encoded[i];
      int second = i + 1;
      block[2] = (char) (encoded[second] >> 16);
      block[3] = (char) encoded[second];
      BlockCipher.process(block, key, false);
      int pos = i << 1;
      message[pos] = block[0];
      message[pos + 1] = block[1];
      message[pos + 2] = block[2];
      message[pos + 3] = block[3];
    }
    (new Object[1])[0] = location.toString();
    // Each listener gets its own posted Runnable that captures the same Location, so the loop only
    // queues work and returns without waiting for listeners.
    for (LocationListener listener : this.sensor.listeners) {
      UsageTracker tracker = this.sensor;
      Runnable task = new Runnable() {
        @Override
        public final void run() {
          listener.onLocationChanged(location);
        }
      };
      tracker.handler.post(task);
      nextIndex = (lastIndex + 19) % 128;
      if ((lastIndex + 19) % 2 != 0) {
      }
    }
  }

  @Override
  public final void onStatusChanged(String provider, int status, Bundle extras) {
    Iterator iterator;
    int step = nextIndex + 121;
    lastIndex = step % 128;
    if (step % 2 == 0) {
      iterator = this.sensor.listeners.iterator();
      // dereferences null on purpose and throws a NullPointerException
      ((LocationListenerDelegate) null).superHashCode();
    } else {
      iterator = this.sensor.listeners.iterator();
    }
    while (iterator.hasNext()) {
      LocationListener listener = (LocationListener) iterator.next();
      // StatusChangedRunnable carries the provider, status and extras to the handler thread and
      // invokes this listener there.
      this.sensor.handler.post(new StatusChangedRunnable(this, listener, provider, status, extras));
    }
    int next = nextIndex + 47;
    lastIndex = next % 128;
    if (next % 2 == 0) {
      int length = ((Object[]) null).length;
    }
  }

  @Override
  public final void onProviderEnabled(String provider) {
    Iterator iterator = this.sensor.listeners.iterator();
    lastIndex = (nextIndex + 109) % 128;
    if ((nextIndex + 109) % 2 != 0) {
    }
    // This is the same per-listener posting as for location updates, but no state is stored first.
    while (iterator.hasNext()) {
      LocationListener listener = (LocationListener) iterator.next();
      UsageTracker tracker = this.sensor;
      Runnable task = new Runnable() {
        @Override
        public final void run() {
          listener.onProviderEnabled(provider);
        }
      };
      tracker.handler.post(task);
      nextIndex = (lastIndex + 63) % 128;
      if ((lastIndex + 63) % 2 != 0) {
      }
    }
  }

  @Override
  public final void onProviderDisabled(String provider) {
    lastIndex = (nextIndex + 31) % 128;
    if ((nextIndex + 31) % 2 != 0) {
    }
    // Posts onProviderDisabled to every listener; here the counters are updated once after the
    // loop rather than once per listener.
    for (LocationListener listener : this.sensor.listeners) {
      UsageTracker tracker = this.sensor;
      Runnable task = new Runnable() {
        @Override
        public final void run() {
          listener.onProviderDisabled(provider);
        }
      };
      tracker.handler.post(task);
    }
    nextIndex = (lastIndex + 1) % 128;
    if ((lastIndex + 1) % 2 != 0) {
    }
  }

  private int superHashCode() {
    return super.hashCode();
  }
}

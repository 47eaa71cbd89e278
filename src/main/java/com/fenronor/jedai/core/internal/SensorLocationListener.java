/*
 * Contract for a component that combines location fixes and sensor events and reports through a
 * FixCallback. Callers feed it location pairs, accuracy values and SensorEvents, and switch it
 * with start, stop, setActive, setPaused and setSensing. The callback receives start, stop and fix
 * notices, each with a timestamp and a location that may be null.
 */
package com.fenronor.jedai.core.internal;

import android.hardware.SensorEvent;
import android.location.Location;
import android.support.annotation.Nullable;

public interface SensorLocationListener {
   void onLocationPair(Location first, Location second);

   void onAccuracy(int accuracy);

   void setCallback(SensorLocationListener.FixCallback callback);

   void setActive(boolean active);

   void start();

   void stop();

   void setPaused(boolean paused);

   void onSensorEvent(SensorEvent event);

   void setSensing(boolean sensing);

   public interface FixCallback {
      void onFixWithCount(int type, int count, @Nullable Location location, long time);

      void onFix(int type, @Nullable Location location, long time);

      void onStart();

      void onFixWithStatus(int type, int status, @Nullable Location location, long time);

      void onStop();

      void onLocation(@Nullable Location location, long time);
   }
}

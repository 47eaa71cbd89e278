/*
 * Builds ActivityInRideEvent records from a platform Location plus timing, start flag and
 * confidence values, keeping only the location's latitude and longitude as a Point.
 */
package com.fenronor.jedai.core.internal;

import android.location.Location;

import com.fenronor.jedai.common.activity.ActivityInRideEvent;
import com.fenronor.jedai.common.poi.Point;

import javax.inject.Inject;

public final class ActivityEventFactory {
  @Inject
  public ActivityEventFactory() {

  }

  public static ActivityInRideEvent toActivityEvent(Location userLocation, long time, boolean isStart, int confidence, int transportTypeConfidence,
      int transportType)  {

    // A null Location yields a null point instead of an exception, so an event can still be built
    // without a position fix.
    Point location = userLocation != null ?
        new Point(userLocation.getLatitude(), userLocation.getLongitude()) :
        null;

    return new ActivityInRideEvent(time, location, isStart, confidence, transportTypeConfidence, transportType);
  }
}

package com.fenronor.jedai.core.internal;

import android.location.Location;

import com.fenronor.jedai.common.activity.ActivityInRideEvent;
import com.fenronor.jedai.common.poi.Point;

import javax.inject.Inject;

public final class ActivityEventFactory {
  @Inject
  public ActivityEventFactory() {

  }

  public static ActivityInRideEvent toActivityEvent(Location userLocation, long time, boolean inOvertime, int walkSteps, int inVehicleSteps,
      int unknownSteps)  {

    Point middleLocation = userLocation != null ?
        new Point(userLocation.getLatitude(), userLocation.getLongitude()) :
        null;

    return new ActivityInRideEvent(time, middleLocation, inOvertime, walkSteps, inVehicleSteps, unknownSteps);
  }
}

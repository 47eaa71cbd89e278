/*
 * Declares a singleton SensorListenerBase over SensorEventListener that has many @Inject
 * constructors. Each constructor hands a source, a tracker and a merger to the base class. The
 * groups differ in the concrete source, tracker and merger types. Where a tracker's generic type
 * does not match, it is cast through the raw UsageTracker. Two constructors reach the base class
 * by delegating to the private constructor instead of calling super directly.
 */
package com.fenronor.jedai.core.internal;

import android.hardware.SensorEventListener;
import android.location.LocationListener;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class SensorListenerRegistry extends SensorListenerBase<SensorEventListener> {

  @Inject
  private SensorListenerRegistry(
      final LocationProviderBase source,
      final UsageTracker<LocationListener> tracker,
      final MinBoundsMerger merger) {
    // Casting through the raw UsageTracker drops the LocationListener type argument. The cast is
    // unchecked, and because of erasure nothing is verified at this point.
    super(source, (UsageTracker<SensorEventListener>) (UsageTracker) tracker, merger);
  }

  @Inject
  public SensorListenerRegistry(
      final GpsStatusSource source,
      final GpsStatusListener tracker,
      final PassthroughSelector merger) {
    super(source, (UsageTracker<SensorEventListener>) (UsageTracker) tracker, merger);
  }

  @Inject
  public SensorListenerRegistry(
      final DefaultSensorSource source,
      final SensorDispatcher tracker,
      final DefaultPicker merger) {
    // Compiles without a cast, so these argument types already fit SensorListenerBase's
    // constructor.
    super(source, tracker, merger);
  }

  @Inject
  protected SensorListenerRegistry(
      final PressureSensor source,
      final BarometerListener tracker,
      final PassthroughSelector merger) {
    super(source, tracker, merger);
  }

  @Inject
  protected SensorListenerRegistry(
      final StepCounterSensor source,
      final SensorEventDispatcher tracker,
      final PassthroughSelector merger) {
    super(source, tracker, merger);
  }

  @Inject
  public SensorListenerRegistry(
      final LocationManagerSource source,
      final LocationSensor tracker,
      final MinBoundsMerger merger) {
    // Delegates to the private constructor. The source is cast to LocationProviderBase and the
    // tracker is passed as a raw UsageTracker so that constructor's parameter types are met.
    this((LocationProviderBase) source, (UsageTracker) tracker, merger);
  }

  @Inject
  public SensorListenerRegistry(
      final NetworkLocationProvider source,
      final LocationDispatcher tracker,
      final MinBoundsMerger merger) {
    this((LocationProviderBase) source, (UsageTracker) tracker, merger);
  }

  @Inject
  public SensorListenerRegistry(
      final GpsLocationProvider source,
      final LocationForwarder tracker,
      final MinBoundsMerger merger) {
    super(source, (UsageTracker<SensorEventListener>) (UsageTracker) tracker, merger);
  }

  @Inject
  public SensorListenerRegistry(
      final ManagerLocationSource source,
      final LocationDispatcher tracker,
      final MinBoundsMerger merger) {
    super(source, (UsageTracker<SensorEventListener>) (UsageTracker) tracker, merger);
  }

  @Inject
  public SensorListenerRegistry(
      final HandlerLocationSource source,
      final LocationSensor tracker,
      final MinBoundsMerger merger) {
    super(source, (UsageTracker<SensorEventListener>) (UsageTracker) tracker, merger);
  }
}

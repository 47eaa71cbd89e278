/*
 * Singleton lookup table from SensorType to a TimedData instance. The constructor fills it with
 * one freshly created object for each of twelve types. Callers read the map by type. A type not
 * registered here returns null from get.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.sensors.SensorType;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class SensorRegistry {
    /**
     * Public and mutable HashMap with no locking, so any holder can add or replace entries.
     * Concurrent changes need outside synchronization.
     */
    public final HashMap<SensorType, TimedData> sensors = new HashMap<>();

    @Inject
    public SensorRegistry() {
        this.sensors.put(SensorType.MOTION_SAMPLE, new MotionSample());
        this.sensors.put(SensorType.LOCATION_HOLDER, new LocationHolder());
        this.sensors.put(SensorType.POSITION_OFFSET, new PositionOffset());
        this.sensors.put(SensorType.FALLBACK_LOCATION_SOURCE, new FallbackLocationSource());
        this.sensors.put(SensorType.SERVICE_FEATURE, new ServiceFeature());
        this.sensors.put(SensorType.DEFAULT_SENSOR, new DefaultSensor());
        this.sensors.put(SensorType.STATUS_FEATURE, new StatusFeature());
        this.sensors.put(SensorType.DEFAULT_SERVICE_IMPL, new DefaultServiceImpl());
        this.sensors.put(SensorType.API_FEATURE, new ApiFeature());
        this.sensors.put(SensorType.CORE_HELPER, new CoreHelper());
        this.sensors.put(SensorType.SYNC_FEATURE, new SyncFeature());
        this.sensors.put(SensorType.LOCATION_FEATURE, new LocationFeature());
    }
}

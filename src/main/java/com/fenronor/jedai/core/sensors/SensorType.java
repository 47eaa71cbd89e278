package com.fenronor.jedai.core.sensors;

/**
 * Keys of the SensorRegistry slots, one per kind of reading.
 */
public enum SensorType {
    MOTION_SAMPLE,
    LOCATION_HOLDER,
    POSITION_OFFSET,
    FALLBACK_LOCATION_SOURCE,
    SERVICE_FEATURE,
    DEFAULT_SENSOR,
    STATUS_FEATURE,
    DEFAULT_SERVICE_IMPL,
    API_FEATURE,
    CORE_HELPER,
    SYNC_FEATURE,
    LOCATION_FEATURE
}

package com.fenronor.jedai.core.internal;

import android.location.Location;
import android.util.JsonWriter;

import com.fenronor.jedai.core.sensors.SensorType;

import java.io.IOException;
import java.io.StringWriter;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Builds the request that fetches the remote configuration. Its body holds the app and device section,
 * the time, the configuration in use and the newest readings of the SensorRegistry.
 */
@Singleton
public final class LocationReportBuilder {
    private final Clock clock;
    private final DeviceInfoJsonWriter statsWriter;
    private final SensorRegistry registry;
    private final LocationSourceHub hub;

    @Inject
    public LocationReportBuilder(LocationStrings strings, Clock clock, DeviceInfoJsonWriter statsWriter,
            SensorRegistry registry, LocationSourceHub hub) {
        this.clock = clock;
        this.statsWriter = statsWriter;
        this.registry = registry;
        this.hub = hub;
    }

    public BaseTask getRequest() {
        StringWriter body = new StringWriter();
        JsonWriter writer = new JsonWriter(body);
        try {
            writer.beginObject();
            statsWriter.writeJson(writer);
            writer.name("time").value(clock.getTimestamp());
            writer.name("timezoneOffset").value(clock.getTimezoneOffset());
            ReportJson config = hub.locationReport;
            if (config != null) {
                writer.name("configName").value(config.names.name);
                writer.name("configVersion").value(config.names.value);
            }
            Location location = ((LocationHolder) registry.sensors.get(SensorType.LOCATION_HOLDER)).location;
            if (location != null) {
                writer.name("location").beginObject();
                writer.name("time").value(location.getTime());
                writer.name("latitude").value(location.getLatitude());
                writer.name("longitude").value(location.getLongitude());
                writer.name("accuracy").value(location.getAccuracy());
                writer.name("provider").value(location.getProvider());
                writer.endObject();
            }
            PositionOffset barometer = (PositionOffset) registry.sensors.get(SensorType.POSITION_OFFSET);
            if (barometer.timeMillis > 0) {
                writer.name("barometer").beginObject();
                writer.name("time").value(barometer.timeMillis);
                writer.name("altitude").value(barometer.offsetX);
                writer.name("pressure").value(barometer.offsetY);
                writer.endObject();
            }
            MotionSample motion = (MotionSample) registry.sensors.get(SensorType.MOTION_SAMPLE);
            if (motion.timeMillis > 0) {
                writer.name("motion").beginObject();
                writer.name("time").value(motion.timeMillis);
                writer.name("x").value(motion.x);
                writer.name("y").value(motion.y);
                writer.name("z").value(motion.z);
                writer.endObject();
            }
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            return null;
        }
        HttpRequest request = new HttpRequest(LocationStrings.getSecondaryName());
        request.url = body.toString();
        return request;
    }
}

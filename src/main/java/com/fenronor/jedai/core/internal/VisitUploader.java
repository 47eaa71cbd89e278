package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Sends each visit to the server: the app and device section, the time and the visit.
 */
@Singleton
public final class VisitUploader {
    private final Processor processor;
    private final DeviceInfoJsonWriter statsWriter;
    private final Clock clock;

    @Inject
    public VisitUploader(Context context, DeviceIdProvider device, Processor processor, LocationStrings strings,
            DeviceInfoJsonWriter statsWriter, Clock clock) {
        this.processor = processor;
        this.statsWriter = statsWriter;
        this.clock = clock;
    }

    void upload(Visit visit, int timezoneOffset) {
        StringWriter body = new StringWriter();
        JsonWriter writer = new JsonWriter(body);
        try {
            writer.beginObject();
            statsWriter.writeJson(writer);
            writer.name("time").value(clock.getTimestamp());
            writer.name("timezoneOffset").value(timezoneOffset);
            writer.name("enter").value(visit.startTime);
            writer.name("exit").value(visit.endTime);
            writer.name("latitude").value(visit.latitude);
            writer.name("longitude").value(visit.longitude);
            writer.name("accuracy").value(visit.accuracy);
            writer.name("poiId").value(visit.poiId);
            writer.endObject();
            writer.close();
        } catch (IOException e) {
            return;
        }
        HttpRequest request = new HttpRequest(LocationStrings.getPrimaryName());
        request.url = body.toString();
        RequestExecutor executor = processor.process(request.build());
        executor.pendingRequest = executor.executor.submit(new SearchTask(executor, null));
    }
}

/*
 * Routes visit and geofence notifications to each registered listener whose EventConfig enables
 * that event kind and whose optional POI name and type filters match. onVisit treats a visit with
 * endTime 0 as a start and any other as an end, logs it at INFO and sends a VisitEvent stamped
 * with the visit's own start or end time. The geofenceListener callbacks do the same for POIs
 * found and lost, but stamp each GeofenceEvent with the injected clock. All paths share the
 * listeners map and the static matchesPoi filter, and decode supplies log text from a character
 * table filled once when the class loads.
 */
package com.fenronor.jedai.core.internal;

import android.location.Location;
import android.support.annotation.NonNull;
import android.util.Log;

import com.fenronor.jedai.common.EventConfig;
import com.fenronor.jedai.common.JedAIEventListener;
import com.fenronor.jedai.common.JedAILogLevel;
import com.fenronor.jedai.common.poi.Point;
import com.fenronor.jedai.common.visit.GeofenceEvent;
import com.fenronor.jedai.common.visit.VisitEvent;
import com.fenronor.jedai.core.poi.PoiModel;

import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton that dispatches visit (start or end) and geofence (enter or exit) events
 * to the registered listeners whose event configuration accepts them.
 */
@Singleton
public final class VisitBuffer {

    /**
     * Mixed into every decoded character together with its index; the long product wraps freely,
     * and only the low 16 bits survive the cast to char.
     */
    private static long decodeKey = 7001165246140540339L;
    private static char[] encodedChars;

    /**
     * Set once during class initialization; onVisit reads its tag and configured log level before
     * each INFO line.
     */
    public static final TaggedLogger LOG;

    static {
        // Any failure here, checked or not, is rethrown unchanged, so class initialization fails
        // with the original throwable.
        try {
            char[] chars = new char[972];
            // The char view reads each pair of ISO-8859-1 bytes as one big-endian char, giving the
            // 972-entry table that decode indexes into.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 972);
            encodedChars = chars;
            String loggerName = decode(958, 14, '\u8ec5').intern();
            // The shared registry is created on first use if no instance exists yet.
            if (InstanceRegistry.instance == null) {
                InstanceRegistry.instance = new InstanceRegistry();
            }
            LOG = InstanceRegistry.instance.forKey(loggerName);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private final InjectableStub settings;
    private final DefaultInjectable locationSource;

    private final Clock clock;
    private final ActivityEventFactory eventSink;
    public PoiTracker.PoiListener geofenceListener;

    public final LazyService visitTracker;
    public final ListenerConfigHolder listeners;

    @Inject
    public VisitBuffer(InjectableStub settings, ListenerConfigHolder configHolder, DefaultInjectable locationSource,
                       LazyService visitTracker, Clock clock, ActivityEventFactory eventSink) {
        // The callbacks read listeners and clock when they run, so they see the fields assigned
        // later in this constructor as long as no callback fires during construction.
        this.geofenceListener = new PoiTracker.PoiListener() {
            // An update carries no POI change, so nothing is dispatched.
            @Override
            public void onUpdate() {

            }

            @Override
            public void onPoiFound(Location location, PoiModel poi) {
                for (Map.Entry<JedAIEventListener, EventConfig> listenerConfigPair : listeners.listenerConfigs.entrySet()) {
                    EventConfig config = listenerConfigPair.getValue();
                    JedAIEventListener listener = listenerConfigPair.getKey();

                    boolean configAccepted;
                    // Bit 4 of the event types enables found events; the POI filters are checked
                    // only when it is set.
                    if ((config.getEventTypes() & 4L) == 0L) {
                        configAccepted = false;
                    } else {
                        configAccepted = matchesPoi(poi, config);
                    }
                    if (configAccepted) {
                        // The clock is read once per accepted listener, so two listeners may
                        // receive slightly different timestamps.
                        long timeStamp = clock.getTimestamp();
                        GeofenceEvent event = new GeofenceEvent(timeStamp, new Point(location.getLatitude(), location.getLongitude()), poi.toPoi(), true);
                        listener.onEvent(event);
                    }
                }
            }

            @Override
            public void onPoiLost(Location location, PoiModel poi) {
                for (Map.Entry<JedAIEventListener, EventConfig> listenerConfigPair : listeners.listenerConfigs.entrySet()) {
                    EventConfig config = listenerConfigPair.getValue();
                    JedAIEventListener listener = listenerConfigPair.getKey();

                    boolean configAccepted;
                    // Bit 8 enables lost events; the event below carries false to mark leaving the
                    // POI.
                    if ((config.getEventTypes() & 8L) == 0L) {
                        configAccepted = false;
                    } else {
                        configAccepted = matchesPoi(poi, config);
                    }
                    if (configAccepted) {
                        long timeStamp = clock.getTimestamp();
                        GeofenceEvent event = new GeofenceEvent(timeStamp, new Point(location.getLatitude(), location.getLongitude()), poi.toPoi(), false);
                        listener.onEvent(event);
                    }
                }
            }
        };
        this.settings = settings;
        this.listeners = configHolder;
        this.locationSource = locationSource;
        this.visitTracker = visitTracker;
        this.clock = clock;
        this.eventSink = eventSink;
    }

    /**
     * Inside needs bit 0x10 and outside needs bit 0x20, and either then needs the activity types
     * to be 0 or to contain bit 4. Example: isInside true, event types 0x10 and activity types 0
     * give true, while isInside false with event types 0x10 gives false.
     */
    public static boolean acceptsGeofence(EventConfig config, boolean isInside) {
        if ((config.getEventTypes() & 0x10L) != 0 || !isInside) {
            if ((config.getEventTypes() & 0x20L) == 0 && !isInside) {
                return false;
            }
            if (config.getActivityTypes() == 0 || (config.getActivityTypes() & 4L) != 0) {
                return true;
            }
        }
        return false;
    }

    public void onVisit(@NonNull Visit visit) {

        // An end time of 0 marks a visit still in progress, so the visit is reported as its start.
        boolean visitStart = visit.endTime == 0;
        for (Map.Entry<JedAIEventListener, EventConfig> listenerConfigPair : listeners.listenerConfigs.entrySet()) {
            EventConfig config = listenerConfigPair.getValue();
            JedAIEventListener listener = listenerConfigPair.getKey();

            boolean configAccepted = false;

            if (visitStart) {
                // Bit 1 enables visit starts and bit 2 below enables visit ends; without the
                // matching bit the listener is skipped.
                if ((config.getEventTypes() & 1L) != 0) {
                    configAccepted = matchesPoi(visit.poi, config);
                }
            } else {
                if ((config.getEventTypes() & 2L) != 0) {
                    configAccepted = matchesPoi(visit.poi, config);
                }
            }

            if (configAccepted) {
                if (visitStart) {
                    if (visit.poi != null) {
                        String message = decode(290, 54, '\u449d').intern();
                        // A line is written only when the configured level's ordinal is at or
                        // below INFO's, so a configured INFO or a level earlier in the enum lets
                        // it through.
                        if (JedAILogLevel.INFO.ordinal() >= LOG.config.logLevel.ordinal()) {
                            Log.println(Log.INFO, LOG.tag, String.format(Locale.ENGLISH, message,
                                    visit.poi.mName, visit.poi.mType, visit.latitude, visit.longitude));
                        }
                    } else {
                        String message = decode(344, 52, '\0').intern();
                        if (JedAILogLevel.INFO.ordinal() >= LOG.config.logLevel.ordinal()) {
                            Log.println(Log.INFO, LOG.tag, String.format(Locale.ENGLISH, message,
                                    visit.latitude, visit.longitude));
                        }
                    }
                    // A start event uses the visit's start time, and its POI is null when the
                    // visit matched no POI.
                    VisitEvent event = new VisitEvent(visit.startTime, new Point(visit.latitude, visit.longitude), visit.poi != null ? visit.poi.toPoi() : null, true);
                    listener.onEvent(event);
                } else {
                    if (visit.poi != null) {
                        String message = decode(490, 52, '\0').intern();
                        if (JedAILogLevel.INFO.ordinal() >= LOG.config.logLevel.ordinal()) {
                            Log.println(Log.INFO, LOG.tag, String.format(Locale.ENGLISH, message,
                                    visit.poi.mName, visit.poi.mType, visit.latitude, visit.longitude));
                        }
                    } else {
                        String message = decode(542, 50, '\ud218').intern();
                        if (JedAILogLevel.INFO.ordinal() >= LOG.config.logLevel.ordinal()) {
                            Log.println(Log.INFO, LOG.tag, String.format(Locale.ENGLISH, message,
                                    visit.latitude, visit.longitude));
                        }
                    }
                    // An end event uses the visit's end time, which is nonzero on this branch.
                    VisitEvent event = new VisitEvent(visit.endTime, new Point(visit.latitude, visit.longitude), visit.poi != null ? visit.poi.toPoi() : null, false);
                    listener.onEvent(event);
                }
            }
        }
    }

    /**
     * A null filter list means no restriction. Example: names ["Home"] with no type list accepts a
     * POI named Home, rejects one named Work and rejects a null POI.
     */
    private static boolean matchesPoi(PoiModel poiModel, EventConfig config) {
        // with a name filter, the poi model must be known and its name listed
        if (config.getPoiNames() != null && (poiModel == null || !config.getPoiNames().contains(poiModel.mName))) {
            return false;
        }
        // with a type filter, the poi model must be known and its type listed
        return config.getPoiTypes() == null || (poiModel != null && config.getPoiTypes().contains(poiModel.mType));
    }

    /** Decodes a string from the encoded character table. */
    public static String decode(int offset, int length, char key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each character is XOR-ed with its index times decodeKey and with key, so the same
            // offset, length and key always give the same string.
            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * decodeKey ^ key);
        }
        return new String(chars);
    }

    /** Rethrows the given throwable unchanged, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast is not checked at run time and the throwable escapes
        // undeclared; the RuntimeException return type lets callers write throw, though the method
        // never returns.
        throw (T) thrown;
    }
}

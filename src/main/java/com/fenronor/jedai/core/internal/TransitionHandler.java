/*
 * Coordinates activity and location sensing. start sets the activity source's callback and
 * registers location, passive and step sensor listeners. When the runtime class check, a
 * permission check and Play services availability all pass, it also requests enter and exit
 * transition updates for six activity types through a broadcast PendingIntent. It then registers a
 * receiver for system broadcasts and joins the event bus, whose onTick hands the latest network
 * and GPS fixes to the activity source. An anonymous FixCallback turns source results into events
 * for each listener whose EventConfig accepts them, and runtime strings come from decodeString
 * over a shared table.
 */
package com.fenronor.jedai.core.internal;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.location.LocationListener;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.Log;

import com.fenronor.jedai.common.EventConfig;
import com.fenronor.jedai.common.JedAIEventListener;
import com.fenronor.jedai.common.JedAILogLevel;
import com.fenronor.jedai.core.service.TransitionBroadcastReceiver;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.DetectedActivity;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@SuppressLint({"MissingPermission", "InlinedApi"})
public class TransitionHandler implements EventBus.LocationCallback {
    // Multiplied by the char index in decodeString, so each position is XORed with a different
    // value.
    private static long keyMultiplier = -6622661142676275662L;
    private static char[] encodedTable;
    static final AppLogger logger;

    static {
        try {
            char[] table = new char[679];
            // asCharBuffer reads the bytes in the buffer's default big-endian order, two bytes per
            // char, so 679 chars take 1358 bytes.
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 679);
            encodedTable = table;
            String name = TransitionHandler.class.getName();
            // Creates the shared LoggerFactory on first use so this class's logger exists before
            // any listener logs through it.
            if (LoggerFactory.instance == null) {
                LoggerFactory.instance = new LoggerFactory();
            }
            logger = LoggerFactory.instance.getOrCreate(name);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public final Context context;
    public final EventBus eventBus;
    public final SensorLocationListener activitySource;
    public final ListenerRegistrar listenerRegistrar;
    // Used for permission checks in both isSupported and start.
    private final DeviceIdProvider featureChecker;
    private final VisitBuffer eventDispatcher;
    final MainThreadHandlerHolder handlerHolder;

    // Set only in start when isSupported is true; it stays null otherwise.
    public ActivityRecognitionClient activityClient;

    // Broadcast target for transition updates; PendingIntentCanceller cancels it when set.
    public PendingIntent transitionIntent;

    private final SensorLocationListener.FixCallback updateListener = new SensorLocationListener.FixCallback() {


        @Override
        public void onFixWithStatus(int activityType, int groundTruth, @Nullable Location location, long timestamp) {
            // Every registered listener is checked; those whose config rejects this event, or
            // whose minimal confidence exceeds activityType, are skipped.
            for (Map.Entry<JedAIEventListener, EventConfig> entry : eventDispatcher.listeners.listenerConfigs.entrySet()) {

                EventConfig eventConfig = entry.getValue();
                JedAIEventListener currentListener = entry.getKey();

                if (!VisitBuffer.acceptsGeofence(eventConfig, true) || eventConfig.getMinimalActivityConfidence() > activityType) {
                    continue;
                }

                // A positive groundTruth marks the event with 2, otherwise 1, so groundTruth 3
                // passes 2 and 3 and groundTruth 0 passes 1 and 0.
                currentListener.onEvent(ActivityEventFactory.toActivityEvent(location,
                                                        timestamp,
                                                        true,
                                                        activityType,
                                                        groundTruth > 0 ? 2 : 1,
                                                        groundTruth));

                TaggedLogger log = VisitBuffer.LOG;
                String format = VisitBuffer.decode(667, 69, '\0').intern();
                Object[] args = {activityType, groundTruth};
                // Logs only when INFO's ordinal is at least the configured level's ordinal; a
                // configured level with a higher ordinal suppresses the line.
                if (JedAILogLevel.INFO.ordinal() >= log.settings.logLevel.ordinal()) {
                    Log.println(Log.INFO, log.tag, String.format(Locale.ENGLISH, format, args));
                }
            }
        }

        @Override
        public void onFixWithCount(int activityType, int updateCount, @Nullable Location location, long timestamp) {

            for (Map.Entry<JedAIEventListener, EventConfig> entry : eventDispatcher.listeners.listenerConfigs.entrySet()) {

                EventConfig eventConfig = entry.getValue();
                JedAIEventListener currentListener = entry.getKey();


                if (!VisitBuffer.acceptsGeofence(eventConfig, true)) {
                    continue;
                }

                // A listener with minimal confidence 1 or lower never receives activityType 2 from
                // this path, although 1 <= 2 would otherwise let it through.
                if (eventConfig.getMinimalActivityConfidence() <= 1 && activityType == 2) {
                    continue;
                }

                // With minimal confidence 3, types 0 to 2 are skipped and types 3 and up are
                // delivered.
                if (eventConfig.getMinimalActivityConfidence() > activityType) {
                    continue;
                }

                // Count-based fixes always report 1 and 0 in the last two slots, whatever
                // updateCount is; updateCount only appears in the log.
                currentListener.onEvent(ActivityEventFactory.toActivityEvent(location, timestamp, true, activityType, 1, 0));

                TaggedLogger log = VisitBuffer.LOG;
                String format = VisitBuffer.decode(667, 69, '\0').intern();
                Object[] args = {activityType, updateCount};
                if (JedAILogLevel.INFO.ordinal() >= log.settings.logLevel.ordinal()) {
                    Log.println(Log.INFO, log.tag, String.format(Locale.ENGLISH, format, args));
                }
            }
        }

        @Override
        public void onLocation(@Nullable Location location, long timestamp) {

            for (Map.Entry<JedAIEventListener, EventConfig> entry : eventDispatcher.listeners.listenerConfigs.entrySet()) {

                EventConfig eventConfig = entry.getValue();
                JedAIEventListener currentListener = entry.getKey();

                // Plain location events use acceptsGeofence with false, so a listener may take
                // these but not activity fixes, or the reverse.
                if (VisitBuffer.acceptsGeofence(eventConfig, false)) {
                    // Activity type 0 and the values 1 and 0 mark an event that carries only a
                    // location.
                    currentListener.onEvent(ActivityEventFactory.toActivityEvent(location, timestamp, false, 0, 1, 0));

                    TaggedLogger log = VisitBuffer.LOG;
                    String format = VisitBuffer.decode(768, 26, '\0').intern();
                    Object[] args = new Object[0];
                    if (JedAILogLevel.INFO.ordinal() >= log.settings.logLevel.ordinal()) {
                        Log.println(Log.INFO, log.tag, String.format(Locale.ENGLISH, format, args));
                    }
                }
            }
        }

        @Override
        public void onFix(int steps, @Nullable Location location, long timestamp) {

            for (Map.Entry<JedAIEventListener, EventConfig> entry : eventDispatcher.listeners.listenerConfigs.entrySet()) {

                EventConfig config = entry.getValue();
                JedAIEventListener callback = entry.getKey();
            }
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onStop() {

        }
    };

    // These three listeners hold a back-reference to this handler and are created with it, so
    // start can register them right away.
    public final LocationListener locationListener = new LocationUpdateListener(this);

    public final SensorEventListener sensorListener = new SensorEventHandler(this);

    public final BroadcastReceiver transitionReceiver = new TransitionReceiver(this);

    // Written by LocationUpdateListener and read by onTick; each stays null until its provider
    // delivers a fix.
    Location lastGpsLocation;
    Location lastNetworkLocation;

    // As an injected Singleton, one handler owns the listeners and PendingIntent for the component
    // graph.
    @Inject
    TransitionHandler(Context context, EventBus eventBus, SensorLocationListener activitySource, ListenerRegistrar listenerRegistrar, DeviceIdProvider featureChecker, VisitBuffer eventDispatcher, MainThreadHandlerHolder handlerHolder) {
        this.context = context;
        this.eventBus = eventBus;
        this.activitySource = activitySource;
        this.listenerRegistrar = listenerRegistrar;
        this.featureChecker = featureChecker;
        this.eventDispatcher = eventDispatcher;
        this.handlerHolder = handlerHolder;
    }

    // Any Throwable, including linkage errors as well as ClassNotFoundException, counts as the
    // class being unavailable.
    private static boolean isClassAvailable() {
        try {
            Class.forName(decodeString('\udbcb', 0, 57).intern());
        } catch (Throwable e) {
            return false;
        }

        return true;
    }

    // The checks run in order and stop at the first failure, so the permission and Play services
    // checks are reached only if the class loads.
    public final boolean isSupported() {
        if (!isClassAvailable()) {
            return false;
        }

        if (!featureChecker.isGranted(context, decodeString('\u7ff1', 57, 54).intern())) {
            return false;
        }

        return GoogleApiAvailability.getInstance()
                                    .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public final void start() {
        // The callback and listeners are set up whatever isSupported returns, so location and step
        // input still reach the source when transition updates are unavailable.
        activitySource.setCallback(updateListener);

        listenerRegistrar.registerLocationListener(locationListener);
        listenerRegistrar.registerPassiveListener(locationListener);
        listenerRegistrar.registerSensorListener(sensorListener);

        if (!isSupported()) {
            activitySource.setActive(false);
        } else {

            activitySource.setActive(true);
            activityClient = ActivityRecognition.getClient(context);

            Intent intent = new Intent(context, TransitionBroadcastReceiver.class);
            // Request code 100 with FLAG_UPDATE_CURRENT means a repeated start reuses and updates
            // the same PendingIntent instead of creating a second one.
            transitionIntent = PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            List<ActivityTransition> transitions = new ArrayList<>();

            int[] activityTypes = {DetectedActivity.IN_VEHICLE,
                                   DetectedActivity.ON_BICYCLE,
                                   DetectedActivity.ON_FOOT,
                                   DetectedActivity.STILL,
                                   DetectedActivity.WALKING,
                                   DetectedActivity.RUNNING};
            // Each of the six types gets an ENTER and an EXIT transition, twelve in all.
            for (int activity : activityTypes) {
                transitions.add(new ActivityTransition.Builder()
                                .setActivityType(activity)
                                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                                .build());
                transitions.add(new ActivityTransition.Builder()
                                .setActivityType(activity)
                                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                                .build());
            }

            ActivityTransitionRequest request = new ActivityTransitionRequest(transitions);


            // A successful request reaches UpdateSuccessListener; a failure is logged by
            // UpdateFailureListener.
            activityClient.requestActivityTransitionUpdates(request, transitionIntent)
                          .addOnSuccessListener(new UpdateSuccessListener(this))
                          .addOnFailureListener(new UpdateFailureListener(this));

        }

        // The receiver is registered even on unsupported devices: two actions are always added,
        // and three more only when the checked permission is granted.
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(decodeString('\u7200', 194, 44).intern());
        intentFilter.addAction(decodeString('\uc11d', 238, 47).intern());

        if (featureChecker.isGranted(context, decodeString('\u1c95', 285, 28).intern())) {
            intentFilter.addAction(decodeString('\u58f6', 350, 45).intern());
            intentFilter.addAction(decodeString('\ua2ae', 395, 48).intern());
            intentFilter.addAction(decodeString('\0', 443, 46).intern());
        }

        context.registerReceiver(transitionReceiver, intentFilter);

        // The handler joins the event bus last, so onTick can only arrive once listeners and the
        // receiver are in place.
        eventBus.addListener(this);
    }


    // Callers on any thread are routed to the main looper, so setPaused always runs there,
    // synchronously when already on it.
    public final void setActive(final boolean active) {

        MainThreadHandlerHolder handler = handlerHolder;

        Runnable task = new ActiveStateRunnable(this, active);
        if (Looper.myLooper() == handler.mainHandler.getLooper()) {
            task.run();
        } else {
            handler.mainHandler.post(task);
        }
    }

    @Override
    public final void onTick() {
        // Either fix may still be null if its provider has not reported yet.
        activitySource.onLocationPair(lastNetworkLocation, lastGpsLocation);
    }

    // Decodes a string from the shared character table.
    private static String decodeString(char key, int offset, int length) {
        // Char i is encodedTable[offset + i] XOR (i * keyMultiplier) XOR key, computed as a long
        // and cut to its low 16 bits; at i = 0 only the key is applied. offset + length must stay
        // within the 679-char table.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encodedTable[offset + i] ^ i * keyMultiplier ^ key);
        }
        return new String(chars);
    }
}

package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.common.DevTools;
import com.fenronor.jedai.common.EventConfig;
import com.fenronor.jedai.common.JedAIApi;
import com.fenronor.jedai.common.JedAIEventListener;
import com.fenronor.jedai.common.poi.Poi;
import com.fenronor.jedai.core.poi.PoiModel;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Core JedAI engine.
 * This class manages the live service lifecycle and exposes runtime controls.
 */
public class JedAIEngine implements JedAIHandle, PoiSource.Listener {
    private static int[] cipherKey = new int[]{};

    static {
        // Registers this class with the shared class registry.
        String name = JedAIEngine.class.getName();
        if (LoggerFactory.instance == null) {
            LoggerFactory.instance = new LoggerFactory();
        }
        LoggerFactory.instance.getOrCreate(name);
    }

    /**
     * Indicates whether services are started.
     */
    private boolean started = false;

    private final Context context;
    private final SettingsStore settingsStore;
    private final LocationController tokenStore;
    private final EventBus locationManager;
    private final Clock preferences;
    private final TransitionHandler activityTransitionManager;
    private final LazyService poiRepository;
    private final PoiSource listenerRegistry;
    public final PoiRepository scheduleManager;
    private final VisitRecorder receiverHub;
    private final VisitBuffer geofenceManager;
    private final PoiUpdateNotifier dbRefresher;
    private final Scheduler sensorManager;
    private final JobListener sessionManager;
    private final DeviceIdProvider deviceInfo;
    private final UncaughtExceptionReporter exceptionHandlers;
    private final ServiceConsumer scheduler;
    private final ResourceLookup configProvider;
    private final JobFactory stateStore;
    public final DatabaseHelper2 tracker;
    private final DevTools devTools;
    private final SettingsStore2 trackingToggle;


    @Inject
    public JedAIEngine(Context c, EventBus eventBus, Scheduler sensorManager, SettingsStore2 trackingToggle, JobListener sessionManager, JobFactory stateStore, LocationController tokenStore, RequestFactoryImpl configProvider, DeviceIdProvider deviceInfo, SettingsStore settingsStore, UncaughtExceptionReporter exceptionHandlers, LazyService poiRepository, VisitRecorder receiverHub, PoiRepository scheduler, VisitBuffer geofenceManager, Clock preferences, DevTools devTools, DatabaseHelper2 tracker, ServiceConsumer scheduler2, PoiUpdateNotifier dbRefresher, PoiSource listenerRegistry, TransitionHandler activityTransitionManager) {
        this.context = c;
        this.sessionManager = sessionManager;
        this.stateStore = stateStore;
        this.tokenStore = tokenStore;
        this.configProvider = configProvider;
        this.deviceInfo = deviceInfo;
        this.poiRepository = poiRepository;
        this.receiverHub = receiverHub;
        this.scheduleManager = scheduler;
        this.devTools = devTools;
        this.preferences = preferences;
        this.tracker = tracker;
        this.scheduler = scheduler2;
        this.dbRefresher = dbRefresher;
        this.listenerRegistry = listenerRegistry;
        this.activityTransitionManager = activityTransitionManager;
        decodeString(new int[]{}, 38).intern();
        this.deviceInfo.getModel();

        this.locationManager = eventBus;
        this.sensorManager = sensorManager;
        this.trackingToggle = trackingToggle;
        this.settingsStore = settingsStore;
        this.exceptionHandlers = exceptionHandlers;
        this.geofenceManager = geofenceManager;
    }

    @Override
    public void start() {
        decodeString(new int[]{}, 13).intern();

        trackingToggle.setEnabled(true);

        initialize();
    }

    @Override
    public void stop() {
        trackingToggle.setEnabled(false);
        if (!started) {
            return;
        }

        decodeString(new int[]{}, 12).intern();

        started = false;
        sensorManager.stop();
        locationManager.stop();

        TransitionHandler handler = activityTransitionManager;
        if (handler.isSupported()) {
            Task<Void> task = handler.activityClient.removeActivityTransitionUpdates(handler.transitionIntent);
            task.addOnSuccessListener(unused -> { });
            task.addOnFailureListener(e -> { });
        }
        handler.context.unregisterReceiver(handler.transitionReceiver);
        handler.sensorHub.unregisterLocationListener(handler.locationListener);
        handler.sensorHub.unregisterPassiveListener(handler.locationListener);
        handler.sensorHub.unregisterSensorListener(handler.sensorListener);
        handler.listenerRegistry.removeListener(handler);
        handler.activitySource.setCallback(null);

        listenerRegistry.removeListener(this);
        sessionManager.setCallback(null);

        tokenStore.setCallback(null);
        tokenStore.removeTag(decodeString(new int[]{}, 22).intern());
        geofenceManager.visitTracker.removeListener(geofenceManager.geofenceListener);

        poiRepository.stop();

        receiverHub.locationTracker.stop();
        receiverHub.locationTracker.removeListener(receiverHub);

        Thread.setDefaultUncaughtExceptionHandler(exceptionHandlers.defaultHandler);
        tracker.settings.unregisterPassiveListener(tracker);
    }

    @Override
    public DevTools getDevTools() {
        return devTools;
    }

    public final void initialize() {

        if (started) {
            return;
        }

        decodeString(new int[]{}, 17).intern();
        if (!trackingToggle.isEnabled()) {
            decodeString(new int[]{}, 44).intern();
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandlers.selfHandler);
        listenerRegistry.stop();
        listenerRegistry.addListener(this);
        tracker.settings.registerPassiveListener(tracker);
        sessionManager.setCallback(stateStore);

        tokenStore.setCallback(configProvider);

        onLocation(listenerRegistry.getLocation());

        poiRepository.start();

        geofenceManager.visitTracker.addListener(geofenceManager.geofenceListener);

        scheduler.migrate();

        scheduler.saveVersion();
        activityTransitionManager.start();

        sensorManager.start();
        locationManager.start();

        started = true;
    }

    public final void refreshSettings() {
        if (!trackingToggle.isEnabled()) {
            decodeString(new int[]{}, 46).intern();
            return;
        }

        settingsStore.resetKey(decodeString(new int[]{}, 14).intern());
        settingsStore.removeKey(decodeString(new int[]{}, 23).intern());
        locationManager.notifyListeners();
    }


    @Override
    public List<Poi> getPoiList() {
        List<Poi> pois = new ArrayList<>();
        for (PoiModel poi : poiRepository.getPois()) {
            pois.add(poi.toPoi());
        }
        return pois;
    }

    @Override
    public final void onLocation(ReportJson policy) {

        if (policy.config.primary.enabled) {
            settingsStore.enable();
        } else {
            settingsStore.disable();
        }

        if (policy.config.primary.enabled == false) {
            tokenStore.removeTag(decodeString(new int[]{}, 22).intern());
        } else if (policy.config.primary.details.enabled == false) {
            tokenStore.removeTag(decodeString(new int[]{}, 22).intern());
        } else {
            tokenStore.addTag(decodeString(new int[]{}, 22).intern());
        }


        if (policy.config.secondary.enabled) {
            receiverHub.locationTracker.addListener(receiverHub);
            receiverHub.locationTracker.start();
            receiverHub.locationTracker.onTick();
        } else {
            receiverHub.locationTracker.stop();
            receiverHub.locationTracker.removeListener(receiverHub);
        }
    }

    @Override
    public void registerEvents(JedAIEventListener listener, EventConfig config) {
        geofenceManager.listeners.listenerConfigs.put(listener, config);
    }

    @Override
    public void unregisterEvents(JedAIEventListener listener) {
        geofenceManager.listeners.listenerConfigs.remove(listener);
    }

    @Override
    public boolean refreshPoiDB(JedAIApi.Callback callback) {
        if (!started) {
            return false;
        }

        PoiUpdateNotifier notifier = dbRefresher;
        PoiUpdateNotifier.decryptString("", "", "").intern();
        notifier.callbacks.add(new WeakReference<>(callback));
        // The first pending callback starts listening for updates.
        if (notifier.callbacks.size() == 1) {
            notifier.poiDatabase.addListener(notifier.listener);
        }

        return poiRepository.isActive();
    }

    // Decodes a string stored as pairs of ints, four chars per cipher block.
    private static String decodeString(int[] data, int length) {
        char[] block = new char[4];
        char[] chars = new char[data.length << 1];
        int[] key = cipherKey.clone();
        for (int i = 0; i < data.length; i += 2) {
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            block[2] = (char) (data[i + 1] >> 16);
            block[3] = (char) data[i + 1];
            BlockCipher.process(block, key, false);
            int offset = i << 1;
            chars[offset] = block[0];
            chars[offset + 1] = block[1];
            chars[offset + 2] = block[2];
            chars[offset + 3] = block[3];
        }
        return new String(chars, 0, length);
    }
}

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
public class JedAIEngine implements JedAIHandle, ConfigProvider.Listener {
    private static int[] cipherKey = new int[]{};

    static {
        // Registers this class with the shared class registry.
        String name = JedAIEngine.class.getName();
        if (ClassRegistry.instance == null) {
            ClassRegistry.instance = new ClassRegistry();
        }
        ClassRegistry.instance.register(name);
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
    private final ConfigProvider listenerRegistry;
    public final PoiRepository scheduleManager;
    private final VisitRecorder receiverHub;
    private final VisitBuffer geofenceManager;
    private final PoiUpdateNotifier dbRefresher;
    private final ActivityMonitorSensor sensorManager;
    private final JobListener sessionManager;
    private final DeviceInfoProvider deviceInfo;
    private final UncaughtExceptionReporter exceptionHandlers;
    private final ServiceConsumer scheduler;
    private final ResourceLookup configProvider;
    private final JobFactory stateStore;
    public final DatabaseHelper2 tracker;
    private final DevTools devTools;
    private final SettingsStore2 trackingToggle;


    @Inject
    public JedAIEngine(Context c, EventBus eventBus, ActivityMonitorSensor sensorManager, SettingsStore2 trackingToggle, JobListener sessionManager, JobFactory stateStore, LocationController tokenStore, RequestFactoryImpl configProvider, DeviceInfoProvider deviceInfo, SettingsStore settingsStore, UncaughtExceptionReporter exceptionHandlers, LazyService poiRepository, VisitRecorder receiverHub, PoiRepository scheduler, VisitBuffer geofenceManager, Clock preferences, DevTools devTools, DatabaseHelper2 tracker, ServiceConsumer scheduler2, PoiUpdateNotifier dbRefresher, ConfigProvider listenerRegistry, TransitionHandler activityTransitionManager) {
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
        if (!started) {
            return;
        }

        decodeString(new int[]{}, 12).intern();

        trackingToggle.setEnabled(false);

        started = false;
        sensorManager.stop();
        locationManager.stop();

        TransitionHandler handler = activityTransitionManager;
        if (handler.hasPermission()) {
            Task<Void> task = handler.activityRecognitionClient.removeActivityTransitionUpdates(handler.pendingIntent);
            task.addOnSuccessListener(unused -> { });
            task.addOnFailureListener(e -> { });
        }
        handler.context.unregisterReceiver(handler.receiver);
        handler.dispatcher.cancel(handler.transitionListener);
        handler.dispatcher.unregister(handler.transitionListener);
        handler.dispatcher.unregister(handler.activityListener);
        handler.eventSource.removeListener(handler);
        handler.callbackHolder.setCallback(null);

        listenerRegistry.removeListener(this);
        sessionManager.setCallback(null);

        tokenStore.setCallback(null);
        tokenStore.removeTag(decodeString(new int[]{}, 22).intern());
        geofenceManager.eventSource.removeListener(geofenceManager.handler);

        poiRepository.stop();

        receiverHub.locationTracker.stop();
        receiverHub.locationTracker.setCallback(receiverHub);

        Thread.setDefaultUncaughtExceptionHandler(exceptionHandlers.previousHandler);
        tracker.settings.unregister(tracker);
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
        tracker.settings.register(tracker);
        sessionManager.setCallback(stateStore);

        tokenStore.setCallback(configProvider);

        onLocation(listenerRegistry.getLocation());

        poiRepository.start();

        geofenceManager.eventSource.addListener(geofenceManager.handler);

        scheduler.start();

        scheduler.stop();
        activityTransitionManager.start();

        sensorManager.start();
        locationManager.register();

        started = true;
    }

    public final void refreshSettings() {
        if (!trackingToggle.isEnabled()) {
            decodeString(new int[]{}, 46).intern();
            return;
        }

        settingsStore.resetKey(decodeString(new int[]{}, 14).intern());
        settingsStore.removeKey(decodeString(new int[]{}, 23).intern());
        locationManager.refresh();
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
    public final void onLocation(UploadPolicy policy) {

        if (policy.config.sensing.enabled) {
            settingsStore.enable();
        } else {
            settingsStore.disable();
        }

        if (policy.config.sensing.enabled == false) {
            tokenStore.removeTag(decodeString(new int[]{}, 22).intern());
        } else if (policy.config.sensing.option.enabled == false) {
            tokenStore.removeTag(decodeString(new int[]{}, 22).intern());
        } else {
            tokenStore.addTag(decodeString(new int[]{}, 22).intern());
        }


        if (policy.config.meta.active) {
            receiverHub.locationTracker.start(receiverHub);
            receiverHub.locationTracker.flush();
        } else {
            receiverHub.locationTracker.stop();
            receiverHub.locationTracker.setCallback(receiverHub);
        }
    }

    @Override
    public void registerEvents(JedAIEventListener listener, EventConfig config) {
        geofenceManager.listeners.registered.put(listener, config);
    }

    @Override
    public void unregisterEvents(JedAIEventListener listener) {
        geofenceManager.listeners.registered.remove(listener);
    }

    @Override
    public boolean refreshPoiDB(JedAIApi.Callback callback) {
        if (!started) {
            return false;
        }

        PoiUpdateNotifier notifier = dbRefresher;
        PoiUpdateNotifier.decode("", "", "").intern();
        notifier.callbacks.add(new WeakReference<>(callback));
        // The first pending callback starts listening for updates.
        if (notifier.callbacks.size() == 1) {
            notifier.updateSource.subscribe(notifier.updateListener);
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
            CharBlockCipher.process(block, key, false);
            int offset = i << 1;
            chars[offset] = block[0];
            chars[offset + 1] = block[1];
            chars[offset + 2] = block[2];
            chars[offset + 3] = block[3];
        }
        return new String(chars, 0, length);
    }
}

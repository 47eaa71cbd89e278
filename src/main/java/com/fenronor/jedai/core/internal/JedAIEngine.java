/*
 * Runs the JedAI tracking runtime: start persists an enabled flag and calls initialize, which
 * wires listeners, callbacks and an uncaught-exception handler, applies the current policy, starts
 * the trackers, watchdog and event bus, then marks itself started. The started flag is shared by
 * initialize, stop and refreshPoiDB, so initialize runs its steps only once until stop tears them
 * down roughly in reverse order. As the PoiSource listener, onLocation re-applies each new policy
 * to the settings store, the sync tag and the visit recorder's location tracker. Event listeners
 * and POI database refreshes are passed through to the visit buffer and the update notifier.
 */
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
    /**
     * Shared key for decodeString, which clones it on every call so the cipher works on a private
     * copy and the static array stays unchanged.
     */
    private static int[] cipherKey = new int[]{};

    static {
        // Registers this class with the shared class registry.
        String name = JedAIEngine.class.getName();
        // Creates the shared logger factory on first use, so getOrCreate below has an instance to
        // call.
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
    private final LocationController syncController;
    private final EventBus ticker;
    private final Clock clock;
    private final TransitionHandler activityTransitionManager;
    private final LazyService poiTracker;
    private final PoiSource configStore;
    public final PoiRepository poiRepository;
    private final VisitRecorder visitRecorder;
    private final VisitBuffer visitBuffer;
    private final PoiUpdateNotifier dbRefresher;
    private final Scheduler watchdog;
    private final JobListener jobScheduler;
    private final DeviceIdProvider deviceInfo;
    private final UncaughtExceptionReporter exceptionHandlers;
    private final VersionMigrator versionMigrator;
    private final ResourceLookup configProvider;
    private final JobFactory jobFactory;
    public final LocationRecorder locationRecorder;
    private final DevTools devTools;
    private final TrackingStateStore trackingToggle;


    @Inject
    public JedAIEngine(Context context, EventBus eventBus, Scheduler watchdog, TrackingStateStore trackingToggle, JobListener jobScheduler, JobFactory jobFactory, LocationController syncController, RequestFactoryImpl configProvider, DeviceIdProvider deviceInfo, SettingsStore settingsStore, UncaughtExceptionReporter exceptionHandlers, LazyService poiTracker, VisitRecorder visitRecorder, PoiRepository poiRepository, VisitBuffer visitBuffer, Clock clock, DevTools devTools, LocationRecorder locationRecorder, VersionMigrator versionMigrator, PoiUpdateNotifier dbRefresher, PoiSource configStore, TransitionHandler activityTransitionManager) {
        this.context = context;
        this.jobScheduler = jobScheduler;
        this.jobFactory = jobFactory;
        this.syncController = syncController;
        this.configProvider = configProvider;
        this.deviceInfo = deviceInfo;
        this.poiTracker = poiTracker;
        this.visitRecorder = visitRecorder;
        this.poiRepository = poiRepository;
        this.devTools = devTools;
        this.clock = clock;
        this.locationRecorder = locationRecorder;
        this.versionMigrator = versionMigrator;
        this.dbRefresher = dbRefresher;
        this.configStore = configStore;
        this.activityTransitionManager = activityTransitionManager;
        decodeString(new int[]{}, 38).intern();
        this.deviceInfo.getModel();

        this.ticker = eventBus;
        this.watchdog = watchdog;
        this.trackingToggle = trackingToggle;
        this.settingsStore = settingsStore;
        this.exceptionHandlers = exceptionHandlers;
        this.visitBuffer = visitBuffer;
    }

    /**
     * Sets the persisted toggle before calling initialize, because initialize returns early while
     * the toggle is off; calling start while already running only sets the toggle again.
     */
    @Override
    public void start() {
        decodeString(new int[]{}, 13).intern();

        trackingToggle.setEnabled(true);

        initialize();
    }

    /**
     * Clears the toggle even when not started, so a later initialize returns early until start is
     * called again.
     */
    @Override
    public void stop() {
        trackingToggle.setEnabled(false);
        if (!started) {
            return;
        }

        decodeString(new int[]{}, 12).intern();

        started = false;
        watchdog.stop();
        ticker.stop();

        // Undoes the setup of the transition handler's start; transition updates are removed only
        // when supported, and the empty listeners discard that task's result.
        TransitionHandler handler = activityTransitionManager;
        if (handler.isSupported()) {
            Task<Void> task = handler.activityClient.removeActivityTransitionUpdates(handler.transitionIntent);
            task.addOnSuccessListener(unused -> { });
            task.addOnFailureListener(e -> { });
        }
        handler.context.unregisterReceiver(handler.transitionReceiver);
        handler.listenerRegistrar.unregisterLocationListener(handler.locationListener);
        handler.listenerRegistrar.unregisterPassiveListener(handler.locationListener);
        handler.listenerRegistrar.unregisterSensorListener(handler.sensorListener);
        handler.eventBus.removeListener(handler);
        handler.activitySource.setCallback(null);

        configStore.removeListener(this);
        jobScheduler.setCallback(null);

        syncController.setCallback(null);
        syncController.removeTag(decodeString(new int[]{}, 22).intern());
        visitBuffer.visitTracker.removeListener(visitBuffer.geofenceListener);

        poiTracker.stop();

        visitRecorder.locationTracker.stop();
        visitRecorder.locationTracker.removeListener(visitRecorder);

        // Puts back the handler kept as defaultHandler, replacing the selfHandler installed by
        // initialize.
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandlers.defaultHandler);
        locationRecorder.listenerRegistrar.unregisterPassiveListener(locationRecorder);
    }

    @Override
    public DevTools getDevTools() {
        return devTools;
    }

    /**
     * Returns early if already started or if the toggle is off; in both cases started is left as
     * it was, so a later call can still run the full setup.
     */
    public final void initialize() {

        if (started) {
            return;
        }

        decodeString(new int[]{}, 17).intern();
        if (!trackingToggle.isEnabled()) {
            decodeString(new int[]{}, 44).intern();
            return;
        }
        // Installed before the remaining steps, so an uncaught exception on any thread from here
        // on goes to selfHandler.
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandlers.selfHandler);
        configStore.stop();
        configStore.addListener(this);
        locationRecorder.listenerRegistrar.registerPassiveListener(locationRecorder);
        jobScheduler.setCallback(jobFactory);

        syncController.setCallback(configProvider);

        // Applies the current policy at once instead of waiting for the first listener callback,
        // so the settings, sync tag and visit tracker are set before poiTracker starts.
        onLocation(configStore.getLocation());

        poiTracker.start();

        visitBuffer.visitTracker.addListener(visitBuffer.geofenceListener);

        // Migration runs before the version is saved, so the stored version changes only after
        // migrate returns normally.
        versionMigrator.migrate();

        versionMigrator.saveVersion();
        activityTransitionManager.start();

        watchdog.start();
        ticker.start();

        // Set last: if any earlier step throws, started stays false and the next initialize
        // repeats every step.
        started = true;
    }

    /**
     * Does nothing while the toggle is off; otherwise it bumps a counter, records an interval and
     * notifies the ticker's listeners, without checking started.
     */
    public final void refreshSettings() {
        if (!trackingToggle.isEnabled()) {
            decodeString(new int[]{}, 46).intern();
            return;
        }

        settingsStore.incrementCount(decodeString(new int[]{}, 14).intern());
        settingsStore.recordLongestInterval(decodeString(new int[]{}, 23).intern());
        ticker.notifyListeners();
    }


    @Override
    public List<Poi> getPoiList() {
        List<Poi> pois = new ArrayList<>();
        for (PoiModel poi : poiTracker.getPois()) {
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

        // The tag is added only when both primary and its details are enabled; either flag being
        // off removes it.
        if (policy.config.primary.enabled == false) {
            syncController.removeTag(decodeString(new int[]{}, 22).intern());
        } else if (policy.config.primary.details.enabled == false) {
            syncController.removeTag(decodeString(new int[]{}, 22).intern());
        } else {
            syncController.addTag(decodeString(new int[]{}, 22).intern());
        }


        if (policy.config.secondary.enabled) {
            // The listener is attached before start, and onTick then forces an immediate tick
            // instead of waiting for the first scheduled one.
            visitRecorder.locationTracker.addListener(visitRecorder);
            visitRecorder.locationTracker.start();
            visitRecorder.locationTracker.onTick();
        } else {
            visitRecorder.locationTracker.stop();
            visitRecorder.locationTracker.removeListener(visitRecorder);
        }
    }

    @Override
    public void registerEvents(JedAIEventListener listener, EventConfig config) {
        // Stores the config keyed by the listener in the visit buffer; unregisterEvents removes
        // that entry by the same key.
        visitBuffer.listeners.listenerConfigs.put(listener, config);
    }

    @Override
    public void unregisterEvents(JedAIEventListener listener) {
        visitBuffer.listeners.listenerConfigs.remove(listener);
    }

    @Override
    public boolean refreshPoiDB(JedAIApi.Callback callback) {
        if (!started) {
            return false;
        }

        PoiUpdateNotifier notifier = dbRefresher;
        PoiUpdateNotifier.decryptString("", "", "").intern();
        // Only a weak reference is kept, so the caller must hold the callback strongly or it can
        // be collected before it is notified.
        notifier.callbacks.add(new WeakReference<>(callback));
        // The first pending callback starts listening for updates.
        if (notifier.callbacks.size() == 1) {
            notifier.poiDatabase.addListener(notifier.listener);
        }

        return poiTracker.refresh();
    }

    // Decodes a string stored as pairs of ints, four chars per cipher block.
    private static String decodeString(int[] data, int length) {
        // Each int carries two chars, high 16 bits first and then the low 16 bits, so two ints
        // fill one four-char block.
        char[] block = new char[4];
        char[] chars = new char[data.length << 1];
        int[] key = cipherKey.clone();
        // Steps two ints at a time and reads data[i + 1], so data needs an even length. Example:
        // with four ints, i = 0 fills chars 0 to 3 and i = 2 fills chars 4 to 7 (offset = i << 1 =
        // 4).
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
        // Keeps only the first length chars, dropping the padding in the last block; length must
        // be at most twice data.length.
        return new String(chars, 0, length);
    }
}

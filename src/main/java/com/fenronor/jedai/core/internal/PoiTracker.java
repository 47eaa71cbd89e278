/*
 * Tracks which stored point of interest best matches the device's position and tells registered
 * listeners when that match changes. start() builds a ModeState for every WorkMode, loads each
 * mode's cached POI list from its file when one exists, then registers for passive location
 * updates; stop() unregisters, cancels pending lookup tasks and empties the mode table. A passive
 * fix goes to PoiLocationManager first and, when the manager returns false and the move is
 * significant, is scored here; the manager also calls back through onLocationUpdate. Scoring
 * weights the mode's POIs, keeps the heaviest, caches it in PoiLocationCache and compares it with
 * the previously cached POI to pick the listener calls.
 */
package com.fenronor.jedai.core.internal;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Pair;

import com.fenronor.jedai.common.poi.JedAILocation;
import com.fenronor.jedai.common.poi.Point;
import com.fenronor.jedai.core.common.JedAIAsyncTask;
import com.fenronor.jedai.core.poi.PoiModel;
import com.fenronor.jedai.core.poi.WorkMode;

import java.io.File;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@SuppressWarnings({"SpellCheckingInspection", "unused", "WeakerAccess", "Convert2Lambda",
        "Anonymous2MethodRef", "Anonymous2Diamond"})
public final class PoiTracker implements LocationListener,
        PoiLocationManager.LocationListener,
        LazyService {

    private PoiLocationManager engine;
    private PoiWeightCalculator calculator;
    // Holds the previously reported POI and its score (model, score), and exposes the
    // SharedPreferences that clear() wipes.
    private PoiLocationCache prefs;
    private final ListenerRegistrar locationProvider;
    private final Clock clock;
    private LocationChangeFilter geoFilter;

    // Last location passed to updateFromLocation; refresh() replays it and returns false while it
    // is still null.
    private Location lastLocation = null;

    private final PoiLocationManager.LocationListener listener = this;

    // Rolling counters; their parity picks branches, and some of those branches throw.
    private static int pollIndex = 1;
    private static int recentIndex;

    // A HashSet, so a listener equal to one already present is stored once and notification order
    // is unspecified.
    private Set<PoiListener> listeners = new HashSet<>();

    // Found and lost are fired from updateFromLocation when the heaviest POI changes; onUpdate
    // follows each manager-driven update.
    public interface PoiListener {

        void onPoiFound(Location location, PoiModel poi);
        void onPoiLost(Location location, PoiModel poi);
        void onUpdate();
    }

    @Inject
    public PoiTracker(PoiLocationManager poiEngine,
                      PoiWeightCalculator weightCalculator,
                      LocationChangeFilter filter,
                      PoiLocationCache prefs,
                      ListenerRegistrar locationProvider,
                      Clock clock) {
        this.calculator = weightCalculator;
        this.geoFilter = filter;
        this.locationProvider = locationProvider;
        this.engine = poiEngine;
        this.prefs = prefs;
        this.clock = clock;

        // Routes the manager's update callbacks to onLocationUpdate.
        this.engine.listener = this.listener;
    }

    // Returns the entry with the largest weight, e.g. {A=0.2, B=0.7} gives (B, 0.7); a null or
    // empty map gives (null, 1.0F), which updateFromLocation reads as no POI matched.
    private static Pair<PoiModel, Float> pickBest(Map<PoiModel, Float> weights) {
        int counter = pollIndex + 27;
        recentIndex = counter % 128;
        if (counter % 2 != 0) {
            int unused = 46 / 0;
        }
        if (weights != null && !weights.entrySet().isEmpty()) {
            Map.Entry<PoiModel, Float> entry = Collections.max(weights.entrySet(), Map.Entry.comparingByValue());
            return new Pair<>(entry.getKey(), entry.getValue());
        }
        pollIndex = (recentIndex + 53) % 128;
        return new Pair<>(null, 1.0F);
    }

    private void notifyFound(Location location, PoiModel poi) {
        int counter = pollIndex + 37;
        recentIndex = counter % 128;
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        for (PoiListener l : listeners) {
            recentIndex = (pollIndex + 21) % 128;
            l.onPoiFound(location, poi);
        }
        pollIndex = (recentIndex + 5) % 128;
    }

    private void notifyLost(Location location, PoiModel poi) {
        pollIndex = (recentIndex + 59) % 128;
        for (PoiListener l : listeners) {
            pollIndex = (recentIndex + 3) % 128;
            l.onPoiLost(location, poi);
        }
    }

    @Override
    public final void clear() {
        int counter = recentIndex + 81;
        pollIndex = counter % 128;
        // Wipes the cached current-POI preferences and lets restore() reload the cache from the
        // now empty store. Every mode visited below needs a workStates entry, so this must run
        // between start() and stop().
        prefs.prefs.edit().clear().apply();
        prefs.restore();
        PoiLocationManager manager = engine;
        WorkMode[] modes = WorkMode.values();
        // An even counter skips the first mode.
        for (int index = counter % 2 == 0 ? 1 : 0; index < modes.length; index++) {
            PoiStore store = manager.workStates.get(modes[index]).store;
            store.preferences.edit().clear().apply();
            // Also deletes the serialized POI file that start() loads, so the next start() finds
            // no cache for this mode.
            store.context.getFileStreamPath(store.prefsName + PoiStore.decode("").intern()).delete();
        }
        counter = pollIndex + 73;
        recentIndex = counter % 128;
        if (counter % 2 != 0) {
            int unused = 74 / 0;
        }
    }

    @Override
    public final boolean refresh() {
        pollIndex = (recentIndex + 101) % 128;
        // Replays the last seen location for the default mode, passing true where
        // onLocationChanged passes false.
        if (lastLocation != null) {
            return engine.updateLocation(lastLocation, WorkMode.DEFAULT, true);
        }
        recentIndex = (pollIndex + 99) % 128;
        PoiLocationManager.decodeString(1978133726, -1488681387).intern();
        pollIndex = (recentIndex + 61) % 128;
        return false;
    }

    @Override
    public final PoiModel findNearestPoi(Location location) {
        // Null until the manager is ready; afterwards also null when the default store holds no
        // POIs.
        if (!engine.isReady()) {
            pollIndex = (recentIndex + 17) % 128;
            return null;
        }

        ModeState config = engine.workStates.get(WorkMode.DEFAULT);
        PoiStore store = config.store;

        // Weights a copy of the store's list, so the estimate works on a snapshot of the POIs.
        PoiModel bestMatch = pickBest(PoiWeightCalculator.estimatePoiWeights(location,
                new ArrayList<>(store.pois))).first;
        int counter = recentIndex + 111;
        pollIndex = counter % 128;
        if (counter % 2 == 0) {
            int unused = 52 / 0;
        }
        return bestMatch;
    }

    private void updateFromLocation(Location location, WorkMode mode) {
        float newScore;
        PoiModel newPoi;

        // Stored before any early return, so refresh() replays the latest location even when no
        // POI matched.
        lastLocation = location;

        ModeState config = engine.workStates.get(mode);
        PoiStore store = config.store;
        Pair<PoiModel, Float> poiScorePair = pickBest(PoiWeightCalculator.estimatePoiWeights(location,
                new ArrayList<>(store.pois)));

        newPoi = poiScorePair.first;
        newScore = poiScorePair.second;

        PoiModel oldPoi = prefs.model;
        float oldScore = prefs.score;

        // Nothing was cached and nothing matches: the cache is left untouched and no listener is
        // called.
        if (oldPoi == null && newPoi == null) {
            return;
        }
        // The cache is written before any listener runs. The int cast truncates accuracy to whole
        // metres, e.g. 12.9 becomes 12.
        prefs.update(newPoi, newScore, clock.getTimestamp(),
                new JedAILocation(new Point(location.getLatitude(), location.getLongitude()),
                        (int) location.getAccuracy(), location.getAltitude()));
        // Losing the cached POI with no new match reports it lost.
        if (oldPoi != null && newPoi == null) {
            pollIndex = (recentIndex + 9) % 128;
            notifyLost(location, oldPoi);
            return;
        }
        if (oldPoi == null) {
            int counter = pollIndex + 51;
            recentIndex = counter % 128;
            if (counter % 2 != 0) {
                ((PoiTracker) null).superHashCode();
            }
            if (newPoi != null) {
                notifyFound(location, newPoi);
                return;
            }
        }
        // Switching POIs, e.g. id 3 to id 5, calls onPoiLost for 3 before onPoiFound for 5. The
        // same id gives no notification whatever the score change, though the new score is already
        // cached.
        if (oldPoi != null && newPoi != null) {
            if (oldPoi.mId != newPoi.mId) {
                notifyLost(location, oldPoi);
                notifyFound(location, newPoi);
            } else if (Math.abs(oldScore - newScore) > 0.01) {
                return;
            }
        }
    }

    @Override
    public final void start() {
        PoiLocationManager manager = engine;
        WorkMode[] modes = WorkMode.values();
        pollIndex = (recentIndex + 125) % 128;
        // Each mode gets a fresh ModeState, replacing any earlier one, before its cached POI file
        // is checked.
        for (WorkMode workMode : modes) {
            ModeState config = ModeStateFactory.create(manager.context, workMode);
            manager.workStates.put(workMode, config);
            PoiStore store = config.store;
            File file = store.context.getFileStreamPath(store.prefsName + PoiStore.decode("").intern());
            if (file.exists()) {
                try {
                    // Reads the serialized POI list and rebuilds the store's last location from
                    // two float preferences defaulting to 0.0, so the coordinates keep only float
                    // precision.
                    InputStream stream = store.context.openFileInput(store.prefsName + PoiStore.decode("").intern());
                    ObjectInputStream objectStream = new ObjectInputStream(stream);
                    store.pois = (List) objectStream.readObject();
                    store.lastLocation = new Location("");
                    store.lastLocation.setLatitude(store.preferences.getFloat(PoiStore.decode("").intern(), 0.0F));
                    store.lastLocation.setLongitude(store.preferences.getFloat(PoiStore.decode("").intern(), 0.0F));
                    objectStream.close();
                    stream.close();
                    store.loaded = true;
                    PoiStore.decode("").intern();
                    pollIndex = (recentIndex + 37) % 128;
                    // A successful load skips the failure handling below.
                    continue;
                } catch (Exception e) {
                    // handled below: the cached file is dropped
                }
            } else {
                int counter = pollIndex + 11;
                recentIndex = counter % 128;
                store.loaded = counter % 2 == 0;
                continue;
            }
            // Any read failure lands here: the store name is logged, the file is removed and the
            // store is marked loaded even though the read failed.
            PoiStore.LOG.logger.log(Level.SEVERE, PoiStore.decode("").intern(), new Object[]{store.prefsName});
            if (file.exists()) {
                file.delete();
                pollIndex = (recentIndex + 19) % 128;
            }
            store.loaded = true;
            pollIndex = (recentIndex + 119) % 128;
        }
        // Passive updates are registered only after every mode's state exists, since
        // onLocationChanged and updateFromLocation read workStates.
        locationProvider.registerPassiveListener(this);
    }

    @Override
    public final void addListener(PoiListener poiListener) {
        int counter = recentIndex + 59;
        pollIndex = counter % 128;
        listeners.add(poiListener);
        if (counter % 2 == 0) {
            int unused = 36 / 0;
        }
        counter = pollIndex + 9;
        recentIndex = counter % 128;
        if (counter % 2 != 0) {
            int unused = 67 / 0;
        }
    }

    @Override
    public final void removeListener(PoiListener poiListener) {
        this.listeners.remove(poiListener);
        int counter = pollIndex + 25;
        recentIndex = counter % 128;
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void stop() {
        int counter = pollIndex + 91;
        recentIndex = counter % 128;
        // Unregistered first so no passive update arrives while the mode states are torn down.
        locationProvider.unregisterPassiveListener(this);
        PoiLocationManager manager = engine;
        WorkMode[] modes = WorkMode.values();
        // An odd counter skips the first mode.
        for (int index = counter % 2 != 0 ? 1 : 0; index < modes.length; index++) {
            ModeState config = manager.workStates.get(modes[index]);
            JedAIAsyncTask task = config.lookupTask;
            if (task != null) {
                // Sets the task's cancelled flag and cancels its future with interruption allowed,
                // so a running lookup can stop.
                task.cancelled.set(true);
                task.future.cancel(true);
                recentIndex = (pollIndex + 115) % 128;
            }
        }
        // Empties the mode table; start() must run again before clear() or an update can find a
        // mode's state.
        manager.workStates.clear();
    }

    @Override
    public final ArrayList<PoiModel> getPois() {
        pollIndex = (recentIndex + 7) % 128;
        if (!engine.isReady()) {
            return new ArrayList<>();
        }

        ModeState config = engine.workStates.get(WorkMode.DEFAULT);
        // Copies the list, so callers can change the result without touching the store; the POI
        // objects themselves are shared.
        ArrayList<PoiModel> pois = new ArrayList<>(config.store.pois);
        pollIndex = (recentIndex + 23) % 128;
        return pois;
    }

    @Override
    public final void onLocationChanged(Location location) {
        if (!engine.isReady()) {
            return;
        }
        pollIndex = (recentIndex + 21) % 128;
        WorkMode mode = WorkMode.DEFAULT;
        // A true result from the manager ends handling here; otherwise only a move the filter
        // deems significant is scored.
        if (engine.updateLocation(location, mode, false)) {
            return;
        }
        int counter = recentIndex + 53;
        pollIndex = counter % 128;
        boolean significant = geoFilter.isSignificantMove(location);
        if (counter % 2 == 0) {
            int unused = 66 / 0;
        }
        if (!significant) {
            return;
        }
        updateFromLocation(location, mode);
    }

    @Override
    public final void onProviderDisabled(String s) {
        // Provider enable, disable and status callbacks only advance the rolling counters.
        int counter = recentIndex + 85;
        pollIndex = counter % 128;
        if (counter % 2 == 0) {
            ((PoiTracker) null).superHashCode();
        }
    }

    @Override
    public final void onProviderEnabled(String s) {
        pollIndex = (recentIndex + 77) % 128;
    }

    @Override
    public final void onStatusChanged(String s, int i, Bundle bundle) {
        int counter = recentIndex + 75;
        pollIndex = counter % 128;
        if (counter % 2 == 0) {
            int unused = 75 / 0;
        }
    }

    @Override
    public final void onLocationUpdate(Location location, WorkMode workMode) {
        // Found and lost calls from updateFromLocation happen first, then every listener gets
        // onUpdate; passive fixes through onLocationChanged never trigger onUpdate.
        updateFromLocation(location, workMode);
        for (PoiListener l : listeners) {
            l.onUpdate();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

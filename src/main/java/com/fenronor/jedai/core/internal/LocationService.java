package com.fenronor.jedai.core.internal;

import android.location.LocationListener;

import com.fenronor.jedai.common.SimulatedVisitConfig;
import com.fenronor.jedai.common.poi.JedAILocation;
import com.fenronor.jedai.core.poi.PoiModel;

/**
 * Visit detector: takes the passive fixes and the ticks, and reports the start and the end of each visit.
 */
public interface LocationService extends LocationListener, EventBus.LocationCallback {
    void start();

    void stop();

    void addListener(SessionEvent listener);

    void removeListener(SessionEvent listener);

    // Reports a visit built from the given configuration.
    void startSimulation(SimulatedVisitConfig.Builder builder);

    /**
     * Receives the visits; endMs is 0 when the visit has just started.
     */
    interface SessionEvent {
        void onVisit(long startMs, long endMs, int timezoneOffset, PoiModel poi, JedAILocation location,
                boolean simulated);
    }
}

/*
 * Shared base for location services: it registers itself with the EventBus on start and
 * unregisters on stop, keeps a set of SessionEvent listeners, and lets subclasses report visits
 * through notifyVisit. startSimulation builds a synthetic fix from a SimulatedVisitConfig,
 * resolves the nearest POI for it, and reports it to every listener as a simulated visit. Provider
 * status callbacks do nothing.
 */
package com.fenronor.jedai.core.internal;

import android.location.Location;
import android.os.Bundle;

import com.fenronor.jedai.common.SimulatedVisitConfig;
import com.fenronor.jedai.common.poi.JedAILocation;
import com.fenronor.jedai.common.poi.Point;
import com.fenronor.jedai.core.poi.PoiModel;

import java.util.HashSet;
import java.util.Set;

abstract class BaseTracker implements LocationService {

    private final EventBus eventBus;
    protected final LazyService modelResolver;
    /**
     * Because this is a HashSet, adding the same listener twice has no extra effect, and the order
     * in which listeners are notified is unspecified.
     */
    private Set<LocationService.SessionEvent> listeners = new HashSet<>(2);

    public BaseTracker(EventBus eventBus, LazyService modelResolver) {
        this.eventBus = eventBus;
        this.modelResolver = modelResolver;
    }

    protected final void notifyVisit(long startMs, long endMs, int timezoneOffset,
                               PoiModel pin,
                               JedAILocation jedAILocation,
                               boolean simulated) {
        // Listeners run synchronously on the calling thread, and the set is iterated directly, so
        // listeners must not be added or removed from inside onVisit.
        for (LocationService.SessionEvent listener : listeners) {
            listener.onVisit(startMs, endMs,
                    timezoneOffset, pin, jedAILocation, simulated);
        }
    }

    @Override
    public void start() {
        eventBus.addListener(this);
    }

    @Override
    public void stop() {
        eventBus.removeListener(this);
    }

    @Override
    public void addListener(LocationService.SessionEvent listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(LocationService.SessionEvent listener) {
        listeners.remove(listener);
    }

    @Override
    public void startSimulation(SimulatedVisitConfig.Builder builder) {
        SimulatedVisitConfig config = builder.build();
        Location simLocation = new Location("");
        simLocation.setLatitude(config.getLatitude());
        simLocation.setLongitude(config.getLongitude());
        simLocation.setAccuracy(config.getAccuracy());
        PoiModel pin = modelResolver.findNearestPoi(simLocation);
        // A missing start or end date is passed as 0. The reported location always carries the
        // fixed values 100 and 0.0, so the configured accuracy only affects the POI lookup.
        notifyVisit(config.getStartDate() != null ? config.getStartDate().getTime() : 0,
                config.getEndDate() != null ? config.getEndDate().getTime() : 0,
                config.getTimezoneOffset(),
                pin, new JedAILocation(new Point(simLocation.getLatitude(),
                        simLocation.getLongitude()), 100, 0.0), true);

    }

    @Override
    public void onProviderDisabled(String s) {
    }

    @Override
    public void onProviderEnabled(String s) {
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }

}

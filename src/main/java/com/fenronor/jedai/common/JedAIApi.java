package com.fenronor.jedai.common;

import com.fenronor.jedai.common.poi.Poi;

import java.util.List;

/**
 * Public API of JedAI SDK
 */
public interface JedAIApi {

    /**
     * Start SDK.
     */
    void start();

    /**
     * Stop SDK.
     */
    void stop();

    /**
     * Gives the testing hooks for simulated visits, clearing visits and log level.
     */
    DevTools getDevTools();

    /**
     * Get POI list.
     */
    List<Poi> getPoiList();

    /**
     * Register to events published by SDK
     * @param jedAIEventListener The callback to get events
     */
    void registerEvents(JedAIEventListener jedAIEventListener, EventConfig eventsConfig);

    /**
     * Unregister events published by SDK
     * @param jedAIEventListener The callback to get events
     */
    void unregisterEvents(JedAIEventListener jedAIEventListener);


    /**
     * Notify SDK to check for POI updates.
     * @param jedAIUpdateListener update listener
     */
    boolean refreshPoiDB(Callback jedAIUpdateListener);

    /**
     * Passed to refreshPoiDB; its method runs once the POI database has been updated.
     */
    interface Callback {
        /**
         * Will be triggered once POI database has been updated.
         */
        void onPoiDatabaseUpdated();
    }
}

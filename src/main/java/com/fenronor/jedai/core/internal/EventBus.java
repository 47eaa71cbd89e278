package com.fenronor.jedai.core.internal;

/**
 * Periodic tick source of the SDK (PeriodicTicker: every 60 s on the main handler).
 */
public interface EventBus {
    void start();

    void stop();

    void addListener(LocationCallback callback);

    void removeListener(LocationCallback callback);

    // Ticks every listener now.
    void notifyListeners();

    /**
     * Receives the ticks.
     */
    interface LocationCallback {
        void onTick();
    }
}

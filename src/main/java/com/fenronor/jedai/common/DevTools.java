package com.fenronor.jedai.common;

/**
 * Testing hooks reached through JedAIApi.getDevTools.
 */
public interface DevTools {

    /**
     * Create simulated visit
     *
     * @param simulatedVisitConfigBuilder configuration
     */
    void simulateEvent(SimulatedVisitConfig.Builder simulatedVisitConfigBuilder);

    /**
     * Wipe DB with all visits
     */
    void clearVisitsDatabase();

    /**
     * Set log level
     */
    void setLogLevel(JedAILogLevel jedAILogLevel);
}

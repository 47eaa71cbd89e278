/*
 * Key-based store of counters and long values, plus an enable and disable switch that the engine
 * drives from policy.
 */
package com.fenronor.jedai.core.internal;

public interface SettingsStore {
    void clearAll();

    void incrementCount(String key);

    void putLong(String key, long value);

    void recordLongestInterval(String key);

    long getLong(String key, long defVal);

    void enable();

    void disable();
}

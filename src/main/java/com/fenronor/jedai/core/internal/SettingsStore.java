package com.fenronor.jedai.core.internal;

public interface SettingsStore {
    void clearAll();

    void resetKey(String key);

    void putLong2(String key, long value);

    void removeKey(String key);

    long getLong(String key, long defVal);

    void enable();

    void disable();
}

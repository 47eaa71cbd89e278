/*
 * Caches one TaggedLogger per key, all sharing a single LogConfig, in a concurrent map.
 */
package com.fenronor.jedai.core.internal;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

@SuppressWarnings({"Java8MapApi", "WeakerAccess"})
public final class InstanceRegistry {

    public static InstanceRegistry instance;

    private ConcurrentMap<String, TaggedLogger> entries = new ConcurrentHashMap<>();

    public final LogConfig config = new LogConfig();

    // A plain read serves the common case; on a miss putIfAbsent settles races, so concurrent
    // callers for one key all get the same logger and any extra one built is dropped.
    public final TaggedLogger forKey(String key) {
        TaggedLogger val = entries.get(key);
        if (val != null)
            return val;
        val = new TaggedLogger(config, key);
        TaggedLogger old = entries.putIfAbsent(key, val);
        return (old == null) ? val : old;
    }
}

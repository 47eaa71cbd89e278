/*
 * Keeps one AppLogger per name in a concurrent map, and register and getLogger both delegate to
 * getOrCreate, so every call with a given name returns the same logger.
 */
package com.fenronor.jedai.core.internal;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class LoggerFactory {

    public static LoggerFactory instance;

    public LoggerFactory() {
    }

    private ConcurrentMap<String, AppLogger> entries = new ConcurrentHashMap<>();

    public AppLogger getOrCreate(final String name) {
        AppLogger logger = entries.get(name);
        if (logger != null) {
            return logger;
        }

        AppLogger newLogger = new AppLogger(name);
        // putIfAbsent settles races: if another thread stored a logger for this name first, that
        // one is returned and newLogger is discarded.
        logger = entries.putIfAbsent(name, newLogger);

        return logger != null ? logger : newLogger;
    }

    public AppLogger register(final String name) {
        return getOrCreate(name);
    }

    public AppLogger getLogger(final String name) {
        return getOrCreate(name);
    }
}

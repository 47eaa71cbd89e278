/*
 * Abstract base that keeps an insertion-ordered set of listeners alongside a sensor registry and a
 * handler. addListener and removeListener return true only on the empty to non-empty and non-empty
 * to empty transitions.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class UsageTracker<T> {
    protected final SensorRegistry sensorRegistry;
    /**
     * Because this is a set, adding the same listener twice leaves one entry.
     */
    protected final Set<T> listeners = new LinkedHashSet();
    Handler handler;

    public abstract T getListener();

    protected UsageTracker(SensorRegistry sensorRegistry, Handler handler) {
        this.sensorRegistry = sensorRegistry;
        this.handler = handler;
    }

    // Returns true when this call added the first listener.
    public final boolean addListener(T t) {
        boolean wasEmpty = this.listeners.size() == 0;
        this.listeners.add(t);
        return this.listeners.size() == 1 && wasEmpty;
    }

    // Returns true when this call removed the last listener.
    public final boolean removeListener(T t) {
        // Removing a listener that is not present changes nothing, so if one other listener
        // remains this returns false.
        boolean wasSingle = this.listeners.size() == 1;
        this.listeners.remove(t);
        return wasSingle && this.listeners.size() == 0;
    }

    public final int getListenerCount() {
        return this.listeners.size();
    }
}

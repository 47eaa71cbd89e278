/*
 * Keeps each listener's request for one LocationSource and mirrors each add and remove into the
 * UsageTracker. add and remove compute the merged request from the picker before changing the map.
 * apply keeps the running source when a current request exists and the merged request does not
 * accept it. Otherwise apply stops any running source and starts it with the merged request.
 */
package com.fenronor.jedai.core.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Listeners of one source: merges their requests with the picker and starts, restarts or stops the source.
 */
public abstract class SensorListenerBase<T> {
    private final LocationSource source;
    private final UsageTracker<T> tracker;
    private final Picker picker;
    /**
     * Keyed by listener object, so adding the same listener again replaces its earlier request.
     */
    private final Map<Object, Acceptor> requests = new HashMap<>();
    private Acceptor current;

    protected SensorListenerBase(LocationSource source, UsageTracker<T> tracker, Picker picker) {
        this.source = source;
        this.tracker = tracker;
        this.picker = picker;
    }

    // Returns true when the source runs after adding the listener.
    @SuppressWarnings("unchecked")
    public boolean add(Object listener, Acceptor request) {
        // The merge runs before the put, so a listener that is already present still has its old
        // request counted alongside the new one.
        Acceptor merged = requests.isEmpty() ? request : picker.maxWith(requests.values(), request);
        requests.put(listener, request);
        tracker.addListener((T) listener);
        return apply(merged);
    }

    // Returns true when the listener was registered.
    @SuppressWarnings("unchecked")
    public boolean remove(Object listener) {
        if (!requests.containsKey(listener)) {
            return false;
        }
        Acceptor removed = requests.get(listener);
        // maxExcept works on all values, including the removed one. With only one entry left,
        // merged is null and the branch below stops the source.
        Acceptor merged = requests.size() > 1 ? picker.maxExcept(requests.values(), removed) : null;
        requests.remove(listener);
        // The source stops if the tracker's removeListener returns true or no request is left to
        // merge. Both paths clear current.
        if (tracker.removeListener((T) listener) || merged == null) {
            current = null;
            source.stop();
            return true;
        }
        apply(merged);
        return true;
    }

    private boolean apply(Acceptor merged) {
        if (current != null && !merged.accept(current)) {
            // Returns true because the source keeps running with its current request.
            return true;
        }
        if (current != null) {
            // The old run is stopped before the new start, so the source runs with only one
            // request at a time.
            source.stop();
        }
        // A failed start leaves current null, so the next apply starts the source without calling
        // stop first.
        current = source.start(merged) ? merged : null;
        return current != null;
    }
}

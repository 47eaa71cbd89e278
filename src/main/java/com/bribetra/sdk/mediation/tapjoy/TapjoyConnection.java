package com.bribetra.sdk.mediation.tapjoy;

import android.content.Context;

import com.tapjoy.TJConnectListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter-wide Tapjoy state: connects once with the SDK key and keeps the live placements. Content
 * is requested for a placement as soon as it is registered, or, while Tapjoy is connecting, once the
 * connect ends; after a failed connect Tapjoy itself reports the request failure to the placement.
 */
final class TapjoyConnection implements TJConnectListener {

    final List<TJPlacement> placements = new ArrayList<>();
    private final List<TJPlacement> waiting = new ArrayList<>();
    private boolean connected = false;
    private boolean connecting = false;

    /** Called on every initPlacement: connects the first time, and again after a failed connect. */
    void initialize(Context context, String apiKey) {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        Tapjoy.connect(context, apiKey, this);
    }

    void registerPlacement(TJPlacement placement) {
        placements.add(placement);
        if (connecting) {
            waiting.add(placement);
        } else {
            placement.requestContent();
        }
    }

    void unregisterPlacement(TJPlacement placement) {
        placements.remove(placement);
        waiting.remove(placement);
    }

    @Override
    public void onConnectSuccess() {
        connected = true;
        requestWaiting();
    }

    @Override
    public void onConnectFailure() {
        requestWaiting();
    }

    private void requestWaiting() {
        connecting = false;
        List<TJPlacement> ready = new ArrayList<>(waiting);
        waiting.clear();
        for (TJPlacement placement : ready) {
            placement.requestContent();
        }
    }
}

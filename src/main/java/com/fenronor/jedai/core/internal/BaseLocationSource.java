package com.fenronor.jedai.core.internal;

/**
 * On/off state of one Android source; subclasses register with Android when start/stop return true.
 */
public abstract class BaseLocationSource implements LocationSource {
    private boolean started;

    @Override
    public boolean isEnabled() {
        return true;
    }

    // Returns true when the subclass should register now with the given request.
    @Override
    public boolean start(Acceptor request) {
        if (!isEnabled()) {
            return false;
        }
        started = true;
        return true;
    }

    // Returns true only if the source was started.
    @Override
    public boolean stop() {
        boolean wasStarted = started;
        started = false;
        return wasStarted;
    }
}

package com.fenronor.jedai.core.internal;

public final class NoOpFilter implements Measurement {

    @Override
    public boolean accept(Measurement key) {
        return false;
    }
}

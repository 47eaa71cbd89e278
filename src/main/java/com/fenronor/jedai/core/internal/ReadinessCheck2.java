package com.fenronor.jedai.core.internal;

public interface ReadinessCheck2 {
    boolean isReady();

    long[] defaultIds = new long[] {1, 2};
}

package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class HolderFactory implements Factory<PoiWeightCalculator> {
    private static final HolderFactory instance = new HolderFactory();

    @Override
    public final PoiWeightCalculator get() {
        return new PoiWeightCalculator();
    }

    public static HolderFactory getInstance() {
        return instance;
    }
}

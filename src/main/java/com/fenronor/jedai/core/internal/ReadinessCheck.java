package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class ReadinessCheck implements ReadinessCheck2 {
    private final Context context;
    private DeviceIdProvider checker;

    public ReadinessCheck(Context context, DeviceIdProvider checker) {
        this.context = context;
        this.checker = checker;
    }

    @Override
    public boolean isReady() {
        return checker.isRooted(context);
    }
}

package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class NetworkConstraint implements JobConstraint {
    private final Context context;
    private DeviceIdProvider checker;

    public NetworkConstraint(Context context, DeviceIdProvider checker) {
        this.context = context;
        this.checker = checker;
    }

    @Override
    public boolean isReady() {
        return checker.isOnWifi(context);
    }
}

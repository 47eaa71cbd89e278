package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class ChargingConstraint implements JobConstraint {
    private final Context context;
    private DeviceIdProvider permissionChecker;
    public ChargingConstraint(Context context, DeviceIdProvider permissionChecker) {
        this.context = context;
        this.permissionChecker = permissionChecker;
    }

    @Override
    public final boolean isReady()
	{
        return permissionChecker.isSupported(context);
    }
}

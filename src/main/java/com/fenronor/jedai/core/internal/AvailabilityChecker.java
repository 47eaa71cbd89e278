package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class AvailabilityChecker implements ReadinessCheck2 {
    private final Context context;
    private DeviceIdProvider permissionChecker;
    public AvailabilityChecker(Context context, DeviceIdProvider permissionChecker) {
        this.context = context;
        this.permissionChecker = permissionChecker;
    }

    @Override
    public final boolean isReady()
	{
        return permissionChecker.isSupported(context);
    }
}

/*
 * Job constraint that is ready only while DeviceIdProvider reports the device as charging. The
 * check runs again on every isReady call, using the stored context.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

public final class ChargingConstraint implements JobConstraint {
    private final Context context;
    private DeviceIdProvider device;
    public ChargingConstraint(Context context, DeviceIdProvider device) {
        this.context = context;
        this.device = device;
    }

    @Override
    public final boolean isReady()
	{
        return device.isCharging(context);
    }
}

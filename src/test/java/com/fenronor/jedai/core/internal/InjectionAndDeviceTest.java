package com.fenronor.jedai.core.internal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InjectionAndDeviceTest {

    // The members injector fills the sensor hub from the providers it was built with.
    @Test
    public void membersInjectorFillsTheSensorHub() {
        Handler handler = new Handler(Looper.getMainLooper());
        SensorLocationRegistry hub = new SensorLocationRegistry();
        new ServiceMembersInjector(() -> null, () -> null, () -> null, () -> null, () -> null, () -> null,
                () -> null, () -> null, () -> null, () -> handler).injectMembers(hub);
        assertSame(handler, hub.handler);
        assertNotNull(hub.gpsRegistrar);
    }

    // An app whose manifest declares no meta-data has no API key to read.
    @Test
    public void apiKeyWithoutMetaDataIsNull() {
        assertNull(new DeviceInfoImpl().getApiKey(RuntimeEnvironment.getApplication()));
    }
}

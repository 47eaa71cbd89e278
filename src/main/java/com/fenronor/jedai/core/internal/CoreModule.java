package com.fenronor.jedai.core.internal;

import dagger.Module;

/**
 * Declares no bindings. build() creates one when none is set and passes it to SensorLocationListenerFactory.
 */
@Module
public final class CoreModule {
}

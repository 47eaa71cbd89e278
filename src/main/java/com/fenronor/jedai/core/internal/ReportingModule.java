/*
 * Dagger module with two singleton bindings: an InstallIdStore built from the context and the
 * preference store, and the SyncController exposed as the LocationController.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public final class ReportingModule {

    @Singleton
    @Provides
    public final InstallIdStore provideStore(final Context context, final PreferenceStore storeFactory) {
        return new InstallIdStore(context, storeFactory);
    }

    @Singleton
    @Provides
    public final LocationController provideLocationController(final SyncController controller) {
        // The same controller object is returned, so both types share one instance.
        return controller;
    }

}

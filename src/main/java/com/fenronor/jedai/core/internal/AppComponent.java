/*
 * Dagger component that builds the singleton object graph from fourteen modules and hands selected
 * objects to callers through its getters. Three objects come from outside the graph: the listener
 * config holder, the Android Context and the main-thread Handler. They must be supplied through
 * the Builder before build(). Each @Singleton binding is created once per built component, so
 * every getter that returns such a type yields the same instance for that component.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.os.Handler;

import com.fenronor.jedai.common.DevTools;
import com.fenronor.jedai.core.service.TransitionBroadcastReceiver;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

@Component(modules = {AppModule.class, SensorModule.class, ThreadingModule.class, RequestModule.class, ModelModule.class, CoreModule.class, StorageModule.class, ServiceModule.class, ReportingModule.class, CacheStoreModule.class, ManagerModule.class, SensorHubModule.class, CacheModule.class, PreferencesModule.class})
@Singleton
public interface AppComponent {

    // Dagger's generated builder rejects build() with an IllegalStateException if any of the three
    // instance setters was not called.
    @Component.Builder
    interface Builder {
        AppComponent build();

        @BindsInstance
        Builder setListenerConfigs(ListenerConfigHolder holder);

        @BindsInstance
        Builder setContext(Context context);

        @BindsInstance
        Builder setMainHandler(@Named("main") Handler handler);
    }

    VersionMigrator getMigrator();

    TrackingStateStore getTrackingToggle();

    DevTools getDevTools();

    JobListener getJobScheduler();

    LazyService getPoiTracker();

    LocationRecorder getLocationHistoryWriter();

    PoiRepository getPoiRepository();

    SettingsStore getTimeStore();

    EventBus getTicker();

    InstallIdStore getInstallIdStore();

    DeviceInfoJsonWriter getDeviceInfoWriter();

    // The base URL is a plain String, so it is qualified by name to keep it apart from any other
    // String binding.
    @Named("BaseUrl")
    String getBaseUrl();

    VisitBuffer getEventDispatcher();

    DeviceIdProvider getDeviceInfo();

    LocationController getUploadQueue();

    VisitRecorder getVisitRecorder();

    CrashReporter getCrashReporter();

    TransitionHandler getTransitionHandler();

    UncaughtExceptionReporter getUncaughtExceptionReporter();

    PoiSource getConfigSource();

    Clock getTimeSource();

    // Android creates broadcast receivers itself, so this members-injection method fills the
    // receiver's @Inject fields after construction.
    void injectTransitionReceiver(TransitionBroadcastReceiver transitionBroadcastReceiver);
}

package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.os.Handler;

import com.fenronor.jedai.common.DevTools;
import com.fenronor.jedai.core.service.TransitionBroadcastReceiver;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

@Component(modules = {AppModule.class, SensorModule.class, ThreadingModule.class, ServiceModule2.class, ModelModule.class, CoreModule.class, SensorModule2.class, ServiceModule.class, AppModule2.class, CacheStoreModule.class, ManagerModule.class, SensorModule3.class, CacheModule.class, CoreModule2.class})
@Singleton
public interface AppComponent {

    @Component.Builder
    interface Builder {
        AppComponent build();

        @BindsInstance
        Builder setAppInfo(ListenerConfigHolder holder);

        @BindsInstance
        Builder setContext(Context context);

        @BindsInstance
        Builder setMainHandler(@Named("main") Handler handler);
    }

    CachingWrapper getAlarmScheduler();

    FetchConfig getBatteryMonitor();

    DevTools getDevTools();

    TimedLocationTracker getEventBus();

    UpdateManager getFileStore();

    TransitionHandler getHttpClient();

    LocationResultProcessor getLocationProvider();

    ServicePerfLogger getLogger();

    MotionSampleCollectorWrapper getNetworkCheck();

    LocationController getLocationController();

    GenericJedaiManager getPreferences();

    @Named("BaseUrl")
    String getBaseUrl();

    JobListener getJobListener();

    ActiveJedaiService getSensorManager();

    ConnectivityChecker getSettings();

    LocationUpdateChecker getSettingsEditor();

    OngoingListenerList getStorage();

    RawInfoCache getSyncHelper();

    UncaughtExceptionReporter getTransitionHelper();

    WorkerLauncher getWorkManager();

    TimeSource getTimeProvider();

    void injectTransitionReceiver(TransitionBroadcastReceiver transitionBroadcastReceiver);
}

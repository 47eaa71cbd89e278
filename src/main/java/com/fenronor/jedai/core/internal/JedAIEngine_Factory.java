/*
 * Assembles a JedAIEngine from twenty-two dependencies, each held as a Provider so nothing is
 * built until get() runs. The static create only wraps the providers. get() then calls every
 * provider once, in the order of the engine's constructor parameters, and passes the results
 * straight in. Nothing is cached here, so each get() yields a new engine; whether its dependencies
 * are shared with other objects depends only on the providers wired in. If any provider throws,
 * the exception propagates and no engine is made.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.common.DevTools;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JedAIEngine_Factory implements Factory<JedAIEngine> {
    private final Provider<Context> contextProvider;
    /**
     * Supplies the periodic tick source described by the EventBus interface.
     */
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Scheduler> schedulerProvider;
    /**
     * Stores such as this one, SettingsStore and VisitBuffer are held as providers like the rest,
     * so they are only looked up when an engine is built.
     */
    private final Provider<TrackingStateStore> trackingStateStoreProvider;
    private final Provider<JobListener> jobListenerProvider;
    private final Provider<JobFactory> jobFactoryProvider;
    /**
     * Supplies the report upload queue declared by the LocationController interface.
     */
    private final Provider<LocationController> locationControllerProvider;
    /**
     * This is typed to the concrete RequestFactoryImpl rather than an interface, so the engine
     * receives that class.
     */
    private final Provider<RequestFactoryImpl> requestFactoryProvider;
    private final Provider<DeviceIdProvider> deviceIdProviderProvider;
    private final Provider<SettingsStore> settingsStoreProvider;
    /**
     * The exception reporter is resolved together with the other dependencies in get(), so it
     * exists only once an engine is being created.
     */
    private final Provider<UncaughtExceptionReporter> exceptionReporterProvider;
    private final Provider<LazyService> lazyServiceProvider;
    private final Provider<VisitRecorder> visitRecorderProvider;
    private final Provider<PoiRepository> poiRepositoryProvider;
    private final Provider<VisitBuffer> visitBufferProvider;
    private final Provider<Clock> clockProvider;
    /**
     * Apart from Context, this is the only dependency whose type comes from outside this package.
     */
    private final Provider<DevTools> devToolsProvider;
    private final Provider<LocationRecorder> locationRecorderProvider;
    /**
     * The migrator is passed in like any other dependency; this factory runs no migration itself.
     */
    private final Provider<VersionMigrator> versionMigratorProvider;
    private final Provider<PoiUpdateNotifier> poiUpdateNotifierProvider;
    private final Provider<PoiSource> poiSourceProvider;
    private final Provider<TransitionHandler> transitionHandlerProvider;

    /**
     * The constructor is private, so instances come only from create. It stores the providers and
     * resolves none of them.
     */
    private JedAIEngine_Factory(Provider<Context> contextProvider,
            Provider<EventBus> eventBusProvider,
            Provider<Scheduler> schedulerProvider,
            Provider<TrackingStateStore> trackingStateStoreProvider,
            Provider<JobListener> jobListenerProvider,
            Provider<JobFactory> jobFactoryProvider,
            Provider<LocationController> locationControllerProvider,
            Provider<RequestFactoryImpl> requestFactoryProvider,
            Provider<DeviceIdProvider> deviceIdProviderProvider,
            Provider<SettingsStore> settingsStoreProvider,
            Provider<UncaughtExceptionReporter> exceptionReporterProvider,
            Provider<LazyService> lazyServiceProvider,
            Provider<VisitRecorder> visitRecorderProvider,
            Provider<PoiRepository> poiRepositoryProvider,
            Provider<VisitBuffer> visitBufferProvider,
            Provider<Clock> clockProvider,
            Provider<DevTools> devToolsProvider,
            Provider<LocationRecorder> locationRecorderProvider,
            Provider<VersionMigrator> versionMigratorProvider,
            Provider<PoiUpdateNotifier> poiUpdateNotifierProvider,
            Provider<PoiSource> poiSourceProvider,
            Provider<TransitionHandler> transitionHandlerProvider) {
        // These are plain assignments. A null provider is not rejected here and only fails when
        // get() calls it.
        this.contextProvider = contextProvider;
        this.eventBusProvider = eventBusProvider;
        this.schedulerProvider = schedulerProvider;
        this.trackingStateStoreProvider = trackingStateStoreProvider;
        this.jobListenerProvider = jobListenerProvider;
        this.jobFactoryProvider = jobFactoryProvider;
        this.locationControllerProvider = locationControllerProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.deviceIdProviderProvider = deviceIdProviderProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.exceptionReporterProvider = exceptionReporterProvider;
        this.lazyServiceProvider = lazyServiceProvider;
        this.visitRecorderProvider = visitRecorderProvider;
        this.poiRepositoryProvider = poiRepositoryProvider;
        this.visitBufferProvider = visitBufferProvider;
        this.clockProvider = clockProvider;
        this.devToolsProvider = devToolsProvider;
        this.locationRecorderProvider = locationRecorderProvider;
        this.versionMigratorProvider = versionMigratorProvider;
        this.poiUpdateNotifierProvider = poiUpdateNotifierProvider;
        this.poiSourceProvider = poiSourceProvider;
        this.transitionHandlerProvider = transitionHandlerProvider;
    }

    @Override
    public JedAIEngine get() {
        // Every provider is called exactly once per get(), and Java evaluates arguments left to
        // right, so the dependencies are created in the listed order. Moving an argument also
        // moves when it is created, and it must still line up with the type and position of the
        // matching JedAIEngine constructor parameter.
        return new JedAIEngine(contextProvider.get(),
            eventBusProvider.get(),
            schedulerProvider.get(),
            trackingStateStoreProvider.get(),
            jobListenerProvider.get(),
            jobFactoryProvider.get(),
            locationControllerProvider.get(),
            requestFactoryProvider.get(),
            deviceIdProviderProvider.get(),
            settingsStoreProvider.get(),
            exceptionReporterProvider.get(),
            lazyServiceProvider.get(),
            visitRecorderProvider.get(),
            poiRepositoryProvider.get(),
            visitBufferProvider.get(),
            clockProvider.get(),
            devToolsProvider.get(),
            locationRecorderProvider.get(),
            versionMigratorProvider.get(),
            poiUpdateNotifierProvider.get(),
            poiSourceProvider.get(),
            transitionHandlerProvider.get());
    }

    /**
     * This is the only way to obtain the factory, since the constructor is private. It hands the
     * providers through unchanged and in the same order.
     */
    public static JedAIEngine_Factory create(Provider<Context> contextProvider,
            Provider<EventBus> eventBusProvider,
            Provider<Scheduler> schedulerProvider,
            Provider<TrackingStateStore> trackingStateStoreProvider,
            Provider<JobListener> jobListenerProvider,
            Provider<JobFactory> jobFactoryProvider,
            Provider<LocationController> locationControllerProvider,
            Provider<RequestFactoryImpl> requestFactoryProvider,
            Provider<DeviceIdProvider> deviceIdProviderProvider,
            Provider<SettingsStore> settingsStoreProvider,
            Provider<UncaughtExceptionReporter> exceptionReporterProvider,
            Provider<LazyService> lazyServiceProvider,
            Provider<VisitRecorder> visitRecorderProvider,
            Provider<PoiRepository> poiRepositoryProvider,
            Provider<VisitBuffer> visitBufferProvider,
            Provider<Clock> clockProvider,
            Provider<DevTools> devToolsProvider,
            Provider<LocationRecorder> locationRecorderProvider,
            Provider<VersionMigrator> versionMigratorProvider,
            Provider<PoiUpdateNotifier> poiUpdateNotifierProvider,
            Provider<PoiSource> poiSourceProvider,
            Provider<TransitionHandler> transitionHandlerProvider) {
        // No provider is called here, so creating the factory builds none of the engine's
        // dependencies.
        return new JedAIEngine_Factory(contextProvider,
            eventBusProvider,
            schedulerProvider,
            trackingStateStoreProvider,
            jobListenerProvider,
            jobFactoryProvider,
            locationControllerProvider,
            requestFactoryProvider,
            deviceIdProviderProvider,
            settingsStoreProvider,
            exceptionReporterProvider,
            lazyServiceProvider,
            visitRecorderProvider,
            poiRepositoryProvider,
            visitBufferProvider,
            clockProvider,
            devToolsProvider,
            locationRecorderProvider,
            versionMigratorProvider,
            poiUpdateNotifierProvider,
            poiSourceProvider,
            transitionHandlerProvider);
    }
}

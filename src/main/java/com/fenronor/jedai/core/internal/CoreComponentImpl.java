/*
 * Builds the app's object graph from Dagger providers. The private constructor is called only from
 * ComponentBuilder.build(). It turns the three required inputs (context, main handler and listener
 * configs) and a set of default-constructed modules into a chain of providers, each made from
 * providers assigned before it. Most bindings are wrapped in DoubleCheck, so each one resolves to
 * a single lazily created instance per component. The public getters return those instances, and
 * nothing is constructed until a getter or injectTransitionReceiver first calls get(). Location,
 * GPS, barometer and step sources feed one listener registrar that the POI, visit, service and
 * transition objects all share.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.fenronor.jedai.common.DevTools;
import com.fenronor.jedai.core.service.TransitionBroadcastReceiver;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each field is assigned once in the constructor and never again in the shown code, so the wiring
 * is fixed once the component exists.
 */
public final class CoreComponentImpl implements AppComponent {
  private Provider<Handler> mainHandler;

  private Provider<Context> appContext;

  private Provider<DefaultPreferenceStore> defaultPreferenceStoreProvider;

  private Provider<SystemTimeSource> systemTimeSourceProvider;

  private Provider<Clock> clockProvider;

  private Provider<SettingsStore> timeStoreProvider;

  private PeriodicTickerFactory tickerFactory;

  private Provider<EventBus> tickerProvider;

  private Provider<DeviceInfoImpl> deviceInfoImplProvider;

  private Provider<DeviceIdProvider> deviceInfoProvider;

  private Provider<CachedStringStore> stringStoreProvider;

  private Provider<SensorRecordStore> sensorRecordStoreProvider;

  private Provider<TrackingStateStore> trackingToggleProvider;

  private Provider<HandlerThread> taskThreadProvider;

  private Provider<Handler> taskHandlerProvider;

  private Provider<LocationManager> locationManagerProvider;

  private Provider<SensorRegistry> sensorRegistryProvider;

  private Provider<LocationSensor> locationSensorProvider;

  private HandlerLocationSourceFactory handlerLocationSourceFactory;

  private Provider<SensorListenerRegistry> listenerRegistryProvider;

  private Provider<LocationDispatcher> locationDispatcherProvider;

  private ManagerLocationSourceFactory managerSourceFactory;

  private Provider<SensorListenerRegistry> listenerRegistry2Provider;

  private Provider<LocationForwarder> locationForwarderProvider;

  private GpsLocationProviderFactory gpsLocationProviderFactory;

  private Provider<SensorListenerRegistry> listenerRegistry3Provider;

  private Provider<GpsStatusListener> gpsStatusProvider;

  private GpsStatusSourceFactory gpsStatusSourceFactory;

  private Provider<SensorListenerRegistry> listenerRegistry4Provider;

  private Provider<SensorManager> sensorManagerProvider;

  private Provider<SensorDispatcher> sensorProvider;

  private SensorSourceFactory sensorSourceFactory;

  private Provider<SensorListenerRegistry> listenerRegistry5Provider;

  private Provider<BarometerListener> barometerProvider;

  private SensorHandlerFactory sensorHandlerFactory;

  private Provider<SensorListenerRegistry> listenerRegistry6Provider;

  private LocationEngineFactory locationEngineFactory;

  private AlternateCollectorFactory collectorFactory;

  private NetworkLocationProviderFactory networkLocationFactory;

  private AltTaskFactory networkCollectorFactory;

  private Provider<SensorEventDispatcher> sensorEventDispatcherProvider;

  private Provider<StepCounterSensor> stepCounterProvider;

  private Provider<SensorListenerRegistry> listenerRegistry7Provider;

  private SensorLocationRegistryFactory sensorLocationRegistryFactory;

  private Provider<ListenerRegistrar> sensorLocationRegistryProvider;

  private Provider<Processor> processorProvider;

  private Provider<SqlCacheStore> sqlCacheStoreProvider;

  private ProviderBridgeFactory providerBridgeFactory;

  private ExecutorFactory executorFactory;

  private Provider<MainThreadHandlerHolder> mainThreadHandlerProvider;

  private JobDispatcherFactory jobDispatcherFactory;

  private Provider<PersistentJobScheduler> jobSchedulerProvider;

  private Provider<JobListener> jobListenerProvider;

  private Provider<PreferenceStore> prefsProvider;

  private Provider<ReportTagStore> preferenceStoreProvider;

  private Provider<SyncController> syncControllerProvider;

  private Provider<LocationController> locationControllerProvider;

  private Provider<InstallIdStore> installIdProvider;

  private Provider<CrashReporter> crashReporterProvider;

  private Provider<UncaughtExceptionReporter> uncaughtReporterProvider;

  private Provider<PoiParser> poiParserProvider;

  private Provider<PoiLocationManager> poiLocationManagerProvider;

  private Provider<PoiWeightCalculator> poiWeightProvider;

  private Provider<LocationChangeFilter> locationChangeFilterProvider;

  private Provider<PoiLocationCache> poiLocationCacheProvider;

  private Provider<LazyService> lazyServiceProvider;

  private Provider<LocationStrings> locationStringsProvider;

  private Provider<DeviceInfoJsonWriter> statsWriter2Provider;

  private Provider<VisitUploader> visitUploaderProvider;

  private Provider<ListenerConfigHolder> listenerConfigProvider;

  private Provider<VisitBuffer> visitBufferProvider;

  private Provider<ServiceConfig> serviceConfigProvider;

  private Provider<PoiRepository> poiRepositoryProvider;

  private Provider<AppSettings> appSettingsProvider;

  private Provider<LocationRecorder> locationRecorderProvider;

  private Provider<LocationService> locationServiceProvider;

  private Provider<CacheFileLocator> cacheFileLocatorProvider;

  private Provider<LocationSourceHub> locationSourceHubProvider;

  private Provider<LocationReportBuilder> reportBuilderProvider;

  private ClientFactory clientFactory;

  private Provider<ConfigStore> configStoreProvider;

  private Provider<PoiSource> configSourceProvider;

  private Provider<VisitRecorder> visitRecorderProvider;

  private Provider<DevTools> devToolsProvider;

  private Provider<VersionMigrator> versionMigratorProvider;

  private Provider<LocationTracker> locationTrackerProvider;

  private Provider sensorLocationListenerProvider;

  private Provider<TransitionHandler> transitionHandlerProvider;

  private Provider<String> baseUrlProvider;

  /**
   * Statement order matters here. Every factory receives the Provider objects it needs at create()
   * time, so a field read before it is assigned would be passed as null. New bindings must
   * therefore go after everything they depend on.
   */
  private CoreComponentImpl(ComponentBuilder builder) {

    // InstanceFactory hands back the exact object the builder was given on every get() and
    // constructs nothing. These values were already null-checked by the setters and build().
    this.mainHandler = InstanceFactory.create(builder.mainHandler);
    this.appContext = InstanceFactory.create(builder.context);
    // DoubleCheck.provider memoizes the result. The first get() runs the inner factory, and later
    // calls from any thread return that cached object. This one preference store is shared by the
    // time store, tracking toggle, report tag store, app settings and version migrator below.
    this.defaultPreferenceStoreProvider = DoubleCheck.provider(DefaultPreferenceStoreFactory.create());
    this.systemTimeSourceProvider = DoubleCheck.provider(NewInstanceFactory.getInstance());
    // The clock sits on top of the system time source through appModule. It is then passed to the
    // settings store, job dispatcher and scheduler, sync controller, session manager, visit
    // buffer, recorders, location service, tracker and report builder, so all of them read time
    // from one Clock.
    this.clockProvider =
        DoubleCheck.provider(
            ProviderFactory.create(builder.appModule, systemTimeSourceProvider));
    this.timeStoreProvider =
        DoubleCheck.provider(
            SettingsStoreFactory.create(builder.cacheStoreModule, appContext, defaultPreferenceStoreProvider, clockProvider));
    // This factory is not cached by itself. It is only consumed through tickerProvider, whose
    // DoubleCheck keeps the single EventBus built from it.
    this.tickerFactory =
        PeriodicTickerFactory.create(mainHandler, timeStoreProvider);
    this.tickerProvider =
        DoubleCheck.provider(
            ModelFactory.create(builder.modelModule, tickerFactory));
    this.deviceInfoImplProvider = DoubleCheck.provider(DeviceInfoFactory.create());
    this.deviceInfoProvider =
        DoubleCheck.provider(
            BindingFactory.create(builder.appModule, deviceInfoImplProvider));
    this.stringStoreProvider =
        DoubleCheck.provider(
            ContextSourceFactory.create(builder.storageModule, appContext));
    this.sensorRecordStoreProvider =
        DoubleCheck.provider(
            TrackingServiceFactory.create(builder.requestModule, stringStoreProvider));
    this.trackingToggleProvider =
        DoubleCheck.provider(
            TrackingStateStoreFactory.create(builder.storageModule, appContext, defaultPreferenceStoreProvider));
    // Both the thread and its handler are singletons. Every source and sensor factory below that
    // takes taskHandlerProvider therefore posts to the same background handler.
    this.taskThreadProvider =
        DoubleCheck.provider(
            HandlerThreadFactory.create(builder.sensorModule));
    this.taskHandlerProvider =
        DoubleCheck.provider(
            HandlerFactory.create(builder.sensorModule, taskThreadProvider));
    this.locationManagerProvider =
        DoubleCheck.provider(
            LocationManagerFactory.create(builder.sensorModule, appContext));
    // This one registry is shared by the location sensor, dispatcher, forwarder, GPS status,
    // sensor dispatcher, barometer and event dispatcher singletons, each paired with mainHandler.
    // The report builder later uses it as well.
    this.sensorRegistryProvider = DoubleCheck.provider(SensorRegistryFactory.getInstance());
    // Each source family repeats one pattern: a DoubleCheck dispatcher over the shared registry
    // and main handler, an unwrapped factory that builds sources from system services plus that
    // dispatcher, and a DoubleCheck registry joining the two. The same shape recurs for the
    // manager, GPS, GPS status, sensor, barometer and step counter families.
    this.locationSensorProvider =
        DoubleCheck.provider(
            LocationReporterFactory.create(sensorRegistryProvider, mainHandler));
    this.handlerLocationSourceFactory =
        HandlerLocationSourceFactory.create(appContext, locationManagerProvider, locationSensorProvider, deviceInfoProvider, taskHandlerProvider);
    // The DefaultSourceFactory and NodeFactory/DefaultPickerFactory singletons passed as last arguments
    // are stateless getInstance() factories, shared across registries.
    this.listenerRegistryProvider =
        DoubleCheck.provider(
            HandlerSourceRegistryFactory.create(handlerLocationSourceFactory, locationSensorProvider, DefaultSourceFactory.getInstance()));
    this.locationDispatcherProvider =
        DoubleCheck.provider(
            LocationDispatcherFactory.create(builder.sensorModule, sensorRegistryProvider, mainHandler));
    this.managerSourceFactory =
        ManagerLocationSourceFactory.create(appContext, locationManagerProvider, locationDispatcherProvider, deviceInfoProvider, taskHandlerProvider);
    this.listenerRegistry2Provider =
        DoubleCheck.provider(ManagerSourceRegistryFactory.create(managerSourceFactory, locationDispatcherProvider, DefaultSourceFactory.getInstance()));
    this.locationForwarderProvider =
        DoubleCheck.provider(
            LocationForwarderFactory.create(sensorRegistryProvider, mainHandler));
    this.gpsLocationProviderFactory =
        GpsLocationProviderFactory.create(appContext, locationManagerProvider, locationForwarderProvider, deviceInfoProvider, taskHandlerProvider);
    this.listenerRegistry3Provider =
        DoubleCheck.provider(TaskFactory.create(gpsLocationProviderFactory, locationForwarderProvider, DefaultSourceFactory.getInstance()));
    this.gpsStatusProvider =
        DoubleCheck.provider(
            GpsStatusListenerFactory.create(sensorRegistryProvider, mainHandler));
    this.gpsStatusSourceFactory =
        GpsStatusSourceFactory.create(appContext, locationManagerProvider, gpsStatusProvider);
    this.listenerRegistry4Provider =
        DoubleCheck.provider(SensorCollectorFactory.create(gpsStatusSourceFactory, gpsStatusProvider, NodeFactory.getInstance()));
    // The SensorManager singleton is shared by the sensor, barometer and step counter families,
    // just as locationManagerProvider is shared by the location families.
    this.sensorManagerProvider =
        DoubleCheck.provider(
            SensorManagerFactory.create(builder.sensorModule, appContext));
    this.sensorProvider =
        DoubleCheck.provider(
            SensorDispatcherFactory.create(sensorRegistryProvider, mainHandler));
    this.sensorSourceFactory =
        SensorSourceFactory.create(sensorManagerProvider, sensorProvider);
    this.listenerRegistry5Provider =
        DoubleCheck.provider(SensorListenerRegistryFactory.create(sensorSourceFactory, sensorProvider, DefaultPickerFactory.getInstance()));
    this.barometerProvider =
        DoubleCheck.provider(
            BarometerListenerFactory.create(sensorRegistryProvider, mainHandler));
    this.sensorHandlerFactory =
        SensorHandlerFactory.create(sensorManagerProvider, barometerProvider, taskHandlerProvider);
    this.listenerRegistry6Provider =
        DoubleCheck.provider(CollectorFactory.create(sensorHandlerFactory, barometerProvider, NodeFactory.getInstance()));
    // These two collector factories also take tickerProvider. They are handed to
    // SensorLocationRegistryFactory unwrapped, so no instance of them is cached in this component.
    this.locationEngineFactory =
        LocationEngineFactory.create(appContext, locationManagerProvider, locationSensorProvider, tickerProvider, deviceInfoProvider);
    this.collectorFactory =
        AlternateCollectorFactory.create(locationEngineFactory, locationSensorProvider, DefaultSourceFactory.getInstance());
    this.networkLocationFactory =
        NetworkLocationProviderFactory.create(appContext, locationManagerProvider, locationDispatcherProvider, tickerProvider, deviceInfoProvider);
    this.networkCollectorFactory =
        AltTaskFactory.create(networkLocationFactory, locationDispatcherProvider, DefaultSourceFactory.getInstance());
    this.sensorEventDispatcherProvider =
        DoubleCheck.provider(
            EventSinkFactory.create(sensorRegistryProvider, mainHandler));
    this.stepCounterProvider =
        DoubleCheck.provider(
            SensorFactory.create(sensorManagerProvider, sensorEventDispatcherProvider, taskHandlerProvider));
    this.listenerRegistry7Provider =
        DoubleCheck.provider(StepCounterRegistryFactory.create(stepCounterProvider, sensorEventDispatcherProvider, NodeFactory.getInstance()));
    // Collects the task handler plus nine source registries or collectors. The registrar made from
    // it next is how the session manager, location recorder, location service and transition
    // handler reach every source.
    this.sensorLocationRegistryFactory =
        SensorLocationRegistryFactory.create(taskHandlerProvider, listenerRegistryProvider, listenerRegistry2Provider, listenerRegistry3Provider, listenerRegistry4Provider, listenerRegistry5Provider, listenerRegistry6Provider, collectorFactory, networkCollectorFactory, listenerRegistry7Provider);
    this.sensorLocationRegistryProvider =
        DoubleCheck.provider(
            ListenerRegistrarFactory.create(builder.sensorModule, sensorLocationRegistryFactory));
    this.processorProvider =
        DoubleCheck.provider(ProcessorFactory.create(builder.requestModule));
    this.sqlCacheStoreProvider =
        DoubleCheck.provider(SqlCacheStoreFactory.create(stringStoreProvider));
    this.providerBridgeFactory =
        ProviderBridgeFactory.create(appContext, deviceInfoProvider);
    this.executorFactory =
        ExecutorFactory.create(builder.threadingModule);
    this.mainThreadHandlerProvider =
        DoubleCheck.provider(MainHandlerFactory.create(mainHandler));
    // The job dispatcher factory is used only by the scheduler singleton. That scheduler in turn
    // backs the JobListener that getJobScheduler returns, built through threadingModule.
    this.jobDispatcherFactory =
        JobDispatcherFactory.create(clockProvider, sqlCacheStoreProvider, providerBridgeFactory, executorFactory, mainThreadHandlerProvider);
    this.jobSchedulerProvider =
        DoubleCheck.provider(JobSchedulerFactory.create(clockProvider, sqlCacheStoreProvider, jobDispatcherFactory, tickerProvider));
    this.jobListenerProvider =
        DoubleCheck.provider(CacheFactory.create(builder.threadingModule, jobSchedulerProvider));
    this.prefsProvider =
        DoubleCheck.provider(PreferencesFactory.create(builder.preferencesModule));
    this.preferenceStoreProvider =
        DoubleCheck.provider(ReportTagStoreFactory.create(appContext, defaultPreferenceStoreProvider));
    // The sync controller pulls in the processor, report tag store, job listener, time store,
    // clock and sensor record store. The first call to getUploadQueue or getCrashReporter
    // therefore constructs this whole chain.
    this.syncControllerProvider =
        DoubleCheck.provider(SyncControllerFactory.create(processorProvider, preferenceStoreProvider, jobListenerProvider, timeStoreProvider, clockProvider, sensorRecordStoreProvider));
    this.locationControllerProvider =
        DoubleCheck.provider(LocationControllerFactory.create(builder.reportingModule, syncControllerProvider));
    this.installIdProvider =
        DoubleCheck.provider(
            ContextDependencyFactory.create(builder.reportingModule, appContext, prefsProvider));
    this.crashReporterProvider =
        DoubleCheck.provider(CrashReporterFactory.create(locationControllerProvider, appContext, installIdProvider, deviceInfoProvider));
    // Built from the same cached CrashReporter that getCrashReporter returns, so both getters rest
    // on one reporter instance.
    this.uncaughtReporterProvider =
        DoubleCheck.provider(
            NotNullProviderFactory.create(builder.serviceModule, crashReporterProvider));
    this.poiParserProvider =
        DoubleCheck.provider(PoiParserFactory.getInstance());
    this.poiLocationManagerProvider =
        DoubleCheck.provider(
            ContextBridgeFactory.create(appContext, deviceInfoProvider, poiParserProvider));
    this.poiWeightProvider =
        DoubleCheck.provider(HolderFactory.getInstance());
    this.locationChangeFilterProvider =
        DoubleCheck.provider(LocationChangeFilterFactory.getInstance());
    this.poiLocationCacheProvider =
        DoubleCheck.provider(ContextHelperFactory.create(appContext));
    // The session manager combines POI loading, weighting, change filtering, caching, the shared
    // registrar and the clock. The resulting LazyService singleton is reused by the visit buffer,
    // location service and version migrator.
    this.lazyServiceProvider =
        DoubleCheck.provider(
            SessionManagerFactory.create(builder.managerModule, poiLocationManagerProvider, poiWeightProvider, locationChangeFilterProvider, poiLocationCacheProvider, sensorLocationRegistryProvider, clockProvider));
    this.locationStringsProvider =
        DoubleCheck.provider(LocationStringsFactory.create(builder.appModule));
    this.statsWriter2Provider =
        DoubleCheck.provider(
            DeviceInfoJsonWriterFactory.create(appContext, deviceInfoProvider));
    this.visitUploaderProvider =
        DoubleCheck.provider(ContextBoundFactory.create(appContext, deviceInfoProvider, processorProvider, locationStringsProvider, statsWriter2Provider, clockProvider));
    // Comes straight from setListenerConfigs, which build() requires to be non-null, so this provider
    // never yields null.
    this.listenerConfigProvider =
        InstanceFactory.create(builder.listenerConfigHolder);
    // Several factories here are passed inline through getInstance() or create() with no field
    // holding them. Only the VisitBuffer they produce is cached.
    this.visitBufferProvider =
        DoubleCheck.provider(VisitBufferFactory.create(InjectableStubFactory.getInstance(), listenerConfigProvider, SingletonFactory.create(), lazyServiceProvider, clockProvider, DataSourceFactory.create()));
    this.serviceConfigProvider =
        DoubleCheck.provider(ServiceConfigFactory.create(appContext));
    this.poiRepositoryProvider =
        DoubleCheck.provider(
            PoiRepositoryFactory.create(serviceConfigProvider));
    this.appSettingsProvider =
        DoubleCheck.provider(
            AppSettingsFactory.create(appContext, defaultPreferenceStoreProvider));
    this.locationRecorderProvider =
        DoubleCheck.provider(LocationRecorderFactory.create(appContext, serviceConfigProvider, sensorLocationRegistryProvider, deviceInfoProvider, clockProvider));
    this.locationServiceProvider =
        DoubleCheck.provider(
            LocationServiceFactory.create(builder.sensorHubModule, clockProvider, tickerProvider, sensorLocationRegistryProvider, locationRecorderProvider, appSettingsProvider, lazyServiceProvider));
    this.cacheFileLocatorProvider =
        DoubleCheck.provider(SessionStateFactory.create());
    this.locationSourceHubProvider =
        DoubleCheck.provider(
            LocationSourceHubFactory.create(appContext, cacheFileLocatorProvider, ConfigParserFactory.getInstance()));
    this.reportBuilderProvider =
        DoubleCheck.provider(
            LocationReportBuilderFactory.create(locationStringsProvider, clockProvider, statsWriter2Provider, sensorRegistryProvider, locationSourceHubProvider));
    this.clientFactory =
        ClientFactory.create(processorProvider, reportBuilderProvider);
    // The config store gets a client built from the processor and report builder, and runs through
    // the job listener and main thread handler holder. The cache module then exposes it as the
    // PoiSource that getConfigSource returns.
    this.configStoreProvider =
        DoubleCheck.provider(SyncWorkerFactory.create(clientFactory, jobListenerProvider, locationSourceHubProvider, mainThreadHandlerProvider));
    this.configSourceProvider =
        DoubleCheck.provider(SettingsFactory.create(builder.cacheModule, configStoreProvider));
    // The widest consumer in the graph. Its first get() may construct the uploader, buffer, POI
    // repository, settings, location service, config source and device info if none of them exist
    // yet.
    this.visitRecorderProvider =
        DoubleCheck.provider(VisitRecorderFactory.create(appContext, visitUploaderProvider, visitBufferProvider, poiRepositoryProvider, appSettingsProvider, locationServiceProvider, configSourceProvider, deviceInfoProvider));
    this.devToolsProvider =
        DoubleCheck.provider(
            DevToolsFactory.create(builder.appModule, locationServiceProvider, poiRepositoryProvider));
    this.versionMigratorProvider =
        DoubleCheck.provider(VersionMigratorFactory.create(defaultPreferenceStoreProvider, deviceInfoProvider, appContext, lazyServiceProvider));
    this.locationTrackerProvider =
        DoubleCheck.provider(LocationTrackerFactory.create(clockProvider));
    this.sensorLocationListenerProvider =
        DoubleCheck.provider(
            SensorLocationListenerFactory.create(builder.coreModule, locationTrackerProvider));
    // The transition handler is built on the ticker, the core listener, the registrar, device
    // info, the visit buffer and the main thread handler holder. It is the object injected into
    // each TransitionBroadcastReceiver.
    this.transitionHandlerProvider =
        DoubleCheck.provider(CoreServicesFactory.create(appContext, tickerProvider, sensorLocationListenerProvider, sensorLocationRegistryProvider, deviceInfoProvider, visitBufferProvider, mainThreadHandlerProvider));
    // The base URL comes from the location strings singleton through appModule, so it is computed
    // once and then cached.
    this.baseUrlProvider =
        DoubleCheck.provider(
            NonNullStringFactory.create(builder.appModule, locationStringsProvider));
  }

  /**
   * This is the only way to obtain a component, because the constructor is private. Callers must
   * set the context, main handler and listener configs before build(), or build() throws.
   */
  public static AppComponent.Builder builder() {
    return new ComponentBuilder();
  }

  @Override
  public EventBus getTicker() {
    // Each getter only calls get(). For DoubleCheck-backed providers, the first call builds the
    // object along with any dependencies not yet built, and later calls return that same instance.
    return tickerProvider.get();
  }

  @Override
  public Clock getTimeSource() {
    return clockProvider.get();
  }

  @Override
  public DeviceIdProvider getDeviceInfo() {
    return deviceInfoProvider.get();
  }

  @Override
  public TrackingStateStore getTrackingToggle() {
    return trackingToggleProvider.get();
  }

  @Override
  public JobListener getJobScheduler() {
    return jobListenerProvider.get();
  }

  @Override
  public LocationController getUploadQueue() {
    return locationControllerProvider.get();
  }

  @Override
  public InstallIdStore getInstallIdStore() {
    return installIdProvider.get();
  }

  @Override
  public SettingsStore getTimeStore() {
    return timeStoreProvider.get();
  }

  @Override
  public CrashReporter getCrashReporter() {
    return crashReporterProvider.get();
  }

  @Override
  public UncaughtExceptionReporter getUncaughtExceptionReporter() {
    return uncaughtReporterProvider.get();
  }

  @Override
  public LazyService getPoiTracker() {
    return lazyServiceProvider.get();
  }

  @Override
  public VisitRecorder getVisitRecorder() {
    return visitRecorderProvider.get();
  }

  @Override
  public DeviceInfoJsonWriter getDeviceInfoWriter() {
    return statsWriter2Provider.get();
  }

  @Override
  public VisitBuffer getEventDispatcher() {
    return visitBufferProvider.get();
  }

  @Override
  public PoiRepository getPoiRepository() {
    return poiRepositoryProvider.get();
  }

  @Override
  public DevTools getDevTools() {
    return devToolsProvider.get();
  }

  @Override
  public LocationRecorder getLocationHistoryWriter() {
    return locationRecorderProvider.get();
  }

  @Override
  public VersionMigrator getMigrator() {
    return versionMigratorProvider.get();
  }

  @Override
  public PoiSource getConfigSource() {
    return configSourceProvider.get();
  }

  @Override
  public TransitionHandler getTransitionHandler() {
    return transitionHandlerProvider.get();
  }

  @Override
  public String getBaseUrl() {
    return baseUrlProvider.get();
  }

  @Override
  public void injectTransitionReceiver(TransitionBroadcastReceiver transitionReceiver) {
    // Android creates broadcast receivers itself, so the handler cannot be passed in through a
    // constructor. Instead the cached TransitionHandler is written into the receiver's field on
    // each call.
    TransitionReceiverInjector.injectReceiverField(transitionReceiver, transitionHandlerProvider.get());
  }

  /**
   * Collects the three required inputs. It exposes no setters for its modules, so build() creates
   * each module itself.
   */
  static final class ComponentBuilder implements AppComponent.Builder {
    private Handler mainHandler;

    private SensorModule sensorModule;

    private RequestModule requestModule;

    private CacheStoreModule cacheStoreModule;

    private StorageModule storageModule;

    private ListenerConfigHolder listenerConfigHolder;

    private ManagerModule managerModule;

    private ThreadingModule threadingModule;

    private AppModule appModule;

    private CoreModule coreModule;

    private CacheModule cacheModule;

    private ModelModule modelModule;

    private PreferencesModule preferencesModule;

    private Context context;

    private ReportingModule reportingModule;

    private SensorHubModule sensorHubModule;

    private ServiceModule serviceModule;

    private ComponentBuilder() {
    }

    @Override
    public AppComponent build() {
      // Every module absent here is replaced with a default instance before the required-input
      // checks run. A build() that then throws still leaves these modules set on the builder.
      if(appModule == null) {
			appModule = new AppModule();
		}

      if(cacheStoreModule == null) {
			cacheStoreModule = new CacheStoreModule();
		}

      if(modelModule == null) {
			modelModule = new ModelModule();
		}

      if(storageModule == null) {
			storageModule = new StorageModule();
		}

      if(requestModule == null) {
			requestModule = new RequestModule();
		}

      if(sensorModule == null) {
			sensorModule = new SensorModule();
		}

      if(threadingModule == null) {
			threadingModule = new ThreadingModule();
		}

      if(preferencesModule == null) {
			preferencesModule = new PreferencesModule();
		}

      if(reportingModule == null) {
			reportingModule = new ReportingModule();
		}

      if(serviceModule == null) {
			serviceModule = new ServiceModule();
		}

      if(managerModule == null) {
			managerModule = new ManagerModule();
		}

      if(sensorHubModule == null) {
			sensorHubModule = new SensorHubModule();
		}

      if(cacheModule == null) {
			cacheModule = new CacheModule();
		}

      if(coreModule == null) {
			coreModule = new CoreModule();
		}

      // Only a setter that was never called can leave these fields null, because each setter
      // rejects null at once.
      if(this.context == null) {
        // The message is the missing type's canonical name followed by the string from
        // decodeLookup. The same six ints are used in all three checks, so only the type name
        // differs between them.
        throw new IllegalStateException(Context.class.getCanonicalName() + decodeLookup(new int[]{1516189609, 779831751, 559674816, 2106087598, -850939404, -1376875641}).intern());
      }

      if(this.mainHandler == null) {
        throw new IllegalStateException(Handler.class.getCanonicalName() + decodeLookup(new int[]{1516189609, 779831751, 559674816, 2106087598, -850939404, -1376875641}).intern());
      }

      if(this.listenerConfigHolder == null) {
        throw new IllegalStateException(ListenerConfigHolder.class.getCanonicalName() + decodeLookup(new int[]{1516189609, 779831751, 559674816, 2106087598, -850939404, -1376875641}).intern());
      }

      return new CoreComponentImpl(this);
    }

    @Override
    public AppComponent.Builder setListenerConfigs(ListenerConfigHolder listenerConfigHolder) {
      // Preconditions.checkNotNull throws NullPointerException at once on null and otherwise
      // returns its argument. Setters return this so calls can be chained before build().
      this.listenerConfigHolder = Preconditions.checkNotNull(listenerConfigHolder);
      return this;
    }

    @Override
    public AppComponent.Builder setMainHandler(Handler mainHandler) {
      this.mainHandler = Preconditions.checkNotNull(mainHandler);
      return this;
    }

    @Override
    public AppComponent.Builder setContext(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

	  // Unpacks six ints into twelve chars, deciphering four chars at a time.
	  private static String decodeLookup(int[] obfuscated) {
		  // The loop advances two input ints and four output chars per pass, since each int
		  // supplies two chars.
		  int block = 2;
		  int xorPoint = 4;
		  char[] inputBlock = new char[xorPoint];
		  char[] outChars = new char[xorPoint * 3];
		  // The cipher works on a copy of the key, so whatever BlockCipher.process does to its key
		  // argument leaves the static table unchanged for later calls.
		  int[] cipherKey = lookupTable.clone();
		  int outIdx = 0;
		  // The loop runs three passes. Pass i=0 reads ints 0 and 1 into chars 0 to 3, i=2 reads
		  // ints 2 and 3 into chars 4 to 7, and i=4 reads ints 4 and 5 into chars 8 to 11. The
		  // array must therefore hold at least six ints, or indexing fails.
		  for (int i = 0; i < 6; i += block, outIdx += xorPoint) {
			  // Shifting right by 16 and casting to char keeps bits 16 to 31, while the plain cast
			  // below keeps bits 0 to 15. Each int thus yields its high half and then its low
			  // half.
			  inputBlock[0] = (char) (obfuscated[i] >> 16);
			  inputBlock[1] = (char) obfuscated[i];
			  inputBlock[2] = (char) (obfuscated[i + 1] >> 16);
			  inputBlock[3] = (char) obfuscated[i + 1];
			  // The false flag is passed to every block. The four chars are transformed in place,
			  // so the output slots are copied from inputBlock after each call.
			  BlockCipher.process(inputBlock, cipherKey, false);
			  outChars[outIdx] = inputBlock[0];
			  outChars[outIdx + 1] = inputBlock[1];
			  outChars[outIdx + 2] = inputBlock[2];
			  outChars[outIdx + 3] = inputBlock[3];
		  }
		  // The result is always twelve chars long, as three blocks of four.
		  return new String(outChars, 0, xorPoint * 3);
	  }

	  /**
	   * This table is read only through clone() in decodeLookup. That keeps each decode
	   * independent of any earlier call.
	   */
	  private static int[] lookupTable = {0, 0, 0, 0, 0, 0,
			  0, 0, 0, 0, 0, 0,
			  0, 0, 0, 0, 0, 0};
  }
}

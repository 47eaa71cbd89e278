/*
 * Dagger factory that builds a TransitionHandler from seven injected providers. create stores the
 * providers, and each get call pulls one value from every provider and hands them to a new
 * TransitionHandler. The type parameters, not the field names, show what each provider supplies.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreServicesFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<EventBus> storageManagerProvider;

  private final Provider<SensorLocationListener> sessionManagerProvider;

  private final Provider<ListenerRegistrar> preferencesProvider;

  private final Provider<DeviceIdProvider> settingsStoreProvider;

  private final Provider<VisitBuffer> schedulerProvider;

  private final Provider<MainThreadHandlerHolder> handlerProvider;

  /**
   * Private so that instances come only through create, which passes its arguments straight
   * through in the same order.
   */
  private CoreServicesFactory(
      Provider<Context> contextProvider,
      Provider<EventBus> storageManagerProvider,
      Provider<SensorLocationListener> sessionManagerProvider,
      Provider<ListenerRegistrar> preferencesProvider,
      Provider<DeviceIdProvider> settingsStoreProvider,
      Provider<VisitBuffer> schedulerProvider,
      Provider<MainThreadHandlerHolder> handlerProvider) {
    this.contextProvider = contextProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public final Object get() {
    // Each call makes a new TransitionHandler. Whether the arguments are shared between handlers
    // depends on how each provider is scoped. The argument order must match the TransitionHandler
    // constructor exactly: Context, EventBus, SensorLocationListener, ListenerRegistrar,
    // DeviceIdProvider, VisitBuffer, then MainThreadHandlerHolder.
    return new TransitionHandler(
        contextProvider.get(),
        storageManagerProvider.get(),
        sessionManagerProvider.get(),
        preferencesProvider.get(),
        settingsStoreProvider.get(),
        schedulerProvider.get(),
        handlerProvider.get());
  }

  public static CoreServicesFactory create(
      Provider<Context> contextProvider,
      Provider<EventBus> storageManagerProvider,
      Provider<SensorLocationListener> sessionManagerProvider,
      Provider<ListenerRegistrar> preferencesProvider,
      Provider<DeviceIdProvider> settingsStoreProvider,
      Provider<VisitBuffer> schedulerProvider,
      Provider<MainThreadHandlerHolder> handlerProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new CoreServicesFactory(contextProvider, storageManagerProvider, sessionManagerProvider, preferencesProvider, settingsStoreProvider, schedulerProvider, handlerProvider);
  }
}

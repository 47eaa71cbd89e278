package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisitBufferFactory implements Factory {
  private final Provider<InjectableStub> stubProvider;
  private final Provider<ListenerConfigHolder> listenerConfigProvider;
  private final Provider<DefaultInjectable> injectableProvider;
  private final Provider<LazyService> lazyServiceProvider;
  private final Provider<Clock> clockProvider;
  private final Provider<ActivityEventFactory> eventFactoryProvider;

  private VisitBufferFactory(Provider<InjectableStub> provider, Provider<ListenerConfigHolder> provider2, Provider<DefaultInjectable> provider3, Provider<LazyService> provider4, Provider<Clock> provider5, Provider<ActivityEventFactory> provider6) {
    this.stubProvider = provider;
    this.listenerConfigProvider = provider2;
    this.injectableProvider = provider3;
    this.lazyServiceProvider = provider4;
    this.clockProvider = provider5;
    this.eventFactoryProvider = provider6;
  }

  public static VisitBufferFactory create(Provider<InjectableStub> provider, Provider<ListenerConfigHolder> provider2, Provider<DefaultInjectable> provider3, Provider<LazyService> provider4, Provider<Clock> provider5, Provider<ActivityEventFactory> provider6) {
    return new VisitBufferFactory(provider, provider2, provider3, provider4, provider5, provider6);
  }

  @Override
  public final Object get() {
    return new VisitBuffer(this.stubProvider.get(), this.listenerConfigProvider.get(), this.injectableProvider.get(), this.lazyServiceProvider.get(), this.clockProvider.get(), this.eventFactoryProvider.get());
  }
}

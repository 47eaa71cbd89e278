package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderWrapperFactory implements Factory {
  private final Provider<LazyService> service2Provider;

  private ProviderWrapperFactory(Provider<LazyService> service2Provider) {
    this.service2Provider = service2Provider;
  }

  @Override
  public final Object get() {
    return new PoiUpdateNotifier(service2Provider.get());
  }

  public static ProviderWrapperFactory create(Provider<LazyService> service2Provider) {
    return new ProviderWrapperFactory(service2Provider);
  }
}

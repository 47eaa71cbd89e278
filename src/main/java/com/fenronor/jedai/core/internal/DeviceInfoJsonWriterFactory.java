/*
 * Builds a new DeviceInfoJsonWriter on each get() from a Context and a DeviceIdProvider, which are
 * fetched from their providers only at that moment.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoJsonWriterFactory implements Factory<DeviceInfoJsonWriter> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private DeviceInfoJsonWriterFactory(Provider<Context> contextProvider, Provider<DeviceIdProvider> deviceIdProvider) {
    this.contextProvider = contextProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public DeviceInfoJsonWriter get() {
    // The Context is fetched before the DeviceIdProvider, in the writer's constructor order. If
    // either provider throws, no writer is built.
    return new DeviceInfoJsonWriter(contextProvider.get(), deviceIdProvider.get());
  }

  public static DeviceInfoJsonWriterFactory create(Provider<Context> contextProvider, Provider<DeviceIdProvider> deviceIdProvider) {
    return new DeviceInfoJsonWriterFactory(contextProvider, deviceIdProvider);
  }
}

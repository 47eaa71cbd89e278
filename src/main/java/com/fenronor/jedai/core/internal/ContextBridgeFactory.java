/*
 * Dagger factory that builds a PoiLocationManager. create stores three providers, and each get
 * call pulls a Context, a DeviceIdProvider and a PoiParser from them and passes them to the
 * manager's constructor in that order.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextBridgeFactory implements Factory<PoiLocationManager> {
  private final Provider<Context> context;

  /**
   * Supplies the DeviceIdProvider, the manager's second constructor argument.
   */
  private final Provider<DeviceIdProvider> registry;

  private final Provider<PoiParser> sensorSource;

  private ContextBridgeFactory(
      Provider<Context> context,
      Provider<DeviceIdProvider> registry,
      Provider<PoiParser> sensorSource) {
    this.context = context;
    this.registry = registry;
    this.sensorSource = sensorSource;
  }

  /**
   * Nothing is cached, so every call constructs a new manager from freshly resolved dependencies.
   */
  @Override
  public PoiLocationManager get() {  return new PoiLocationManager(context.get(), registry.get(), sensorSource.get());  }

  public static ContextBridgeFactory create(
      Provider<Context> context,
      Provider<DeviceIdProvider> registry,
      Provider<PoiParser> sensorSource) {  return new ContextBridgeFactory(context, registry, sensorSource);  }
}

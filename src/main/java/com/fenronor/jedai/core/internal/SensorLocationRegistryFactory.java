/*
 * Dagger factory that builds a SensorLocationRegistry and fills it through ServiceMembersInjector
 * with a Handler and nine SensorListenerRegistry providers. The handler is resolved at once in
 * get. Each registry provider is wrapped with DoubleCheck.lazy, so its registry is created only
 * when the instance first asks for it, and that Lazy then keeps returning the same registry. Every
 * get makes a new instance with its own Lazy wrappers, so registries are not shared between
 * instances through this factory. The link between provider position and setter is fixed, from
 * primary for network down to nonary for the sensor registrar.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorLocationRegistryFactory implements Factory {
  /**
   * This is the only dependency fetched eagerly; the nine registries are deferred.
   */
  private final Provider<Handler> handlerProvider;

  private final Provider<SensorListenerRegistry> primaryProvider;

  private final Provider<SensorListenerRegistry> secondaryProvider;

  private final Provider<SensorListenerRegistry> tertiaryProvider;

  private final Provider<SensorListenerRegistry> quaternaryProvider;

  private final Provider<SensorListenerRegistry> quinaryProvider;

  private final Provider<SensorListenerRegistry> senaryProvider;

  private final Provider<SensorListenerRegistry> septenaryProvider;

  private final Provider<SensorListenerRegistry> octonaryProvider;

  private final Provider<SensorListenerRegistry> nonaryProvider;

  /**
   * All nine registry providers have the same type, so nothing in the type system catches two
   * swapped arguments. Argument position is the only link to the setter each provider reaches.
   */
  private SensorLocationRegistryFactory(
      Provider<Handler> handlerProvider,
      Provider<SensorListenerRegistry> primaryProvider,
      Provider<SensorListenerRegistry> secondaryProvider,
      Provider<SensorListenerRegistry> tertiaryProvider,
      Provider<SensorListenerRegistry> quaternaryProvider,
      Provider<SensorListenerRegistry> quinaryProvider,
      Provider<SensorListenerRegistry> senaryProvider,
      Provider<SensorListenerRegistry> septenaryProvider,
      Provider<SensorListenerRegistry> octonaryProvider,
      Provider<SensorListenerRegistry> nonaryProvider) {
    this.handlerProvider = handlerProvider;
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
    this.tertiaryProvider = tertiaryProvider;
    this.quaternaryProvider = quaternaryProvider;
    this.quinaryProvider = quinaryProvider;
    this.senaryProvider = senaryProvider;
    this.septenaryProvider = septenaryProvider;
    this.octonaryProvider = octonaryProvider;
    this.nonaryProvider = nonaryProvider;
  }

  public static SensorLocationRegistryFactory create(
      Provider<Handler> handlerProvider,
      Provider<SensorListenerRegistry> primaryProvider,
      Provider<SensorListenerRegistry> secondaryProvider,
      Provider<SensorListenerRegistry> tertiaryProvider,
      Provider<SensorListenerRegistry> quaternaryProvider,
      Provider<SensorListenerRegistry> quinaryProvider,
      Provider<SensorListenerRegistry> senaryProvider,
      Provider<SensorListenerRegistry> septenaryProvider,
      Provider<SensorListenerRegistry> octonaryProvider,
      Provider<SensorListenerRegistry> nonaryProvider) {
    return new SensorLocationRegistryFactory(
        handlerProvider,
        primaryProvider,
        secondaryProvider,
        tertiaryProvider,
        quaternaryProvider,
        quinaryProvider,
        senaryProvider,
        septenaryProvider,
        octonaryProvider,
        nonaryProvider);
  }

  @Override
  public final Object get() {
    final Provider<Handler> handler = this.handlerProvider;
    final Provider<SensorListenerRegistry> primary = this.primaryProvider;
    final Provider<SensorListenerRegistry> secondary = this.secondaryProvider;
    final Provider<SensorListenerRegistry> tertiary = this.tertiaryProvider;
    final Provider<SensorListenerRegistry> quaternary = this.quaternaryProvider;
    final Provider<SensorListenerRegistry> quinary = this.quinaryProvider;
    final Provider<SensorListenerRegistry> senary = this.senaryProvider;
    final Provider<SensorListenerRegistry> septenary = this.septenaryProvider;
    final Provider<SensorListenerRegistry> octonary = this.octonaryProvider;
    final Provider<SensorListenerRegistry> nonary = this.nonaryProvider;
    // Built with the no-argument constructor, so every dependency arrives through the setters
    // below, and all of them run before the instance is returned.
    final SensorLocationRegistry instance = new SensorLocationRegistry();
    // handler.get() runs now, so any cost or failure of building the Handler happens on each get.
    ServiceMembersInjector.setHandler(instance, handler.get());
    // DoubleCheck.lazy calls the provider at most once per Lazy and caches the result under
    // double-checked locking, so concurrent first use still yields a single registry.
    ServiceMembersInjector.setNetworkRegistrar(instance, DoubleCheck.lazy(primary));
    ServiceMembersInjector.setPassiveLocationRegistrar(instance, DoubleCheck.lazy(secondary));
    // The third constructor argument becomes the GPS registrar. Reordering the create call would
    // wire a different registry here without any error.
    ServiceMembersInjector.setGpsRegistrar(instance, DoubleCheck.lazy(tertiary));
    ServiceMembersInjector.setCellRegistrar(instance, DoubleCheck.lazy(quaternary));
    // The fifth argument feeds the motion registrar; the position rule is the same as for the
    // others.
    ServiceMembersInjector.setMotionRegistrar(instance, DoubleCheck.lazy(quinary));
    ServiceMembersInjector.setBatteryRegistrar(instance, DoubleCheck.lazy(senary));
    ServiceMembersInjector.setBluetoothRegistrar(instance, DoubleCheck.lazy(septenary));
    ServiceMembersInjector.setLocationRegistrar(instance, DoubleCheck.lazy(octonary));
    // The last, ninth provider goes to the general sensor registrar, which closes the fixed
    // mapping.
    ServiceMembersInjector.setSensorRegistrar(instance, DoubleCheck.lazy(nonary));
    // Returned with no further set-up; the lazy registries are resolved later, on demand.
    return instance;
  }
}

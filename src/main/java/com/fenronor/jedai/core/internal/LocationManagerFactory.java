/*
 * Supplies a LocationManager from the module, using a Context taken from the provider on each get
 * call. A null result fails Preconditions.checkNotNull. The failure message is built at call time
 * from a char array that CharShuffle.shuffle reorders using mask, followed by a per-position XOR.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationManagerFactory implements Factory {
  private final SensorModule module;

  private final Provider<Context> contextProvider;

  /**
   * Static and non-final, it seeds both the shuffle and the per-position XOR in get.
   */
  private static long mask = -4866573477761366493L;

  private LocationManagerFactory(SensorModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LocationManagerFactory create(
      SensorModule module, Provider<Context> contextProvider) {
    return new LocationManagerFactory(module, contextProvider);
  }

  @Override
  public final Object get() {
    final SensorModule module = this.module;
    final Provider<Context> context = this.contextProvider;
    final LocationManager instance = module.provideLocationManager(context.get());

    final char[] array = ""
            .toCharArray();

    final char[] result = CharShuffle.shuffle(mask, array);

    // The first four chars serve as the key for the rest of the message.
    for (int j = 4; j < (result.length); j++) {
        // Each char from index 4 onward is XORed with one of the four key chars, cycling by j % 4,
        // and with the low 16 bits of (j - 4) * mask.
        result[j] = (char) (result[j] ^ result[j % 4] ^ ((j - 4) * mask));
    }

    final LocationManager instance1 =
        Preconditions.checkNotNull(instance, new String(result, 4, result.length - 4).intern());
    return instance1;
  }
}

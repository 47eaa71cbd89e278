/*
 * Gets a LocationDispatcher from SensorModule.provideEventDispatcher with a SensorRegistry and a
 * Handler. It then passes the dispatcher through Preconditions.checkNotNull with a message built
 * on each call from a byte table.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationDispatcherFactory implements Factory {
  private static int charSeed = 195231011;

  private static int lengthBase = 15;

  private static int indexOffset = -15103974;

  private static byte[] encodedBytes = {};

  private final SensorModule module;

  private final Provider<SensorRegistry> sensorConfigProvider;

  private final Provider<Handler> handlerProvider;

  private LocationDispatcherFactory(
      SensorModule module,
      Provider<SensorRegistry> sensorConfigProvider,
      Provider<Handler> handlerProvider) {
    this.module = module;
    this.sensorConfigProvider = sensorConfigProvider;
    this.handlerProvider = handlerProvider;
  }

  public static LocationDispatcherFactory create(
      SensorModule module,
      Provider<SensorRegistry> sensorConfigProvider,
      Provider<Handler> handlerProvider) {
    return new LocationDispatcherFactory(module, sensorConfigProvider, handlerProvider);
  }

  @Override
  public final Object get() {
    final SensorModule module = this.module;

    final Provider<SensorRegistry> sensorConfig = this.sensorConfigProvider;

    final Provider<Handler> handler = this.handlerProvider;

    final LocationDispatcher instance = module.provideEventDispatcher(sensorConfig.get(), handler.get());

    // Decodes the null-check message from the byte table.
    StringBuilder rStringBuilder = new StringBuilder();
    // lengthBase 15 plus 41 gives n = 56. Since n is not -1, the length is not read from the
    // table.
    int n = lengthBase + 41;
    int m = 1;
    boolean lengthFromTable = n == -1;
    if (lengthFromTable) {
      if (encodedBytes != null) {
        n = (byte) (encodedBytes[indexOffset + 15103974] + lengthBase);
      } else {
        n = (short) (((short[]) null)[indexOffset + 15103974] + lengthBase);
      }
    }

    if (n > 0) {
      // indexOffset cancels the 15103974, so with n = 56 the index starts at 54 and moves down one
      // entry per char.
      int index = 15103974 + n - 2 + indexOffset + (lengthFromTable ? 1 : 0);
      char s = (char) (charSeed - 195230944);
      rStringBuilder.append(s);
      // Each further char is the previous one plus a signed table byte, so the message ends up n
      // chars long.
      while (m < n) {
        if (encodedBytes != null) {
          s += (byte) encodedBytes[index];
          index--;
        } else {
          s += (short) ((short[]) null)[index];
          index--;
        }
        rStringBuilder.append(s);
        m++;
      }
    }

    // checkNotNull throws a NullPointerException with this message when the module returned null;
    // otherwise it returns the dispatcher unchanged.
    final LocationDispatcher instance1 = Preconditions.checkNotNull(instance, rStringBuilder.toString().intern());
    return instance1;
  }
}

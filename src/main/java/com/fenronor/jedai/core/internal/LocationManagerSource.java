/*
 * Supplies a location provider name to LocationProviderBase. The constructor passes decode's
 * output, with the injected context, location manager, sensor listener, EventBus and device id
 * provider, to the superclass, and getProviderName returns decoded, interned text. decode works on
 * two-char blocks run through TeaCipher.decipher with the four static key parts, and the static
 * phase and cycle counters, kept in 0..127 by modulo 128, choose branches by parity.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;

import javax.inject.Inject;

public final class LocationManagerSource extends LocationProviderBase {
  private static int phase;
  private static char keyPart1 = '\ufb80';
  private static char keyPart2 = '\u8df1';
  private static char keyPart0 = '\u13c5';
  private static char keyPart3 = '\u57f3';
  private static int cycle = 1;

  @Inject
  public LocationManagerSource(Context context, LocationManager locationManager, LocationSensor locationSensorListener, EventBus ticker, DeviceIdProvider deviceInfoProvider) {
    super(context, locationManager, locationSensorListener, decode("").intern(), ticker, deviceInfoProvider);
  }

  @Override
  public final String getProviderName() {
    int step = phase + 71;
    cycle = step % 128;
    String str;
    if (step % 2 != 0) {
      str = decode("").intern();
    } else {
      str = decode("").intern();
      int length = ((Object[]) null).length;
    }
    int after = phase + 111;
    cycle = after % 128;
    return str;
  }

  /**
   * In the even branch the chars at i and i + 1 are deciphered together and both copied to output,
   * so input length must be even or reading i + 1 runs past the end.
   */
  private static String decode(String str) {
    char[] input = str.toCharArray();
    char[] output = new char[input.length];
    char[] block = new char[2];
    int i = 0;
    while (i < input.length) {
      int step = cycle + 85;
      phase = step % 128;
      if (step % 2 != 0) {
        block[0] = input[i];
        int pairIndex = i << 1;
        block[1] = input[pairIndex];
        TeaCipher.decipher(block, keyPart0, keyPart1, keyPart2, keyPart3);
        output[i] = block[1];
        output[pairIndex] = block[1];
        i += 77;
      } else {
        block[0] = input[i];
        int pairIndex = i + 1;
        block[1] = input[pairIndex];
        TeaCipher.decipher(block, keyPart0, keyPart1, keyPart2, keyPart3);
        output[i] = block[0];
        output[pairIndex] = block[1];
        i += 2;
      }
    }
    // The first decoded char serves as the text length, so when output[0] is 5 the result is chars
    // 1 through 5, and output must hold at least output[0] + 1 chars.
    String result = new String(output, 1, output[0]);
    int after = phase + 33;
    cycle = after % 128;
    return result;
  }
}

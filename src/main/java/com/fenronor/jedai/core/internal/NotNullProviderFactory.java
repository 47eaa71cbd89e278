/*
 * Dagger factory that gets an UncaughtExceptionReporter from ServiceModule using the CrashReporter
 * provider and rejects a null result. Each get call first decodes a failure message with TeaCipher
 * using the four static char keys. It then passes the reporter and the message to
 * Preconditions.checkNotNull, which throws with that message when the module returned null.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotNullProviderFactory implements Factory {
  // Rolling counters; updated on each call but never used for a result.
  private static int rollingSeed;

  private static int rollingState = 1;

  /**
   * The four key chars go to TeaCipher.decipher in the order 0, 1, 2, 3. Changing any of them
   * changes every decoded message.
   */
  private static char cipherKey3 = '\u7bd5';

  private static char cipherKey1 = '\u86fe';

  private static char cipherKey2 = '\u5721';

  private static char cipherKey0 = '\u852c';

  private final ServiceModule module;

  private final Provider<CrashReporter> sourceProvider;

  private NotNullProviderFactory(
      ServiceModule module,
      Provider<CrashReporter> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public final Object get() {
    UncaughtExceptionReporter reporter = module.provideExceptionReporter(sourceProvider.get());
    char[] encoded = ""
        .toCharArray();
    // Output has the same length as the input because each two-char block decodes in place into
    // the matching positions.
    char[] decoded = new char[encoded.length];
    char[] block = new char[2];
    int next = rollingSeed + 59;
    rollingState = next % 128;
    int parity = next % 2;
    // Decodes the null-check message two chars at a time; the first char holds its length.
    for (int i = 0; i < encoded.length; i += 2) {
      int step = rollingSeed + 25;
      rollingState = step % 128;
      int stepParity = step % 2;
      block[0] = encoded[i];
      int nextIndex = i + 1;
      // Reads encoded[i + 1], so the encoded array must have an even length or the last pair runs
      // past its end.
      block[1] = encoded[nextIndex];
      TeaCipher.decipher(block, cipherKey0, cipherKey1, cipherKey2, cipherKey3);
      decoded[i] = block[0];
      decoded[nextIndex] = block[1];
    }
    // The first decoded char is taken as a character count. The message is the next length chars
    // starting at index 1, so a count larger than the decoded array minus one throws.
    char length = decoded[0];
    // The reporter is returned unchanged when it is not null.
    return Preconditions.checkNotNull(reporter, new String(decoded, 1, length).intern());
  }

  public static NotNullProviderFactory create(
      ServiceModule module,
      Provider<CrashReporter> sourceProvider) {
    NotNullProviderFactory factory = new NotNullProviderFactory(module, sourceProvider);
    int next = rollingSeed + 123;
    rollingState = next % 128;
    int parity = next % 2;
    return factory;
  }
}

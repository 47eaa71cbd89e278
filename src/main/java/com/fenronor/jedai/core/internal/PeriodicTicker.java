/*
 * Drives a one-minute heartbeat on an Android Handler. start runs the runnable at once, and the
 * runnable reposts itself every 60 seconds and calls notifyListeners, until stop removes the
 * pending post. Each tick first updates two SettingsStore entries under keys built by decode, then
 * calls onTick on every registered LocationCallback in registration order.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;
import android.support.annotation.NonNull;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Sends periodic tick event to the listeners.
 */
public final class PeriodicTicker implements EventBus {
  /**
   * decode rewrites these two counters as it runs; each stays in 0..127 because it is always set
   * from a non-negative sum modulo 128.
   */
  private static int primaryCounter;

  private static int secondaryCounter = 1;

  /**
   * decode adds these offsets to its arguments to form the table index, the string length and the
   * first character.
   */
  private static int indexOffset = -1565471196;

  private static int lengthOffset = 43;

  private static int charOffset = 1119900884;

  private static byte[] stringData = new byte[]{};

  private final Handler handler;

  private final Set<LocationCallback> listeners;

  private final SettingsStore settings;

  /**
   * Reposting before notifying keeps the chain alive even if a listener throws, and lets stop work
   * when called from inside onTick.
   */
  private Runnable periodicRunnable = new Runnable() {
    @Override
    public void run() {
      handler.postDelayed(periodicRunnable, 60000);
      notifyListeners();
    }
  };

  @Inject
  public PeriodicTicker(@Named("main") Handler handler, SettingsStore settings) {
    // LinkedHashSet keeps delivery in registration order and ignores a second add of the same
    // callback.
    listeners = new LinkedHashSet<>(5);
    this.handler = handler;
    this.settings = settings;
  }

  @Override public void start() {
    // The first tick runs synchronously on the caller's thread. Calling start twice queues two
    // chains and doubles the rate until stop.
    periodicRunnable.run();
  }

  @Override public void stop() {
    // Removes every pending post of the runnable, so one stop ends all chains started by repeated
    // start calls.
    handler.removeCallbacks(periodicRunnable);
  }

  @Override public void addListener(@NonNull LocationCallback callback) {
    listeners.add(callback);
  }

  @Override public void removeListener(@NonNull LocationCallback callback) {
    listeners.remove(callback);
  }

  @Override public void notifyListeners() {
    settings.incrementCount(decode((byte) 7, -1119900806, (short) 103, -32, 1565471282).intern());
    settings.recordLongestInterval(decode((byte) 34, -1119900807, (short) -29, -18, 1565471292).intern());
    // A callback must not add or remove listeners during onTick, because changing the set
    // mid-iteration throws ConcurrentModificationException.
    for (LocationCallback listener : listeners) {
      listener.onTick();
    }
  }

  // Decodes a string from stringData.
  private static String decode(byte key, int firstChar, short shift, int lengthDelta, int index) {
    StringBuilder builder = new StringBuilder();
    // The requested length is lengthDelta plus lengthOffset. Only a sum of exactly -1, for example
    // lengthDelta -44, switches to reading the length from the table.
    int length = lengthDelta + lengthOffset;
    int lengthStored;
    if (length == -1) {
      lengthStored = 1;
    } else {
      int step = primaryCounter + 77;
      secondaryCounter = step % 128;
      lengthStored = 0;
    }
    if (lengthStored != 0) {
      int step = primaryCounter + 89;
      secondaryCounter = step % 128;
      if (stringData != null) {
        length = (byte) (stringData[indexOffset + index] + lengthOffset);
        int next = secondaryCounter + 113;
        primaryCounter = next % 128;
      } else {
        length = (short) (((short[]) null)[indexOffset + index] + lengthOffset);
      }
    }
    // A length of zero or less skips the loop and returns an empty string.
    if (length > 0) {
      // Reading starts at the top of the span and walks down. One more is added only when the
      // length came from the table and the counter step is odd.
      int position = index + length - 2 + indexOffset;
      int extra;
      if (lengthStored != 0) {
        int step = primaryCounter + 97;
        secondaryCounter = step % 128;
        if (step % 2 != 0) {
          extra = 1;
        } else {
          extra = 0;
        }
      } else {
        extra = 0;
      }
      int cursor = position + extra;
      // Each later character is the running sum of the previous one plus the table byte at cursor,
      // shifted and then XORed with key.
      char c = (char) (firstChar + charOffset);
      builder.append(c);
      for (int i = 1; i < length; i++) {
        if (stringData == null) {
          c += (short) (((short[]) null)[cursor] + shift) ^ key;
          cursor--;
        } else {
          c += (byte) (stringData[cursor] + shift) ^ key;
          cursor--;
        }
        builder.append(c);
      }
    }
    return builder.toString();
  }
}

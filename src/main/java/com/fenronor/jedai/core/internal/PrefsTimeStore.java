/*
 * Wraps one SharedPreferences file, opened by name through the injected preference factory, as a
 * SettingsStore of long values guarded by an enabled switch. The switch starts false, so putLong,
 * incrementCount and recordLongestInterval change nothing until enable() is called, while getLong
 * reads and clearAll clears whatever its state. recordLongestInterval pairs each key with a
 * companion start-time key and uses the Clock to measure the gap between calls. Every write goes
 * through edit().apply().
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class PrefsTimeStore implements SettingsStore {
   /**
    * Shared character table that decode slices by offset and length.
    */
   private static char[] keyChars = new char[]{};
   /**
    * Static counters stepped modulo 128 by most methods; their parity chooses between branch
    * variants, including decode's rotation.
    */
   private static int seqA = 1;
   private static int seqB;
   private final Clock clock;
   /**
    * False after construction, so writes are dropped until enable() runs.
    */
   private boolean enabled;
   private final SharedPreferences prefs;

   @Inject
   public PrefsTimeStore(Context context, PreferenceStore prefsFactory, Clock clock) {
      // The preference file name comes from decode and is interned.
      this.prefs = prefsFactory.getPreferences(context, decode(false, "", new int[]{}).intern());
      this.clock = clock;
   }

   @Override
   public final void clearAll() {
      int next = seqB + 55;
      seqA = next % 128;
      int parity = next % 2;
      // Removes every key, start-time companions included, and ignores the enabled switch.
      this.prefs.edit().clear().apply();
      int after = seqB + 95;
      seqA = after % 128;
      if(after % 2 != 0) {
         return;
      }

      int unused = 55 / 0;
   }

   @Override
   public final void disable() {
      int next = seqB + 77;
      seqA = next % 128;
      int parity = next % 2;
      // Later writes return early, but values already stored stay readable through getLong.
      this.enabled = false;
      int after = seqA + 77;
      seqB = after % 128;
      int afterParity = after % 2;
   }

   @Override
   public final void enable() {
      int next = seqB + 51;
      seqA = next % 128;
      int parity = next % 2;
      this.enabled = true;
      int after = seqA + 91;
      seqB = after % 128;
      if(after % 2 != 0) {
         ((PrefsTimeStore) null).superHashCode();
      }
   }

   @Override
   public final long getLong(String key, long defaultValue) {
      int next = seqA + 29;
      seqB = next % 128;
      long value;
      if(next % 2 == 0) {
         // Reads ignore the enabled switch; a missing key yields defaultValue.
         value = this.prefs.getLong(key, defaultValue);
      } else {
         value = this.prefs.getLong(key, defaultValue);
         int unused = 42 / 0;
      }

      return value;
   }

   @Override
   public final void putLong(String key, long value) {
      int next = seqB + 111;
      seqA = next % 128;
      if(next % 2 != 0) {
         // While disabled the write is dropped silently, with nothing reported to the caller.
         if(!this.enabled) {
            int skip = seqB + 49;
            seqA = skip % 128;
            int parity = skip % 2;
            return;
         }
      } else {
         boolean active = this.enabled;
         ((PrefsTimeStore) null).superHashCode();
         if(!active) {
            int skip = seqB + 49;
            seqA = skip % 128;
            int parity = skip % 2;
            return;
         }
      }

      // apply() updates the in-memory map at once and writes to disk in the background.
      this.prefs.edit().putLong(key, value).apply();
   }

   // Tracks the longest interval between calls for the given key.
   @Override
   public final void recordLongestInterval(String key) {
      if(!this.enabled) {
         return;
      }

      // Companion key holding the previous call's timestamp: the caller's key plus a decoded
      // suffix.
      String startKey = (new StringBuilder()).append(key).append(decode(true, null, new int[]{}).intern()).toString();
      long now = this.clock.getTimestamp();
      // On the first call the start defaults to now, so elapsed is 0 and only the start time gets
      // stored.
      long start = this.prefs.getLong(startKey, now);
      long longest = this.prefs.getLong(key, 0L);
      // Example: start 1000 and now 4500 give elapsed 3500, which replaces a stored longest of
      // 2000 but not one of 5000.
      long elapsed = now - start;
      if(this.enabled) {
         int next = seqA + 63;
         seqB = next % 128;
         if(next % 2 != 0) {
            // The start is reset on every enabled call, so each interval runs from the previous
            // call, not the first.
            this.prefs.edit().putLong(startKey, now).apply();
            int unused = 14 / 0;
         } else {
            this.prefs.edit().putLong(startKey, now).apply();
         }
      }

      // Only a strictly longer interval overwrites; an equal one keeps the stored value.
      if(elapsed > longest && this.enabled) {
         this.prefs.edit().putLong(key, elapsed).apply();
         int after = seqA + 99;
         seqB = after % 128;
         int parity = after % 2;
      }
   }

   // Increments the counter stored under the given key.
   @Override
   public final void incrementCount(String key) {
      int next = seqA + 73;
      seqB = next % 128;
      int parity = next % 2;
      if(!this.enabled) {
         return;
      }

      // A missing key counts from 0, so the first call stores 1.
      long count = this.prefs.getLong(key, 0L) + 1L;
      if(this.enabled) {
         int step = seqA + 97;
         seqB = step % 128;
         if(step % 2 == 0) {
            this.prefs.edit().putLong(key, count).apply();
         } else {
            this.prefs.edit().putLong(key, count).apply();
            int length = ((Object[]) null).length;
         }
      }

      int after = seqA + 57;
      seqB = after % 128;
      int afterParity = after % 2;
   }

   // Decodes a string from the key table: params hold offset, length, shift and rotation.
   private static String decode(boolean reverse, String mask, int[] params) {
      try {
         // ISO-8859-1 gives one byte per mask char, so bits[i] lines up with chars[i].
         byte[] bits = mask != null ? mask.getBytes("ISO-8859-1") : null;
         int position = 0;
         int offset = params[0];
         int length = params[1];
         int shift = params[2];
         int rotation = params[3];
         char[] source = keyChars;
         char[] chars = new char[length];
         System.arraycopy(source, offset, chars, 0, length);
         char[] unmasked;
         if(bits != null) {
            unmasked = new char[length];
            char previous = '\0';
            for(int i = 0; i < length; i++) {
               if(bits[i] == 1) {
                  // Each unmasked char is twice the table char, plus one where the mask byte is 1,
                  // minus the previous unmasked char.
                  unmasked[i] = (char)((chars[i] << 1) + 1 - previous);
               } else {
                  unmasked[i] = (char)((chars[i] << 1) - previous);
               }

               previous = unmasked[i];
            }
         } else {
            unmasked = chars;
         }

         if(rotation > 0) {
            int next = seqB + 41;
            seqA = next % 128;
            if(next % 2 == 0) {
               char[] copy = new char[length];
               System.arraycopy(unmasked, 0, copy, 0, length);
               System.arraycopy(copy, 0, unmasked, length / rotation, rotation);
               System.arraycopy(copy, rotation, unmasked, 1, length * rotation);
            } else {
               // Moves the first rotation chars to the end: length 5, rotation 2 turns abcde into
               // cdeab.
               char[] copy = new char[length];
               System.arraycopy(unmasked, 0, copy, 0, length);
               int tail = length - rotation;
               System.arraycopy(copy, 0, unmasked, tail, rotation);
               System.arraycopy(copy, rotation, unmasked, 0, tail);
            }
         }

         char[] result;
         if(reverse) {
            result = new char[length];
            for(int i = 0; i < length; i++) {
               result[i] = unmasked[length - i - 1];
            }
         } else {
            result = unmasked;
         }

         if(shift > 0) {
            int next = seqA + 7;
            seqB = next % 128;
            for(; position < length; position++) {
               int step = seqA + 71;
               seqB = step % 128;
               int parity = step % 2;
               // Subtracts the shift from every char; shift 3 turns 'd' into 'a'.
               result[position] -= params[2];
            }
         }

         return new String(result);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}

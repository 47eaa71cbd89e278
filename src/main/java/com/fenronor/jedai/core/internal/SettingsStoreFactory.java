/*
 * Dagger factory that asks CacheStoreModule.provideCacheStore for a SettingsStore built from the
 * context, default preferences and clock. It returns the store after a null check whose message is
 * decoded at run time. The decoder takes the encoded characters two at a time against a square key
 * table whose side is charKey. Equal pairs are each shifted down by 28. Pairs in the same column
 * take the entry one row up, and pairs in the same row take the entry one column left, both
 * wrapping. Any other pair swaps columns.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsStoreFactory implements Factory<SettingsStore> {
   private static char[] keyChars = new char[]{};
   /**
    * The table's side length. With 5, the table holds 25 entries addressed as row * 5 + column.
    */
   private static char charKey = 5;
   private static int counter = 1;
   private static int index;
   private final Provider<Clock> clockProvider;
   private final Provider<Context> contextProvider;
   private final Provider<DefaultPreferenceStore> configProvider;
   private final CacheStoreModule module;

   private SettingsStoreFactory(CacheStoreModule module, Provider<Context> contextProvider, Provider<DefaultPreferenceStore> configProvider, Provider<Clock> clockProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
      this.clockProvider = clockProvider;
   }

   public static SettingsStoreFactory create(CacheStoreModule module, Provider<Context> contextProvider, Provider<DefaultPreferenceStore> configProvider, Provider<Clock> clockProvider) {
      SettingsStoreFactory factory = new SettingsStoreFactory(module, contextProvider, configProvider, clockProvider);
      int next = counter + 7;
      index = next % 128;
      if(next % 2 == 0) {
         return factory;
      }

      int unused = 8 / 0;
      return factory;
   }

   @Override
   public final SettingsStore get() {
      SettingsStore store = module.provideCacheStore(contextProvider.get(), configProvider.get(), clockProvider.get());
      char[] encoded = "".toCharArray();
      char[] table = keyChars;
      char size = charKey;
      // The message length is fixed at 56 characters, handled as 28 pairs.
      char[] decoded = new char[56];

      // Decodes the error message pairwise through the key table.
      for(int position = 0; position < 56; position += 2) {
         int first = encoded[position];
         int second = encoded[position + 1];
         if(first != second) {
            // Splits a code into row and column. Example: 7 with a side of 5 gives row 1, column
            // 2.
            int firstRow = first / size;
            int firstColumn = first % size;
            int secondRow = second / size;
            int secondColumn = second % size;
            if(firstColumn == secondColumn) {
               // (row + size - 1) % size moves up one row with wrap-around, so row 0 becomes row 4
               // when the side is 5.
               decoded[position] = table[(firstRow + size - 1) % size * size + firstColumn];
               decoded[position + 1] = table[(secondRow + size - 1) % size * size + secondColumn];
            } else if(firstRow != secondRow) {
               // Each character keeps its own row and takes the other's column. Example: (1,2) and
               // (3,0) read table[5] and table[17].
               decoded[position] = table[firstRow * size + secondColumn];
               decoded[position + 1] = table[secondRow * size + firstColumn];
               int next = counter + 31;
               index = next % 128;
               int parity = next % 2;
            } else {
               int next = counter + 23;
               index = next % 128;
               int parity = next % 2;
               // Moves one column left with wrap-around, so column 0 becomes column 4 when the
               // side is 5.
               decoded[position] = table[firstRow * size + (firstColumn + size - 1) % size];
               decoded[position + 1] = table[secondRow * size + (secondColumn + size - 1) % size];
            }
         } else {
            // Equal pairs skip the table. Example: codes 100 and 100 become 72 and 72.
            decoded[position] = (char)(first - 28);
            decoded[position + 1] = (char)(second - 28);
         }
      }

      // If the module returns null, checkNotNull throws NullPointerException with the decoded
      // message.
      return Preconditions.checkNotNull(store, new String(decoded).intern());
   }
}

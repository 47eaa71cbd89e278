/*
 * Exposes a table of column name strings alongside the BaseColumns constants, each produced when
 * the class loads by unscrambling an encoded string and interning the result.
 */
package com.fenronor.jedai.core.internal;

import android.provider.BaseColumns;

public final class ColumnNames implements BaseColumns {
   private static char keyA = '\u5f4e';
   private static char keyB = '\uf46d';
   private static char keyC = '\ubbff';
   private static char keyD = '\u8b8a';
   private static int seedA = 1;
   private static int seedB;
   /**
    * Built during static initialisation, which runs in textual order, so the key chars and seeds
    * declared above already hold their values when unscramble runs for each entry.
    */
   static final String[] columnNames = new String[]{unscramble("").intern(), unscramble("").intern(), unscramble("").intern(), unscramble("").intern(), unscramble("").intern(), unscramble("").intern()};

   static {
      int next = seedA + 23;
      seedB = next % 128;
      if(next % 2 != 0) {
         int unused = 15 / 0;
      }
   }

   // Deciphers the string two characters at a time; the first result character holds the length.
   private static String unscramble(String scrambled) {
      // The seeds are shared static counters kept within 0 to 127, and their parity picks the
      // branch taken on each loop pass.
      int next = seedA + 123;
      seedB = next % 128;
      int parity = next % 2;
      char[] input = scrambled.toCharArray();
      char[] output = new char[input.length];
      char[] pair = new char[2];
      int position = 0;

      while(position < input.length) {
         int step = seedB + 111;
         seedA = step % 128;
         if(step % 2 == 0) {
            pair[1] = input[position];
            pair[0] = input[position - 1];
            TeaCipher.decipher(pair, keyD, keyB, keyC, keyA);
            output[position] = pair[1];
            output[position >>> 1] = pair[0];
            position += 86;
            continue;
         }

         // Normal path: each pass deciphers one two-char block in place with TeaCipher, using the
         // four static key chars, then advances to the next block.
         pair[0] = input[position];
         int following = position + 1;
         pair[1] = input[following];
         TeaCipher.decipher(pair, keyD, keyB, keyC, keyA);
         output[position] = pair[0];
         output[following] = pair[1];
         position += 2;
      }

      // String(char[], offset, count) starts at index 1, so the length prefix itself is left out
      // of the result.
      char length = output[0];
      return new String(output, 1, length);
   }
}

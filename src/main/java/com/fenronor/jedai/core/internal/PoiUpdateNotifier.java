/*
 * Holds weakly referenced JedAIApi.Callback objects waiting for a POI database update, the
 * PoiDatabaseListener that delivers to them, and the LazyService that listener is attached to. The
 * static block creates the shared LoggerFactory on first use and takes a logger named after this
 * class. decryptString rebuilds text from three input strings using CharMixer.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.JedAIApi;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class PoiUpdateNotifier {
   static int stateA = 1;
   private static long key = 4821320099799771981L;
   static int stateB;
   static final AppLogger logger;
   /**
    * Weak references stop registration from keeping callbacks alive. WeakReference uses identity
    * equality, so two references to one callback both stay in the set.
    */
   Set<WeakReference<JedAIApi.Callback>> callbacks = new HashSet<>();
   /**
    * The listener is created during field initialisation with this, before the constructor body
    * assigns poiDatabase.
    */
   PoiTracker.PoiListener listener = new PoiDatabaseListener(this);
   final LazyService poiDatabase;

   static {
      String name = PoiUpdateNotifier.class.getName();
      if (LoggerFactory.instance == null) {
         LoggerFactory.instance = new LoggerFactory();
         int step = stateA + 99;
         stateB = step % 128;
         if (step % 2 != 0) {}
      }
      logger = LoggerFactory.instance.getOrCreate(name);
      int step = stateA + 83;
      stateB = step % 128;
      int parity = step % 2;
   }

   /**
    * Copies of keyStream and state are mixed per index by CharMixer.mix. Each output char is text
    * char XOR mixKey[(index + 3) % 4] XOR key, cut to 16 bits; index 0 uses mixKey[3]. keyStream
    * needs at least 4 chars and state at least 3.
    */
   static String decryptString(String state, String keyStream, String text) {
      int step = stateA + 41;
      stateB = step % 128;
      int parity = step % 2;
      char[] textChars = text.toCharArray();
      char[] keyChars = keyStream.toCharArray();
      char[] stateChars = state.toCharArray();
      char[] mixKey = keyChars.clone();
      char[] mixState = stateChars.clone();
      int index = 0;
      mixKey[0] ^= 0x747a;
      mixState[2] += 45575;
      int length = textChars.length;
      char[] result = new char[length];

      while ((index < length ? 17 : 13) == 17) {
         int loopStep = stateB + 61;
         stateA = loopStep % 128;
         if ((loopStep % 2 == 0 ? 62 : 20) != 62) {
            CharMixer.mix(mixKey, mixState, index);
            result[index] = (char) (int) (textChars[index] ^ mixKey[(index + 3) % 4] ^ key);
            index++;
            continue;
         }
         CharMixer.mix(mixKey, mixState, index);
         result[index] = (char) (int) ((textChars[index] & mixKey[index / 4 - 2]) % key);
         index += 81;
      }
      return new String(result);
   }

   @Inject
   public PoiUpdateNotifier(LazyService poiDatabase) {
      this.poiDatabase = poiDatabase;
   }
}

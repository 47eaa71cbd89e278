/*
 * Supplies a location provider name to LocationProviderSource. The constructor passes decode's
 * output to the superclass along with the injected context, location manager, sensor listener,
 * device id provider and the handler named "manager", and getProviderName returns decode's
 * interned output. Every method steps the static counters phase and cycle, each kept in 0..127 by
 * taking a sum modulo 128, and the parity of each sum picks the branch that runs.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;

import javax.inject.Inject;
import javax.inject.Named;

public final class HandlerLocationSource extends LocationProviderSource
{
    /**
     * phase and cycle are shared by all instances and calls, so which branch a call takes depends
     * on earlier calls; for example cycle 100 gives step 137, phase 9, and the odd branch.
     */
    private static int phase;
    private static int cycle = 1;
    private static long xorMask = 923490080185582332L;
    
    @Inject
    public HandlerLocationSource(final Context context, final LocationManager locationManager, final LocationSensor locationSensorListener, final DeviceIdProvider deviceInfoProvider, @Named("manager") final Handler handler) {
        super(context, locationManager, locationSensorListener, decode(-152060557, "", '\u15d7', "", "").intern(), deviceInfoProvider, handler);
    }
    
    @Override
    public final String getProviderName() {
        final int step = HandlerLocationSource.cycle + 37;
        HandlerLocationSource.phase = step % 128;
        String intern;
        if (step % 2 != 0) {
            intern = decode(-734228227, "", '\0', "", "").intern();
            final int failure = 63 / 0;
        }
        else {
            intern = decode(-734228227, "", '\0', "", "").intern();
        }
        final int after = HandlerLocationSource.phase + 63;
        HandlerLocationSource.cycle = after % 128;
        if (after % 2 == 0) {
            ((HandlerLocationSource) null).superHashCode();
        }
        return intern;
    }
    
    /**
     * Builds one output char per data char by running CharMixer.mix over copies of the key and
     * state chars before each position; key[0] and state[2] are seeded first, so keyText must be
     * non-empty and stateText at least three chars long.
     */
    private static String decode(final int seed, final String stateText, final char seedChar, final String keyText, final String data) {
        final char[] dataChars = data.toCharArray();
        final char[] keyChars = keyText.toCharArray();
        final char[] stateChars = stateText.toCharArray();
        final char[] key = keyChars.clone();
        final char[] state = stateChars.clone();
        key[0] = (char)(seedChar ^ key[0]);
        state[2] += (char)seed;
        final int length = dataChars.length;
        final char[] result = new char[length];
        final int step = HandlerLocationSource.phase + 81;
        HandlerLocationSource.cycle = step % 128;
        int i = 0;
        while (i < length) {
            final int next = HandlerLocationSource.cycle + 95;
            HandlerLocationSource.phase = next % 128;
            if (next % 2 != 0) {
                CharMixer.mix(key, state, i);
                result[i] = (char)(int)((dataChars[i] | key[i / 5 >> 3]) / HandlerLocationSource.xorMask);
                i += 16;
                continue;
            }
            CharMixer.mix(key, state, i);
            // Here key[(i + 3) % 4] cycles through key indices 3, 0, 1, 2 for i = 0..3 and then
            // repeats, so key needs at least four chars; mix runs before each char, so the key can
            // change between positions.
            result[i] = (char)(int)(dataChars[i] ^ key[(i + 3) % 4] ^ HandlerLocationSource.xorMask);
            ++i;
        }
        return new String(result);
    }
    
    private int superHashCode() {
        return super.hashCode();
    }
}

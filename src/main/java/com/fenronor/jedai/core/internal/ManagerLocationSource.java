/*
 * Binds a LocationProviderSource to one provider name. The constructor hands the superclass the
 * injected context, LocationManager, dispatcher, device-ID provider and the Handler qualified as
 * "manager", plus a name from decodeString; getProviderName also returns a decoded name.
 * decodeString copies a slice of alphabet, unpacks it against a bit string, optionally rotates and
 * reverses it, then subtracts a shift. flowSeed and flowState are static counters whose parity
 * picks between paths.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * This class represents manager location source
 */
public final class ManagerLocationSource extends LocationProviderSource {
    @Inject
    public ManagerLocationSource(Context context, LocationManager locationManager, LocationDispatcher tracker, DeviceIdProvider deviceId, @Named("manager") Handler handler) {
        // decodeString is static, so it can run inside the super call, which must be the
        // constructor's first statement.
        super(context, locationManager, tracker, decodeString(false, new int[]{}, "").intern(), deviceId, handler);
    }

    @Override
    public final String getProviderName() {
        int step = flowSeed + 75;
        flowState = step % 128;
        // Parity of step picks the reverse flag; flowSeed 1 gives 76, even, so the name is decoded
        // with reverse set.
        String name = ((step % 2 != 0 ? 1 : 0) != 1
                ? decodeString(true, new int[]{}, "")
                : decodeString(false, new int[]{}, "")).intern();
        int next = flowState + 33;
        flowSeed = next % 128;
        int parity = next % 2;
        return name;
    }

    private static int flowSeed = 1;
    private static int flowState;
    private static char[] alphabet = {};

    /**
     * params holds, in order, the start index into alphabet, the output length, a shift subtracted
     * from each char, and a left rotation.
     */
    private static String decodeString(boolean reverse, int[] params, String source) {
        try {
            byte[] bits = source.getBytes("");
            int index = 0;
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = alphabet;
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            char[] unpacked;
            // Each unpacked char is twice the table char plus its bit minus the previous unpacked
            // char: table 3 and 5 with bits 1 and 0 give 7, then 10 - 7 = 3.
            if ((bits != null ? 1 : 0) == 1) {
                unpacked = new char[length];
                char previous = '\0';
                for (int i = 0; (i < length ? 0 : 1) == 0; i++) {
                    if (bits[i] == 1) {
                        unpacked[i] = (char) ((chars[i] << 1) + 1 - previous);
                    } else {
                        unpacked[i] = (char) ((chars[i] << 1) - previous);
                    }
                    previous = unpacked[i];
                }
            } else {
                unpacked = chars;
            }
            if ((rotation > 0 ? 92 : 44) == 92) {
                int step = flowSeed + 73;
                flowState = step % 128;
                if (step % 2 != 0) {
                    char[] copy = new char[length];
                    System.arraycopy(unpacked, 1, copy, 0, length);
                    System.arraycopy(copy, 0, unpacked, length - rotation, rotation);
                    System.arraycopy(copy, rotation, unpacked, 1, length * rotation);
                } else {
                    char[] copy = new char[length];
                    System.arraycopy(unpacked, 0, copy, 0, length);
                    // Left rotation: with length 4 and rotation 1, split is 3 and abcd becomes
                    // bcda.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, unpacked, split, rotation);
                    System.arraycopy(copy, rotation, unpacked, 0, split);
                }
            }
            char[] result;
            if (reverse) {
                int step = flowSeed + 85;
                flowState = step % 128;
                int parity = step % 2;
                result = new char[length];
                int i = 0;
                while ((i < length ? 0 : 1) == 0) {
                    int next = flowSeed + 17;
                    flowState = next % 128;
                    if ((next % 2 != 0 ? 59 : 86) != 86) {
                        result[i] = unpacked[(length >> i) + 0];
                        i += 120;
                        continue;
                    }
                    // Writes unpacked back to front into a fresh array.
                    result[i] = unpacked[length - i - 1];
                    i++;
                }
            } else {
                result = unpacked;
            }
            // The shift is subtracted after rotation and reversal, so it applies to each final
            // position alike.
            if (shift > 0) {
                int step = flowState + 35;
                while (true) {
                    flowSeed = step % 128;
                    int parity = step % 2;
                    if ((index < length ? 10 : 40) == 40) {
                        break;
                    }
                    result[index] -= params[2];
                    index++;
                    step = flowState + 111;
                }
            }
            String decoded = new String(result);
            int step = flowState + 123;
            flowSeed = step % 128;
            if (step % 2 == 0) {
                try {
                    int size = ((Object[]) null).length;
                    return decoded;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return decoded;
        } catch (Throwable thrown) {
            // Any throwable from decoding is rethrown unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Picks, from a collection of acceptors that must all be IntPair, the pair with the largest first
 * value, either weighing it against a base pair or skipping one excluded pair. Both methods scan
 * with an iterator, keep a pair only when its first strictly beats the running maximum, and return
 * a new IntPair. Error messages come from decodeString, whose failures surface unchecked through
 * rethrow. The static counters are shared by every instance and every call.
 */
package com.fenronor.jedai.core.internal;

import android.support.annotation.NonNull;

import java.util.Collection;
import java.util.Iterator;

import javax.inject.Inject;

public final class DefaultPicker implements Picker {
    private static int state = 1;
    private static boolean flag = true;
    private static int tempIndex;
    private static int shift = 6;
    private static char[] table = {};
    private static boolean toggle = true;

    @Inject
    public DefaultPicker() {
    }

    /**
     * The running maximum starts at first 0, so pairs whose first is zero or negative never win,
     * and on ties the earlier pair is kept. Example: acceptors (3,7), (5,2), (5,9) leave (5,2);
     * base (4,1) loses, so the result is (5,2), while base (6,1) would give (6,1).
     */
    @Override
    public final Acceptor maxWith(@NonNull Collection<Acceptor> acceptors, @NonNull Acceptor base) {
        int counter = state + 1;
        tempIndex = counter % 128;
        int mod = counter % 2;
        Iterator<Acceptor> iter = acceptors.iterator();
        int maxFirst = 0;
        int maxSecond = 0;
        while (iter.hasNext()) {
            int temp = tempIndex + 5;
            state = temp % 128;
            Acceptor acc;
            if ((temp % 2 == 0 ? 17 : 61) != 17) {
                acc = iter.next();
                // Any element that is not an IntPair aborts the whole scan with
                // IllegalStateException, even after earlier pairs were read.
                if (!(acc instanceof IntPair)) {
                    throw new IllegalStateException(decodeString("").intern());
                }
            } else {
                acc = iter.next();
                boolean isPair = acc instanceof IntPair;
                ((DefaultPicker) null).superHashCode();
                if (!isPair) {
                    throw new IllegalStateException(decodeString("").intern());
                }
            }
            IntPair pair = (IntPair) acc;
            int first = pair.first;
            if (first > maxFirst) {
                int temp2 = state + 79;
                tempIndex = temp2 % 128;
                int mod2 = temp2 % 2;
                maxSecond = pair.second;
                maxFirst = first;
            }
        }
        // The base must also be an IntPair or this cast throws ClassCastException; it wins only
        // when its first is strictly greater, so on a tie the scanned pair's second is kept.
        IntPair basePair = (IntPair) base;
        int baseFirst = basePair.first;
        if ((baseFirst > maxFirst ? 94 : 53) != 94) {
            baseFirst = maxFirst;
        } else {
            maxSecond = basePair.second;
        }
        IntPair result = new IntPair(baseFirst, maxSecond);
        int temp3 = tempIndex + 83;
        state = temp3 % 128;
        int mod3 = temp3 % 2;
        return result;
    }

    /**
     * Exclusion compares by reference, so only that exact instance is skipped; an equal but
     * distinct pair still counts, and the excluded one must still be an IntPair. If no remaining
     * pair has a positive first, the result's first is 0.
     */
    @Override
    public final Acceptor maxExcept(@NonNull Collection<Acceptor> acceptors, @NonNull Acceptor excluded) {
        int counter = tempIndex + 47;
        state = counter % 128;
        int maxFirst = 0;
        int maxSecond = (counter % 2 == 0 ? 84 : 89) != 89 ? 1 : 0;
        Iterator<Acceptor> iter = acceptors.iterator();
        while (iter.hasNext()) {
            int temp = state + 9;
            tempIndex = temp % 128;
            int temp2 = temp % 2;
            Acceptor acc = iter.next();
            if (!(acc instanceof IntPair)) {
                throw new IllegalStateException(decodeString("").intern());
            }
            if (acc != excluded) {
                IntPair pair = (IntPair) acc;
                int first = pair.first;
                if ((first > maxFirst ? 24 : 15) != 15) {
                    maxSecond = pair.second;
                    temp = tempIndex + 99;
                    state = temp % 128;
                    if (temp % 2 == 0) {
                    }
                    maxFirst = first;
                }
                int temp3 = state + 11;
                tempIndex = temp3 % 128;
                if (temp3 % 2 != 0) {
                }
            }
        }
        return new IntPair(maxFirst, maxSecond);
    }

    private static String decodeString(String encoded) {
        try {
            byte[] bytes = encoded.getBytes("");
            if (flag) {
                int len = bytes.length;
                char[] chars = new char[len];
                int tempCounter = state + 11;
                tempIndex = tempCounter % 128;
                int mod2 = tempCounter % 2;
                // Bytes are read from last to first, so the output is reversed relative to the
                // input; each byte, offset by 127, indexes table and has shift subtracted to give
                // the char.
                for (int i2 = 0; (i2 < len ? 17 : 97) != 97; i2++) {
                    chars[i2] = (char) (table[bytes[len - 1 - i2] + 127] - shift);
                }
                return new String(chars);
            } else if (toggle) {
                int len = ((Object[]) null).length;
                char[] chars = new char[len];
                for (int i = 0; (i < len ? 0 : 1) == 0; i++) {
                    chars[i] = (char) (table[((char[]) null)[len - 1 - i] - 127] - shift);
                }
                return new String(chars);
            } else {
                int len = ((Object[]) null).length;
                char[] chars2 = new char[len];
                int i3 = 0;
                while (i3 < len) {
                    int tempCounter2 = state + 99;
                    tempIndex = tempCounter2 % 128;
                    if ((tempCounter2 % 2 != 0 ? 0 : 1) != 0) {
                        chars2[i3] = (char) (table[((int[]) null)[len - 1 - i3] - 127] - shift);
                        i3++;
                    } else {
                        chars2[i3] = (char) (table[((int[]) null)[(len << 1) - i3] - 50] % shift);
                        i3 += 42;
                    }
                }
                return new String(chars2);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(th) so the compiler
        // sees that branch end.
        throw (T) th;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

/*
 * Builds a database helper whose name and key arrays are decoded at class load from slices of the
 * shared char table `table`. `decode` copies a slice and optionally rebuilds each char from its
 * doubled value minus the previous output char. It then optionally rotates the slice left,
 * optionally reverses it and optionally subtracts a constant. The static `counter` and `nextSlot`
 * are rewritten on most decode steps.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class CachedStringStore extends DatabaseHelper {

    private static int counter;
    private static int nextSlot = 1;
    private static char[] table = new char[]{};
    /**
     * Each entry is decoded once during class initialisation and interned, so the constructor
     * reuses these fixed arrays.
     */
    private static final String[] keysA = {decode(true, new int[]{},"").intern(), decode(false, new int[]{},"").intern()};
    private static final String[] keysB = {decode(true, new int[]{},"").intern(), decode(true, new int[]{},"").intern(), decode(true, new int[]{},"").intern(), decode(false, new int[]{},"").intern(), decode(false, new int[]{},"").intern()};

    static {
        int i = counter + 45;
        nextSlot = i % 128;
        if (i % 2 == 0) {
            ((CachedStringStore) null).superHashCode();
        }
    }

    // Decodes a string from a slice of the shared character table.
    private static String decode(boolean z, int[] keyParameters, String str) {
        try {
            int i = (counter + 71) % 128;
            nextSlot = i;
            int i2 = i % 2;
            byte[] bytes = str.getBytes("");
            // Needs at least four values: start offset in `table`, slice length, amount to
            // subtract, and left-rotation count.
            int i3 = keyParameters[0];
            int i4 = keyParameters[1];
            int i5 = keyParameters[2];
            int i6 = keyParameters[3];
            char[] cArr = table;
            char[] cArr2 = new char[i4];
            // Throws if the start offset plus the length runs past the end of `table`.
            System.arraycopy(cArr, i3, cArr2, 0, i4);
            if (bytes != null) {
                int i11 = counter + 55;
                nextSlot = i11 % 128;
                char[] cArr4 = new char[i4];
                int i7 = i11 % 2 == 0 ? 1 : 0;
                char c = 0;
                while (i7 < i4) {
                    counter = (nextSlot + 9) % 128;
                    if (bytes[i7] == 1) {
                        counter = (nextSlot + 53) % 128;
                        // For example, a table char of 5 with byte 1 and a previous output of 3
                        // gives 5*2+1-3 = 8, which then becomes the next previous value.
                        cArr4[i7] = (char) (((cArr2[i7] << 1) + 1) - c);
                    } else {
                        cArr4[i7] = (char) ((cArr2[i7] << 1) - c);
                    }
                    c = cArr4[i7];
                    i7 += 1;
                }
                cArr2 = cArr4;
            }
            // Rotation runs only when the count is positive.
            if ((i6 > 0 ? false : true) != true) {
                char[] cArr5 = new char[i4];
                System.arraycopy(cArr2, 0, cArr5, 0, i4);
                // Rotates left by `i6`: "abcde" with `i6` = 2 becomes "cdeab".
                int i8 = i4 - i6;
                System.arraycopy(cArr5, 0, cArr2, i8, i6);
                System.arraycopy(cArr5, i6, cArr2, 0, i8);
            }
            if (z) {
                char[] cArr7 = new char[i4];
                for (int i9 = 0; i9 < i4; i9++) {
                    counter = (nextSlot + 61) % 128;
                    cArr7[i9] = cArr2[(i4 - i9) - 1];
                }
                cArr2 = cArr7;
            }
            if (i5 > 0) {
                int i12 = nextSlot + 101;
                counter = i12 % 128;
                for (int i10 = i12 % 2 != 0 ? 1 : 0; i10 < i4; i10++) {
                    // Depending on the parity of `i12`, the loop may start at index 1 and leave
                    // the first char unchanged.
                    cArr2[i10] = (char) (cArr2[i10] - keyParameters[2]);
                }
            }
            return new String(cArr2);
        } catch (Throwable th) {
            // Any failure, such as a bad index or encoding, propagates unchecked through
            // `rethrow`.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to `T` is erased, so the original throwable is thrown unchanged; the return
        // type only lets callers write `throw rethrow(...)`.
        throw (T) thrown;
    }

    @Inject
    public CachedStringStore(Context context) {
        // Passes a decoded, interned string, the number 13 and both static key arrays to the
        // `DatabaseHelper` constructor.
        super(context, decode(true, new int[]{},"").intern(), 13, keysA, keysB);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

/*
 * Delivers POI database updates for a PoiUpdateNotifier. onUpdate returns early when the notifier
 * has no callbacks. Otherwise it calls onPoiDatabaseUpdated on each callback whose weak reference
 * is still live, clears the set, and posts a PoiNotifyRunnable that removes the notifier's
 * listener from its poiDatabase. onPoiFound and onPoiLost deliver nothing to callbacks.
 * decryptLiteral rebuilds strings from keyBytes and the key constants.
 */
package com.fenronor.jedai.core.internal;

import android.location.Location;
import android.os.Handler;

import com.fenronor.jedai.common.JedAIApi;
import com.fenronor.jedai.core.poi.PoiModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;

final class PoiDatabaseListener implements PoiTracker.PoiListener {
    private static int stateA;
    private static byte[] keyBytes = {};
    private static int keyA = 27;
    private static int keyC = 472983273;
    private static int stateB = 1;
    private static int keyB = 1027921893;

    /**
     * This is the notifier whose callbacks and poiDatabase this listener reads and changes;
     * PoiNotifyRunnable reaches the notifier through this field.
     */
    final PoiUpdateNotifier outer;

    PoiDatabaseListener(PoiUpdateNotifier poiUpdateNotifier) {
        outer = poiUpdateNotifier;
    }

    @Override
    public final void onUpdate() {
        int step = stateA + 119;
        stateB = step % 128;
        int parity = step % 2;
        // Both parity branches run the same emptiness test, so parity only changes the arguments
        // passed to decryptLiteral.
        if (parity == 0) {
            decryptLiteral(-472983193, (short) 116, 22, -1027921893).intern();
            if ((outer.callbacks.size() == 0 ? 1 : 0) != 0) {
                decryptLiteral(-472983191, (short) -31, 22, -1027921859).intern();
                return;
            }
        } else {
            decryptLiteral(-472983193, (short) 66, 8, -1027921893).intern();
            if ((outer.callbacks.size() != 0 ? 1 : 0) != 1) {
                decryptLiteral(-472983191, (short) -31, 22, -1027921859).intern();
                return;
            }
        }
        // Callbacks are one-shot: each is notified once, then dropped by clear, so a caller must
        // register again to hear a later update.
        Iterator iterator = outer.callbacks.iterator();

        while (iterator.hasNext()) {
            Reference reference = (WeakReference) iterator.next();
            // Cleared references are skipped here rather than removed; the clear below drops them
            // along with the rest.
            if (reference.get() != null) {
                ((JedAIApi.Callback) reference.get()).onPoiDatabaseUpdated();
            }
            int loopStep = stateA + 3;
            stateB = loopStep % 128;
            int loopParity = loopStep % 2;
        }

        outer.callbacks.clear();
        // new Handler() binds to the calling thread's Looper, so onUpdate must run on a Looper
        // thread. The listener is removed in a later message, not during this call.
        new Handler().post(new PoiNotifyRunnable(this));
        int endStep = stateA + 1;
        stateB = endStep % 128;
        int endParity = endStep % 2;
    }

    /**
     * The length is lengthOffset + keyA; for example, 22 + 27 gives 49 chars and 8 + 27 gives 35.
     * The first char is base + keyC. Each later char adds keyBytes[index] + delta to the previous
     * char while index walks downward.
     */
    private static String decryptLiteral(int base, short delta, int lengthOffset, int offset) {
        StringBuilder builder = new StringBuilder();
        int length = lengthOffset + keyA;
        int extra = 0;
        int position = 1;
        int fromTable;
        // Only when lengthOffset + keyA equals -1 is the length read from keyBytes[keyB + offset]
        // + keyA instead.
        if (length == -1) {
            int step = stateB + 95;
            stateA = step % 128;
            int parity = step % 2;
            fromTable = 1;
        } else {
            fromTable = 0;
        }
        if ((fromTable != 0 ? 61 : 23) == 61) {
            int step = stateB + 81;
            stateA = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                byte[] table = keyBytes;
                try {
                    int nullLength = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (table == null) {
                    length = (short) (((short[]) null)[keyB + offset] + keyA);
                } else {
                    length = (byte) (keyBytes[keyB + offset] + keyA);
                }
            } else if (keyBytes == null) {
                length = (short) (((short[]) null)[keyB + offset] + keyA);
            } else {
                length = (byte) (keyBytes[keyB + offset] + keyA);
            }
        }
        // A length of zero or below skips the loop and returns an empty string.
        if (length > 0) {
            int step = stateA + 49;
            stateB = step % 128;
            int start;
            int skipStep;
            if (step % 2 == 0) {
                start = offset / length % 4 - keyB;
                if ((fromTable != 0 ? 68 : 94) != 68) {
                    skipStep = stateA + 51;
                    stateB = skipStep % 128;
                    int skipParity = skipStep % 2;
                } else {
                    extra = 1;
                }
            } else {
                // On an odd step, reading starts at offset + length - 2 + keyB; extra adds 1 only
                // on the table-length path.
                start = offset + length - 2 + keyB;
                if (fromTable == 0) {
                    skipStep = stateA + 51;
                    stateB = skipStep % 128;
                    int skipParity = skipStep % 2;
                } else {
                    extra = 1;
                }
            }
            int index = start + extra;
            char current = (char) (base + keyC);
            builder.append(current);
            // position starts at 1 because the first char is already appended.
            for (; position < length; position++) {
                if ((keyBytes != null ? 68 : 27) != 27) {
                    current += (byte) (keyBytes[index] + delta);
                    index--;
                } else {
                    current += (short) (((short[]) null)[index] + delta);
                    index--;
                }
                builder.append(current);
            }
        }
        return builder.toString();
    }

    @Override
    public final void onPoiFound(Location location, PoiModel model) {
        int step = stateB + 97;
        stateA = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int nullLength = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onPoiLost(Location location, PoiModel model) {
        int step = stateA + 73;
        stateB = step % 128;
        int parity = step % 2;
    }
}

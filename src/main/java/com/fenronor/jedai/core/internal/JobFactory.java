/*
 * Turns a job name into a new Job. findJob first narrows the name by its hashCode, then confirms
 * it with equals against one of three strings that decryptString builds from keyTable. The match
 * sets an index of 0, 1 or 2, and the switch maps that index to a SyncJob or ConditionalJob
 * sharing the injected LocationController, or to a ConditionJob reading the PoiSource. A name that
 * matches none of the three falls to the default branch and gets null.
 */
package com.fenronor.jedai.core.internal;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.fenronor.jedai.core.scheduler.Job;

import javax.inject.Inject;

public final class JobFactory implements JobFinder {
    private static int stateCounter;
    private LocationController scheduler;
    private static long key = 2391763329640052291L;
    private final PoiSource poiSource;
    private static char[] keyTable = {};
    private static int stateIndex = 1;

    @Inject
    JobFactory(LocationController scheduler, PoiSource poiSource) {
        this.scheduler = scheduler;
        this.poiSource = poiSource;
    }

    @Override
    @Nullable
    public final Job findJob(@NonNull String jobName) {
        // -1 means no match; it reaches the default case and returns null.
        int jobIndex = -1;
        // The hash test skips building strings for names that cannot match, but equals is still
        // needed because different strings can share a hash.
        int hashCode = jobName.hashCode();
        if (hashCode != -1859049732) {
            if (hashCode != -649755003) {
                // This candidate is the 13 chars at keyTable offset 0 with a zero mask.
                if (hashCode == -154884861 && (jobName.equals(decryptString(0, 13, '\0').intern()) ? 1 : 0) == 1) {
                    jobIndex = 0;
                }
            } else if (jobName.equals(decryptString(23, 12, '\uaaa7').intern())) {
                jobIndex = 2;
            }
        } else if ((jobName.equals(decryptString(13, 10, '\0').intern()) ? 3 : 66) != 66) {
            // The ternary gives 3 on a match and 66 otherwise, so this block runs only for the
            // 10-char string at offset 13.
            int step = stateIndex + 83;
            stateCounter = step % 128;
            int parity = step % 2;
            int nextStep = stateIndex + 11;
            stateCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            jobIndex = 1;
        }
        // Each call returns a fresh instance, so callers never share a Job object.
        switch (jobIndex) {
            case 0:
                {
                    SyncJob syncJob = new SyncJob(this.scheduler);
                    int step = stateCounter + 3;
                    stateIndex = step % 128;
                    int parity = step % 2;
                    return syncJob;
                }
            case 1:
                return new ConditionalJob(this.scheduler);
            case 2:
                return new ConditionJob(this.poiSource);
            default:
                return null;
        }
    }

    /**
     * Each output char is keyTable[offset + index] XOR index*key XOR mask, with the result cut to
     * char. At index 0 the key term is 0, so only the table entry and the mask remain. The three
     * calls read slices 0–12, 13–22 and 23–34, so keyTable needs at least 35 entries.
     */
    private static String decryptString(int offset, int length, char mask) {
        int step = stateCounter + 101;
        stateIndex = step % 128;
        int parity = step % 2;
        char[] chars = new char[length];
        for (int index = 0; (index < length ? 0 : 1) != 1; index++) {
            int loopStep = stateCounter + 101;
            stateIndex = loopStep % 128;
            int loopParity = loopStep % 2;
            // The cast keeps only the low 16 bits of the long XOR result.
            chars[index] = (char) (int) (keyTable[offset + index] ^ index * key ^ mask);
        }
        String result = new String(chars);
        int endStep = stateCounter + 13;
        stateIndex = endStep % 128;
        if ((endStep % 2 == 0 ? 17 : 27) != 27) {
            try {
                ((JobFactory) null).superHashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

/*
 * Performs the same wake-up as the alarm receiver when JobScheduler starts the job: onStartJob
 * posts an initialize task and then a settings-refresh task to the JedAIApiWrapperThreadSafe
 * handler and reports the job finished at once. Before that it unpacks a char array against a
 * four-word state advanced by CharMixer.
 */
package com.fenronor.jedai.core.watchdog;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.support.annotation.RequiresApi;

import com.fenronor.jedai.core.api.JedAIApiWrapperThreadSafe;
import com.fenronor.jedai.core.api.JedAIApiWrapperThreadSafe.InitializeRunnable;
import com.fenronor.jedai.core.api.JedAIApiWrapperThreadSafe.RefreshSettingsRunnable;
import com.fenronor.jedai.core.internal.CharMixer;
import com.fenronor.jedai.core.internal.LoggerFactory;

/**
 * JobService and JobScheduler exist from API level 21 onward.
 */
@RequiresApi(value=21)
public class WatchdogJobService
extends JobService {
    /**
     * XORed into every char unpacked in onStartJob; after the cast to char only its low 16 bits
     * count.
     */
    private static long decodeKey;
    private static int flowState;
    private static int flowCounter;

    static {
        flowCounter = 1;
        decodeKey = -2892901616024584716L;
        String string = WatchdogJobService.class.getName();
        if (LoggerFactory.instance == null) {
            LoggerFactory.instance = new LoggerFactory();
            int n = flowState + 17;
            flowCounter = n % 128;
        }
        LoggerFactory.instance.getOrCreate(string);
        int n = flowCounter + 43;
        flowState = n % 128;
        if (n % 2 != 0) {
            // deliberately fails with a NullPointerException on this path
            Object[] nothing = null;
            int length = nothing.length;
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        int n = flowCounter + 7;
        flowState = n % 128;
        char[] encoded = "".toCharArray();
        char[] stateSeed = "".toCharArray();
        char[] maskSeed = "".toCharArray();
        // Cloning lets CharMixer.mix change the working state without altering the seed arrays.
        char[] mixState = stateSeed.clone();
        char[] mixMask = maskSeed.clone();
        mixState[0] ^= 0xef2e;
        mixMask[2] = mixMask[2];
        int length = encoded.length;
        char[] decoded = new char[length];
        // Each step advances the state, then XORs the char with the word at (i + 3) % 4, so i = 0
        // uses mixState[3] and i = 1 uses mixState[0].
        for (int i = 0; i < length; i++) {
            n = flowState + 63;
            flowCounter = n % 128;
            CharMixer.mix(mixState, mixMask, i);
            decoded[i] = (char) (encoded[i] ^ mixState[(i + 3) % 4] ^ decodeKey);
        }
        JedAIApiWrapperThreadSafe jedAIApiWrapperThreadSafe = JedAIApiWrapperThreadSafe.getInstance(this.getApplicationContext());
        jedAIApiWrapperThreadSafe.handler.post(new InitializeRunnable(jedAIApiWrapperThreadSafe));
        JedAIApiWrapperThreadSafe jedAIApiWrapperThreadSafe2 = JedAIApiWrapperThreadSafe.getInstance(this.getApplicationContext());
        jedAIApiWrapperThreadSafe2.handler.post(new RefreshSettingsRunnable(jedAIApiWrapperThreadSafe2));
        n = flowState + 13;
        flowCounter = n % 128;
        // Returning false tells JobScheduler the job is complete; the posted tasks run outside the
        // job.
        if (n % 2 != 0) return false;
        // deliberately fails with a NullPointerException on this path
        WatchdogJobService nothing = null;
        nothing.hashCode();
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        int n = flowCounter + 115;
        flowState = n % 128;
        n = flowState + 43;
        flowCounter = n % 128;
        // Returning false asks JobScheduler not to reschedule the stopped job.
        if (n % 2 != 0) return false;
        // deliberately fails with a NullPointerException on this path
        Object[] nothing = null;
        int length = nothing.length;
        return false;
    }
}

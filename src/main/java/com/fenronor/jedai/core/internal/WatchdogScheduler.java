package com.fenronor.jedai.core.internal;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.fenronor.jedai.core.watchdog.AlarmReceiver;
import com.fenronor.jedai.core.watchdog.WatchdogJobService;

import java.io.UnsupportedEncodingException;

import javax.inject.Inject;

/**
 * Schedules the watchdog with a repeating alarm and, from API 21 on, also with a periodic job.
 */
public final class WatchdogScheduler implements Scheduler {

    // Character table used by decode(); empty here.
    private static char[] charTable = new char[]{};

    private final long periodMillis = 3600000L;
    private final AlarmHelper alarmHelper;
    private final Context context;
    private final SettingsStore settingsStore;

    /**
     * Creates a scheduler with the specified alarm helper.
     *
     * @param alarmHelper The {@link AlarmHelper} to use.
     * @param context the context.
     */
    @Inject public WatchdogScheduler(AlarmHelper alarmHelper, Context context, SettingsStore settingsStore) {
        this.alarmHelper = alarmHelper;
        this.context = context;
        this.settingsStore = settingsStore;
    }

    @Override
    public void start() {
        AlarmHelper helper = alarmHelper;
        String action = decode(true, new int[]{}, "").intern();
        Intent intent = new Intent(helper.context, AlarmReceiver.class);
        intent.setAction(action);
        intent.putExtra(AlarmHelper.decodeString(10, 14, 105, false, "").intern(), 7);
        boolean alreadyScheduled =
                PendingIntent.getBroadcast(helper.context, 7, intent, PendingIntent.FLAG_NO_CREATE) != null;
        AlarmHelper.decodeString(71, 96, 120, true, "").intern();
        if (!alreadyScheduled) {
            PendingIntent broadcast =
                    PendingIntent.getBroadcast(helper.context, 7, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            if (broadcast != null) {
                // Repeat every minute.
                helper.alarmManager.setRepeating(AlarmManager.RTC,
                        System.currentTimeMillis() + 60000L, 60000L, broadcast);
            } else {
                AlarmHelper.decodeString(56, 68, 123, true, "").intern();
            }
        }
        decode(false, new int[]{}, "").intern();
        if (Build.VERSION.SDK_INT >= 21) {
            JobScheduler scheduler =
                    (JobScheduler) context.getSystemService(decode(true, new int[]{}, "").intern());
            for (JobInfo info : scheduler.getAllPendingJobs()) {
                if (info.getId() == 4626) return;
            }
            try {
                int result =
                        scheduler.schedule(
                                new JobInfo.Builder(4626,
                                        new ComponentName(context, WatchdogJobService.class)).
                                        setPeriodic(periodMillis).
                                        build());
                if (result == JobScheduler.RESULT_FAILURE) {
                    decode(false, new int[]{}, "").intern();
                }
            } catch (Throwable tr) {
                decode(true, new int[]{}, "").intern();
            }
        }
    }

    @Override
    public void stop() {
        AlarmHelper helper = alarmHelper;
        String action = decode(true, new int[]{}, "").intern();
        Intent intent = new Intent(helper.context, AlarmReceiver.class);
        intent.setAction(action);
        PendingIntent broadcast =
                PendingIntent.getBroadcast(helper.context, 7, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        if (broadcast != null) {
            helper.alarmManager.cancel(broadcast);
            broadcast.cancel();
        } else {
            AlarmHelper.decodeString(56, 68, 123, true, "").intern();
        }
        decode(false, new int[]{}, "").intern();
        if (Build.VERSION.SDK_INT >= 21) {
            ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancel(4626);
        }
    }

    /**
     * Decodes a hidden string from the character table.
     * params holds the start index, length, value to subtract and rotation.
     */
    private static String decode(boolean reverse, int[] params, String flags) {
        byte[] flagBytes;
        try {
            flagBytes = flags.getBytes("");
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        int start = params[0];
        int length = params[1];
        int subtract = params[2];
        int rotation = params[3];
        char[] source = new char[length];
        System.arraycopy(charTable, start, source, 0, length);
        char[] decoded;
        if (flagBytes != null) {
            decoded = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
                if (flagBytes[i] == 1) {
                    decoded[i] = (char) ((source[i] << 1) + 1 - previous);
                } else {
                    decoded[i] = (char) ((source[i] << 1) - previous);
                }
                previous = decoded[i];
            }
        } else {
            decoded = source;
        }
        if (rotation > 0) {
            char[] temp = new char[length];
            System.arraycopy(decoded, 0, temp, 0, length);
            int split = length - rotation;
            System.arraycopy(temp, 0, decoded, split, rotation);
            System.arraycopy(temp, rotation, decoded, 0, split);
        }
        char[] result;
        if (reverse) {
            result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = decoded[length - i - 1];
            }
        } else {
            result = decoded;
        }
        if (subtract > 0) {
            for (int i = 0; i < length; i++) {
                result[i] -= subtract;
            }
        }
        return new String(result);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

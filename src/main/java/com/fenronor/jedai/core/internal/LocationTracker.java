/*
 * Decides whether the user is moving from location fixes of two providers, step-counter events and
 * Bluetooth device classes, and reports through a FixCallback. onLocationPair runs at most once
 * per 30 s unless forceReport is set. Each pass first ends the current episode through
 * flushAndReset if enough steps were counted, then files the fixes. A fix that shows plausible
 * travel speed triggers report(). report() latches isReporting and sends the status once per
 * episode. The fix lists, ratio, level, maxLevel and isReporting are shared by all of these steps
 * and are cleared only in flushAndReset.
 */
package com.fenronor.jedai.core.internal;

import android.bluetooth.BluetoothClass;
import android.hardware.SensorEvent;
import android.location.Location;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Analyzes location pairs and step counter events in order to determine whether
 * the user is moving.
 */
@Singleton
public final class LocationTracker implements SensorLocationListener {

    private final Clock clock;
    /**
     * One-shot bypass of the 30 s rate limit in onLocationPair, set by setPaused(true) and
     * onAccuracy.
     */
    private boolean forceReport = false;
    private long lastReportTime = 0;
    /**
     * recordFix ignores fixes whose time is not after this value, so fixes from before the last
     * flush are never reused.
     */
    private long lastResetTime = 0;
    /**
     * Steps counted since the last onLocationPair pass, summed from deltas of the cumulative
     * sensor value.
     */
    private int stepCount = 0;
    /**
     * -1 means no baseline reading has been seen yet.
     */
    private int lastStepValue = -1;
    private int level = 0;
    private int maxLevel = 0;
    /**
     * Share of the best pair's distance left after subtracting twice the larger accuracy, set in
     * evaluateSpeed and read by updateMaxLevel.
     */
    private float ratio = 0;
    private boolean isReporting = false;
    private boolean highAccuracy = false;
    private double distanceSum = 0;
    private double avgSpeed = 0;
    private long timeSum = 0;

    private boolean motionEnabled = true;
    private long elapsedTime = 0;
    private boolean screenOn = false;

    private boolean moving = false;
    private boolean stopped = false;
    private boolean started = false;
    private boolean pendingReport = false;
    private boolean reportRequested = false;

    private Location lastLocation = null;
    private Location bestFix = null;
    private Location reportLocation = null;

    private long reportTime = 0;

    private List<Location> primaryFixes;
    private List<Location> secondaryFixes;

    private FixCallback callback;

    @Inject
    LocationTracker(Clock clock) {
        this.clock = clock;
        this.primaryFixes = new ArrayList<>();
        this.secondaryFixes = new ArrayList<>();
    }

    @Override
    public void setCallback(FixCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setPaused(boolean paused) {
        // Without a callback nothing changes, because report() would have nowhere to deliver.
        if (callback == null) {
            return;
        }
        reportRequested = highAccuracy = paused;
        pendingReport = !paused;
        if (paused) {
            forceReport = true;
            // Paused forces an immediate pass with no fixes, so the pending reportRequested
            // triggers report() right away.
            onLocationPair(null, null);
        }
    }

    @Override
    public void onLocationPair(Location mainFix, Location secondaryFix) {
        long time = clock.getTimestamp();
        // Example: a last pass at 100000 and a current time of 125000 differ by only 25000, so the
        // pass is skipped unless forced.
        if ((time - lastReportTime > 30000L) || forceReport) {
            lastReportTime = time;
            forceReport = false;

            int threshold = highAccuracy ? 30 : 20;

            // flush while reporting once the step count exceeds the threshold
            if ((isReporting) && (stepCount > threshold)) {
                // flushAndReset clears isReporting and stepCount, so the next check cannot flush a
                // second time in the same pass.
                flushAndReset();
            }

            // flush while not reporting once the step count exceeds 20
            if ((!isReporting) && (stepCount > 20)) {
                flushAndReset();
            }

            // Steps are only meaningful per interval, so they are dropped after every pass whether
            // or not a flush happened.
            stepCount = 0;

            recordFix(mainFix);
            recordFix(secondaryFix);

            if (reportRequested) {
                reportRequested = false;
                report();
            }

            // started is set only by onAccuracy, so this reports on the pass that onAccuracy
            // forces.
            if (started) {
                if (moving) {
                    report();
                }
            }

            // These flags are one-shot and hold only until the next pass that is not rate-limited.
            started = stopped = pendingReport = false;
        }
    }

    private void recordFix(Location fix) {
        // A fix matches at most one of the two provider names. Fixes from the offset-400 provider
        // feed bestFix and secondaryFixes, and fixes from the offset-403 provider feed
        // lastLocation and primaryFixes.
        if (fix != null && fix.getProvider().equals(decryptString(400, 3).intern()) && fix.getTime() > lastResetTime &&
                acceptFix(fix, secondaryFixes)) {
            bestFix = fix;
            // acceptFix has already replaced the list field, so this reads the new list, which
            // includes the fix.
            evaluateSpeed(secondaryFixes);
        }
        if (fix != null && fix.getProvider().equals(decryptString(403, 7).intern()) && fix.getTime() > lastResetTime &&
                acceptFix(fix, primaryFixes)) {
            lastLocation = fix;
            evaluateSpeed(primaryFixes);
        }
    }

    private void evaluateSpeed(List<Location> fixes) {
        boolean report = false;

        float maxSpeed = 0;
        if (fixes.size() > 1) {
            Location last = fixes.get(fixes.size() - 1);
            // Compares the newest fix with every older fix in the list and keeps the highest speed
            // in m/s, because the times are in milliseconds.
            for(int i = 0; i < fixes.size()-1; i++) {
                Location current = fixes.get(i);
                // Outside an episode, both accuracy radii are subtracted so that only movement
                // beyond the position uncertainty counts.
                float distance = isReporting ? last.distanceTo(current) :
                        last.distanceTo(current) - last.getAccuracy() - current.getAccuracy();
                long time = last.getTime() - current.getTime();
                float speed = 0;
                if (time > 0 && distance > 0) {
                    speed = distance * 1000 / time;
                    if (speed > maxSpeed && speed > 0) {
                        maxSpeed = speed;
                        float biggestAccuracy = Math.max(last.getAccuracy(), current.getAccuracy());
                        if (last.getAccuracy() > 150 || current.getAccuracy() > 150) {
                            ratio = 0.65f;
                        } else {
                            // ratio is updated only for the pair that sets a new maximum, and it
                            // keeps its old value when no pair qualifies.
                            ratio = (last.distanceTo(current) - 2 * biggestAccuracy) / last.distanceTo(current);
                        }
                    }
                }
            }

            // Example: fixes 500 m apart with accuracies 20 and 30, taken 60000 ms apart, outside
            // an episode, give a distance of 450, a speed of 7.5 and a ratio of 0.88. If the
            // newest fix is from the offset-403 provider, 7.5 is above 3 but 0.88 is below 0.9, so
            // no report is made.
            float minSpeed = last.getProvider().equals(decryptString(400, 3).intern()) ? 7f : 3f;
            float ratioThreshold = last.getProvider().equals(decryptString(403, 7).intern()) && !isReporting ? 0.9f : 0.65f;

            if (maxSpeed > minSpeed && maxSpeed < 35f && ratio >= ratioThreshold) {
                report = true;
            }
        }

        if (report) {
            report();
        }
    }

    /**
     * Adds a location to the list only if all validation rules are satisfied.
     *
     * @return Location is valid or invalid
     */
    private boolean acceptFix(Location fix, List<Location> source) {
        // On success, the list for the fix's provider is replaced by a new one, and source itself
        // is never modified.
        long currentTime = fix.getTime();
        List<Location> temp = new ArrayList<Location>();
        if (source.size() > 0) {
            Location lastFix = source.get(source.size() - 1);

            // avoid identical location pair
            if (lastFix.getTime() == fix.getTime() && lastFix.getLatitude() == fix.getLatitude() && lastFix.getLongitude() == fix.getLongitude() &&
                    lastFix.getAccuracy() == fix.getAccuracy()) {
                return false;
            }

            // Fixes older than the latest entry are rejected, so each list stays ordered by time.
            if (fix.getTime() - lastFix.getTime() < 0) {
                return false;
            }

            float distance = fix.distanceTo(lastFix);

            // reject a less accurate fix lying within its own accuracy radius but more than 15 m away
            if (fix.hasAccuracy() && distance < fix.getAccuracy() && fix.getAccuracy() > lastFix.getAccuracy() && distance > 15) {
                return false;
            }
        }

        // require an accuracy
        if (!fix.hasAccuracy()) {
            return false;
        }

        // avoid future locations
        if (fix.getTime() > clock.getTimestamp() + 3000) {
            return false;
        }

        // keep only the fixes of the last 20 minutes
        for (int i = 0; i < source.size(); i++) {
            Location location = source.get(i);
            // Integer division truncates, so an entry 1200.9 s older than the new fix is still
            // kept. Age is measured against the fix time, not against the clock.
            boolean add = ((currentTime - location.getTime()) / 1000L) <= 1200;
            if (add) {
                temp.add(location);
            }
        }
        temp.add(fix);

        String provider = fix.getProvider();
        if (provider.equals(decryptString(400, 3).intern())) {
            secondaryFixes = temp;
        } else if (provider.equals(decryptString(403, 7).intern())) {
            primaryFixes = temp;
        }

        return true;
    }

    @Override
    public void onSensorEvent(SensorEvent event) {
        // values[0] is treated as a cumulative count. Example: readings of 1000 then 1012 add 12
        // steps.
        int count = (int) event.values[0];
        if (lastStepValue < 0) {
            lastStepValue = count;
        } else {
            stepCount += count - lastStepValue;
            lastStepValue = count;
        }
    }

    @Override
    public void setSensing(boolean enabled) {
        this.motionEnabled = enabled;
    }

    @Override
    public void setActive(boolean active) {
        this.screenOn = active;
    }

    @Override
    public void onAccuracy(int deviceClass) {
        switch (deviceClass) {
            // Only hands-free and car-audio classes mark movement, and they force an immediate
            // pass that reports because started is now true.
            case BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE:
            case BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO:
                moving = true;
                started = true;
                stopped = false;
                updateLevel();
                forceReport = true;
                onLocationPair(null, null);
                break;
            default:
        }
    }

    @Override
    public void start() {
        // With moving cleared, updateLevel computes 0 and never raises level. Its only effect here
        // is to clear avgSpeed.
        if (moving) {
            moving = false;
            started = false;
            stopped = true;
            updateLevel();
        }
    }

    @Override
    public void stop() {
        if (moving) {
            moving = false;
            started = false;
            stopped = true;
            updateLevel();
        }
    }

    private int updateLevel() {
        avgSpeed = 0;
        int returnLevel = 0;
        if (moving) {
            returnLevel = 2;
        }
        // level only rises between flushes, and the callback fires only during a reporting
        // episode.
        if (returnLevel > level) {
            level = returnLevel;
            if (isReporting) {
                callback.onFix(level, reportLocation, reportTime);
            }
        }
        return returnLevel;
    }

    private int updateMaxLevel() {
        int returnLevel = 2;
        if (!moving) {
            // When not moving, a ratio above 0.9 gives 2 and anything else gives 1. With
            // highAccuracy the bar drops to 0.65, so a ratio of 0.7 gives 2 instead of 1.
            returnLevel = ratio > 0.9f ? 2 : 1;
            if (highAccuracy && ratio > 0.65f) {
                returnLevel = 2;
            }
        }
        if (returnLevel > maxLevel) {
            maxLevel = returnLevel;
            if (isReporting) {
                callback.onFixWithCount(maxLevel, level, reportLocation, reportTime);
            }
        }
        return returnLevel;
    }

    /**
     * Resets properties used for determining movement.
     */
    private void flushAndReset() {
        Location reportFix;
        if (isReporting) {
            // Sends whichever of bestFix and lastLocation is newer, or the one that is present,
            // and ends the episode with onStart.
            reportFix = bestFix != null ? (lastLocation != null ? (lastLocation.getTime() > bestFix.getTime() ? lastLocation :
                    bestFix) : bestFix) : lastLocation;
            callback.onLocation(reportFix, clock.getTimestamp());
            callback.onStart();
            primaryFixes.clear();
            secondaryFixes.clear();
        } else {
            // Outside an episode, only the newest fix of each list is kept, so the next speed
            // check still has a starting point.
            if (secondaryFixes.size() > 0) {
                Location endFix = secondaryFixes.get(secondaryFixes.size() - 1);
                secondaryFixes.clear();
                secondaryFixes.add(endFix);
            } else {
                secondaryFixes.clear();
            }
            if (primaryFixes.size() > 0) {
                Location endFix = primaryFixes.get(primaryFixes.size() - 1);
                primaryFixes.clear();
                primaryFixes.add(endFix);
            } else {
                primaryFixes.clear();
            }
        }

        lastResetTime = clock.getTimestamp();
        isReporting = false;

        // maxLevel starts at 1, so updateMaxLevel calls back only when it computes 2.
        maxLevel = 1;
        level = 0;

        ratio = 0;

        distanceSum = 0;
        avgSpeed = 0;

        elapsedTime = 0;
        timeSum = 0;
        stepCount = 0;
        reportLocation = null;
        reportTime = 0;
    }

    private void report() {
        // Levels are updated first, so onFixWithStatus carries the current values.
        updateLevel();
        updateMaxLevel();

        // Only the first report of an episode picks reportLocation and calls onFixWithStatus and
        // onStop. Later reports only raise the levels.
        if (!isReporting) {
            reportLocation = (bestFix == null) ? lastLocation :
                    (lastLocation != null) ?
                            (lastLocation.getTime() > bestFix.getTime()) ? lastLocation :
                                    bestFix
                            : bestFix;
            reportTime = clock.getTimestamp();
            callback.onFixWithStatus(maxLevel, level, reportLocation, reportTime);
            callback.onStop();

            pendingReport = false;
        }

        stepCount = 0;
        isReporting = true;
    }

    private static final char[] data;
    private static final long key;

    static {
        try {
            key = -7442962180432486214L;
            data = new char[881];
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(data, 0, 881);
        } catch (Throwable
                throwable) {
            // Any failure while filling data is rethrown unchanged, so class initialization fails
            // with the original exception.
            throw rethrowUnchecked(throwable);
        }
    }

    private static String decryptString(int start, int length) {
        char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            // i * key is a long XORed with the widened char, and the cast keeps only the low 16
            // bits.
            chars[i] = (char) (data[start + i] ^ i * key);
            i++;
        }
        String temp = new String(chars);
        return temp;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is erased, so a checked exception propagates without a throws clause. The
        // RuntimeException return type lets callers write throw.
        throw (T) th;
    }
}

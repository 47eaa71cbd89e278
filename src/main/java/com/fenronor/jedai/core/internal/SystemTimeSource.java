/*
 * Clock backed by the system wall clock. It gives the current time in milliseconds since the epoch
 * and the default time zone's current offset from UTC.
 */
package com.fenronor.jedai.core.internal;

import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class SystemTimeSource implements Clock {
    @Inject
    public SystemTimeSource() {
    }

    @Override
    public final long getTimestamp() {
        return System.currentTimeMillis();
    }

    @Override
    public final int getTimezoneOffset() {
        // The offset is in milliseconds and includes daylight saving in force at that instant; for
        // example, UTC+2 gives 7200000. The clock is read separately from getTimestamp, so two
        // calls may land on either side of a daylight-saving change.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }
}

/*
 * Base for data records, giving every subclass a public long timeMillis field.
 */
package com.fenronor.jedai.core.internal;

public abstract class TimedData {
    public long timeMillis;
}

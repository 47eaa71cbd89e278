/*
 * Supplies the current timestamp and timezone offset through one injectable interface.
 */
package com.fenronor.jedai.core.internal;

public interface Clock {

  long getTimestamp();

  int getTimezoneOffset();
}

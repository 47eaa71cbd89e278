/*
 * Mutable sample of three float axis values, with an event timestamp and a system time.
 */
package com.fenronor.jedai.core.internal;

public final class MotionSample extends TimedData{
  public long eventTimestamp;
  public long systemTime;
  public float x;
  public float y;
  public float z;
}

package com.fenronor.jedai.core.internal;

public final class MotionSample extends TimedData{
  public long startTime;
  public long endTime;
  public float accuracy;
  public float offsetX;
  public float offsetY;
}

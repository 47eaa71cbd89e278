/*
 * Mutable pair of x and y float offsets, with timing inherited from TimedData.
 */
package com.fenronor.jedai.core.internal;

public final class PositionOffset extends TimedData {
  public float offsetX;
  public float offsetY;
}

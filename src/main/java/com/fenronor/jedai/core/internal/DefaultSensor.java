/*
 * Empty TimedData subclass that inherits all its behaviour from TimedData.
 */
package com.fenronor.jedai.core.internal;

public final class DefaultSensor extends TimedData {
}

/*
 * Declares a final TimedData subtype with no members of its own.
 */
package com.fenronor.jedai.core.internal;

public final class FallbackLocationSource extends TimedData {
}

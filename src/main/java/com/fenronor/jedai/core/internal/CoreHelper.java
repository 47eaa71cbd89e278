/*
 * Declares a final subclass of TimedData that adds no members of its own.
 */
package com.fenronor.jedai.core.internal;

public final class CoreHelper extends TimedData {
}

/*
 * Final concrete subtype of TimedData that adds no members.
 */
package com.fenronor.jedai.core.internal;

public final class DefaultServiceImpl extends TimedData {
}

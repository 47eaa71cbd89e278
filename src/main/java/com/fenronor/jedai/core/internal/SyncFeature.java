/*
 * Marker subtype of TimedData; all of its content is inherited.
 */
package com.fenronor.jedai.core.internal;

public final class SyncFeature extends TimedData {}

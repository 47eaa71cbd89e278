/*
 * Marker subtype of TimedData with no added state or behaviour.
 */
package com.fenronor.jedai.core.internal;

public final class StatusFeature extends TimedData {}

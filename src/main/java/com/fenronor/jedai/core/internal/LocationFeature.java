/*
 * Marker subtype of TimedData with no added fields or methods.
 */
package com.fenronor.jedai.core.internal;

public final class LocationFeature extends TimedData {}

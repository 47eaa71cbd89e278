/*
 * Marker subtype of TimedData that declares nothing of its own.
 */
package com.fenronor.jedai.core.internal;

public final class ServiceFeature extends TimedData {}

/*
 * Marker subtype of TimedData that adds no state or behaviour.
 */
package com.fenronor.jedai.core.internal;

public final class ApiFeature extends TimedData {}

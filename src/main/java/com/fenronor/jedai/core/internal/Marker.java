/*
 * Declares no members, so implementing it only tags a type.
 */
package com.fenronor.jedai.core.internal;

public interface Marker {
}

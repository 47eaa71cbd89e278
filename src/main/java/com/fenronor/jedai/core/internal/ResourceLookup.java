/*
 * Looks up a RequestProvider by a non-null name.
 */
package com.fenronor.jedai.core.internal;

import android.support.annotation.NonNull;

public interface ResourceLookup {
    RequestProvider find(@NonNull String name);
}

package com.fenronor.jedai.core.internal;

import android.support.annotation.NonNull;

public interface ResourceLookup {
    ConfigProvider find(@NonNull String name);
}

package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.poi.WorkMode;

public final class ModeState {
    final CachedLocation store;
    final WorkMode workMode;
    PoiSearchTask callback;
    final NamedCode policy;
    final LocationWindow source;

    public ModeState(LocationWindow source, CachedLocation store, NamedCode policy, WorkMode workMode) {
        this.source = source;
        this.store = store;
        this.policy = policy;
        this.workMode = workMode;
    }
}

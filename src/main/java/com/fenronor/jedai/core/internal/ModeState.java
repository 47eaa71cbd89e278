package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.poi.WorkMode;

public final class ModeState {
    final PoiStore store;
    final WorkMode workMode;
    LocationLookupTask lookupTask;
    final LookupPolicy policy;
    final LocationWindow source;

    public ModeState(LocationWindow source, PoiStore store, LookupPolicy policy, WorkMode workMode) {
        this.source = source;
        this.store = store;
        this.policy = policy;
        this.workMode = workMode;
    }
}

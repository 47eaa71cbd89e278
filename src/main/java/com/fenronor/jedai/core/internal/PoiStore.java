package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.fenronor.jedai.core.poi.PoiModel;

import java.util.ArrayList;
import java.util.List;

/**
 * POI cache of one work mode: the POI list (file prefsName + suffix), the centre of the last lookup
 * (preferences) and whether the cache has been read.
 */
final class PoiStore {
    static final AppLogger LOG;

    static {
        if (LoggerFactory.instance == null) {
            LoggerFactory.instance = new LoggerFactory();
        }
        LOG = LoggerFactory.instance.getOrCreate(PoiStore.class.getName());
    }

    final Context context;
    final String prefsName;
    final SharedPreferences preferences;
    List<PoiModel> pois = new ArrayList<>();
    Location lastLocation;
    boolean loaded;

    PoiStore(Context context, String name) {
        this.context = context;
        this.prefsName = name;
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    // The file suffix and preference keys of this class are hidden strings whose data is not in
    // this code, so none can be decoded.
    static String decode(String encoded) {
        throw new IllegalStateException("hidden string data is not available");
    }
}

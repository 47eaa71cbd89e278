// Stand-in for Fabric (crash reporting and analytics host; its repository is gone): it keeps the kits it is
// started with and logs them, sends nothing anywhere. Repeated calls add the new kits to the same instance.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Fabric {
    private static Fabric instance;
    private final Map<Class<?>, Kit> kits = new LinkedHashMap<>();

    public static synchronized Fabric with(Context context, Kit... newKits) {
        if (instance == null) {
            instance = new Fabric();
        }
        for (Kit kit : newKits) {
            if (!instance.kits.containsKey(kit.getClass())) {
                instance.kits.put(kit.getClass(), kit);
                Log.i("Fabric", "started " + kit.getIdentifier());
            }
        }
        return instance;
    }
}

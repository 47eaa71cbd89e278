// Stand-in for Fabric's kit base class (Fabric's own repository is gone): a kit only reports its name.
package io.fabric.sdk.android;

public abstract class Kit {
    public String getIdentifier() {
        return getClass().getName();
    }
}

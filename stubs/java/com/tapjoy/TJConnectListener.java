// STAND-IN for the Tapjoy SDK's connect listener, which no registry serves.
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}

// STAND-IN for the Tapjoy SDK's request error, which no registry serves.
package com.tapjoy;

public final class TJError {
    public final String message;

    public TJError(String message) {
        this.message = message;
    }
}

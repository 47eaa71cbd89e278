// STAND-IN for the Tapjoy SDK's action request (a reward or purchase the content asks the app to grant),
// which no registry serves. It records whether the app completed it.
package com.tapjoy;

public final class TJActionRequest {
    private boolean completed = false;

    TJActionRequest() {
    }

    public void completed() {
        completed = true;
    }

    public boolean isCompleted() {
        return completed;
    }
}

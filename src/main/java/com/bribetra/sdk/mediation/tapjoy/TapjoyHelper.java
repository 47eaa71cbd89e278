package com.bribetra.sdk.mediation.tapjoy;

import com.bribetra.sdk.mediation.AdInstance;
import com.bribetra.sdk.mediation.MediationAdContext;
import com.bribetra.sdk.mediation.MediationError;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;

/**
 * Hands one instance's Tapjoy request results to its ad context: content ready is loaded; a request
 * that succeeds with no content is a no-fill; a failed request carries Tapjoy's message.
 */
final class TapjoyHelper {

    private final AdInstance instance;
    MediationAdContext adContext = null;

    TapjoyHelper(AdInstance instance) {
        this.instance = instance;
    }

    void onRequestSuccess(TJPlacement placement) {
        if (!placement.isContentAvailable()) {
            fail(MediationError.ErrorCode.NO_FILL, "No Tapjoy content for this placement");
        }
    }

    void onRequestFailure(TJError error) {
        fail(MediationError.ErrorCode.UNKNOWN, error.message);
    }

    void onContentReady() {
        if (adContext != null) {
            adContext.onAdLoaded();
        }
    }

    private void fail(MediationError.ErrorCode code, String message) {
        if (adContext != null) {
            adContext.onAdFailed(new MediationError(instance, code, message));
        }
    }
}

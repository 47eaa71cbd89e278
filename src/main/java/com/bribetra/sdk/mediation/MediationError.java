package com.bribetra.sdk.mediation;

/** An error of one ad instance: its code and the network's message. */
public final class MediationError {

    public enum ErrorCode {
        UNKNOWN,
        NO_FILL
    }

    public final AdInstance instance;
    public final ErrorCode code;
    public final String message;

    public MediationError(AdInstance instance, ErrorCode code, String message) {
        this.instance = instance;
        this.code = code;
        this.message = message;
    }
}

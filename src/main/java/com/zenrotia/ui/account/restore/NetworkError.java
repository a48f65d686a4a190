/*
 * Network failure detail made of a failure kind plus an optional reason text and HTTP status; the
 * shorter constructors leave the reason empty and the status at 0.
 */
package com.zenrotia.ui.account.restore;

public class NetworkError extends BaseError<NetworkError.Type> {

    public enum Type {
        BAD_REQUEST,
        UNAUTHORIZED,
        INTERNAL_SERVER_ERROR,
        FORBIDDEN,
        NOT_FOUND,
        SERVICE_UNAVAILABLE,
        NO_CREDENTIALS,
        NO_PUSH_TOKEN,
        NO_CONNECTION,
        NO_RESULT,
        PRECONDITION_FAILED
    }

    /**
     * Empty rather than null when a constructor without a reason is used.
     */
    private String mReason = "";
    private int mHttpCode;

    public NetworkError(Type error) {
        super(error);
    }

    public NetworkError(Type error, String reason) {
        super(error);
        mReason = reason;
    }

    public NetworkError(NetworkError.Type error, String reason, int httpCode) {
        super(error);
        mReason = reason;
        mHttpCode = httpCode;
    }

    public int getHttpCode() {
        return mHttpCode;
    }

    public String getReason() {
        return mReason;
    }
}

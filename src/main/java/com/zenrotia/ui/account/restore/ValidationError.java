/*
 * Validation failure detail naming which input check failed, with an optional reason text that
 * stays empty unless the two-argument constructor sets it.
 */
package com.zenrotia.ui.account.restore;

public class ValidationError extends BaseError<ValidationError.Type> {

    public enum Type {
        INVALID_LOGIN,
        EMPTY_LOGIN,
        EMPTY_EMAIL,
        EMPTY_PHONE,
        INVALID_EMAIL,
        INVALID_PHONE_LENGTH,
        INVALID_PHONE_CODE;
    }

    /**
     * Public, so it can also be read or reassigned directly without going through getReason.
     */
    public String mReason = "";

    public ValidationError(Type error) {
        super(error);
    }

    public ValidationError(Type error, String reason) {
        super(error);
        mReason = reason;
    }

    public String getReason() {
        return mReason;
    }

}

/*
 * Unchecked exception carrying an ErrorType, which ErrorType.getType returns directly instead of
 * classifying the exception.
 */
package com.zenrotia.ui.account.restore;

public abstract class BaseException extends RuntimeException {

    private final ErrorType mErrorType;

    public BaseException(ErrorType errorType) {
        mErrorType = errorType;
    }

    public ErrorType getErrorType() {
        return mErrorType;
    }
}

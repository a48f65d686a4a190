/*
 * Typed holder for a single error value, which each subclass fixes to an enum or a Throwable.
 */
package com.zenrotia.ui.account.restore;

public abstract class BaseError<T> {

    private final T mError;

    public BaseError(T error) {
        mError = error;
    }

    public T getError() {
        return mError;
    }
}

/*
 * Wraps an arbitrary Throwable as the error value for the DEFAULT category.
 */
package com.zenrotia.ui.account.restore;

public class DefaultError extends BaseError<Throwable> {

    public DefaultError(Throwable error) {
        super(error);
    }
}

/*
 * Sorts failures into four categories and keeps the detailed error object with the category.
 * getType maps a Throwable to a category, and the is… checks test it. The typed getters cast the
 * stored error to the matching subclass and throw IllegalStateException when asked for a category
 * this instance does not have.
 */
package com.zenrotia.ui.account.restore;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ErrorType {

    public enum Type {
        NETWORK,
        STORAGE,
        VALIDATION,
        DEFAULT
    }

    private final Type mType;
    private final BaseError mError;

    public ErrorType(Type type, BaseError error) {
        // A timeout or unknown host wrapped in the error overrides the given type. For example, a
        // DefaultError holding a SocketTimeoutException becomes NETWORK even when DEFAULT is
        // passed. ConnectException is not part of this check.
        mType = error.getError() instanceof SocketTimeoutException
                || error.getError() instanceof UnknownHostException
                ? ErrorType.Type.NETWORK : type;
        mError = error;
    }

    public static ErrorType getType(Throwable throwable) {
        // An exception that already carries an ErrorType keeps it. The three socket failures
        // become NETWORK with NO_CONNECTION and drop the original exception. Anything else becomes
        // DEFAULT wrapping the throwable.
        if (throwable instanceof BaseException) {
            return ((BaseException) throwable).getErrorType();
        } else if (throwable instanceof SocketTimeoutException
                || throwable instanceof ConnectException
                || throwable instanceof UnknownHostException) {
            return new ErrorType(ErrorType.Type.NETWORK,
                    new NetworkError(NetworkError.Type.NO_CONNECTION));
        }
        return new ErrorType(ErrorType.Type.DEFAULT, new DefaultError(throwable));
    }

    public boolean isNetworkError() {
        return mType == Type.NETWORK;
    }

    public boolean isStorageError() {
        return mType == Type.STORAGE;
    }

    public boolean isValidationError() {
        return mType == Type.VALIDATION;
    }

    public boolean isDefaultError() {
        return mType == Type.DEFAULT;
    }

    public NetworkError.Type getNetworkError() {
        if (!isNetworkError()) {
            throw new IllegalStateException("Is not network error");
        }
        return ((NetworkError) mError).getError();
    }

    /**
     * A NO_CONNECTION error built by getType uses the one-argument NetworkError constructor, which
     * sets no code, so this returns 0.
     */
    public int getHttpCode() {
        if (!isNetworkError()) {
            throw new IllegalStateException("Is not network error");
        }
        return ((NetworkError) mError).getHttpCode();
    }

    public String getNetworkReason() {
        if (!isNetworkError()) {
            throw new IllegalStateException("Is not network error");
        }
        return ((NetworkError) mError).getReason();
    }

    public ValidationError.Type getValidationError() {
        if (!isValidationError()) {
            throw new IllegalStateException("Is not validation error");
        }
        return ((ValidationError) mError).getError();
    }

    public StorageError.Type getStorageError() {
        if (!isStorageError()) {
            throw new IllegalStateException("Is not storage error");
        }
        return ((StorageError) mError).getError();
    }
}

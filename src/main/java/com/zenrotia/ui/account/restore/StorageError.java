/*
 * Storage failure detail whose only kind is NOT_EXIST, used for the STORAGE category.
 */
package com.zenrotia.ui.account.restore;

public class StorageError extends BaseError<StorageError.Type> {

    public enum Type {
        NOT_EXIST
    }

    public StorageError(Type error) {
        super(error);
    }
}

/*
 * Carries only the outcome flag of the payment form and cannot change after construction.
 */
package com.zenrotia.ui.payWay.models;

/**
 * Otto event posted when the web payment form reports success.
 */
public class ActionModel {

    private final boolean success;

    public ActionModel(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}

/*
 * Immutable result carried on the bus: true when the action finished successfully.
 */
package com.zenrotia.ui.account.register.model.vo;

/**
 * Bus event telling the screens that an action, such as a payment in the web view, has finished.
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

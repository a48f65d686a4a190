/*
 * Holds the fields Gson fills on every account reply. Subclasses such as the password response add
 * their own keys on top.
 */
package com.zenrotia.ui.account.models;

import com.google.gson.annotations.SerializedName;

/**
 * Common part of the account answers: whether the request succeeded and, if not, why.
 */
public class BaseResponse {

    /**
     * A reply without this key leaves it false. A reply without a reason leaves reason null.
     */
    @SerializedName("success")
    public boolean success;

    @SerializedName("reason")
    private String reason;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}

/*
 * Wraps the server's flag, message and payload; result starts as an empty PowerPrefixModel, so a
 * newly constructed response returns a non-null result.
 */
package com.zenrotia.ui.payWay.models;

/**
 * Answer to the proof-of-work prefix request: the prefix and its difficulty in result.
 */
public class PowerPrefixResponse {

    private boolean success;

    private String message;

    private PowerPrefixModel result = new PowerPrefixModel();

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public PowerPrefixModel getResult() {
        return result;
    }
}

/*
 * Carries a sign-in failure to observers. It is built either by the constructors or by Gson from a
 * server error body, whose JSON keys fill the fields with the same names.
 */
package com.zenrotia.ui.account.signin.model.dto;

public class ErrorSignIn {

    String explanation;
    String error;
    boolean success;
    String reason;
    int code;

    public ErrorSignIn(boolean success, String reason) {
        this.success = success;
        this.reason = reason;
    }

    public ErrorSignIn(String explanation, String error) {
        this.explanation = explanation;
        this.error = error;
    }

    public ErrorSignIn(String explanation, String error, int code) {
        this.explanation = explanation;
        this.error = error;
        this.code = code;
    }

    /**
     * The private no-argument constructor gives Gson an instance to fill by field name; fields
     * missing from the JSON stay null, false or 0.
     */
    private ErrorSignIn() {
    }

    public String getExplanation() {
        return explanation;
    }

    public String getError() {
        return error;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getReason() {
        return reason;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}

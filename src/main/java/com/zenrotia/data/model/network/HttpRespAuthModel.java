/*
 * Carries the outcome of a network call: an error flag and message fixed at construction, plus an
 * optional numeric code and form errors. NetworkErrorHandler builds it through whichever
 * constructor matches the details it has.
 */
package com.zenrotia.data.model.network;

import com.zenrotia.data.model.network.orders.SaveFormErrorsModel;

public class HttpRespAuthModel {

    private final boolean error;
    private final String message;
    /**
     * Stays 0 when a constructor without a code is used; form_errors likewise stays null when it
     * is omitted.
     */
    private int code;
    private SaveFormErrorsModel form_errors;

    public HttpRespAuthModel(boolean error, String message, SaveFormErrorsModel form_errors) {
        this.error = error;
        this.message = message;
        this.form_errors = form_errors;
    }

    public HttpRespAuthModel(boolean error, String message) {
        this.error = error;
        this.message = message;
    }

    public HttpRespAuthModel(boolean error, String message, int code) {
        this.error = error;
        this.message = message;
        this.code = code;
    }

    public HttpRespAuthModel(boolean error, String message, SaveFormErrorsModel form_errors, int code) {
        this.error = error;
        this.message = message;
        this.code = code;
        this.form_errors = form_errors;
    }

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return this.code;
    }

    public SaveFormErrorsModel getForm_errors() {
        return form_errors;
    }

    public void setForm_errors(SaveFormErrorsModel form_errors) {
        this.form_errors = form_errors;
    }
}

/*
 * Wraps a finance-phone reply: a status, a message, a string-to-string errors map and a
 * FinancePhoneModel result. Nothing in the class assigns these fields, so each stays null unless
 * something outside fills it.
 */
package com.zenrotia.ui.payWay.models;

import java.util.HashMap;

public class FinancePhoneResponse {

    public String getMessage() {
        return message;
    }

    public HashMap<String, String> getErrors() {
        return errors;
    }

    public String getStatus() {
        return status;
    }

    public FinancePhoneModel getResult() {
        return result;
    }

    private String message;

    private FinancePhoneModel result;
    private String status;
    private HashMap<String, String> errors;
}

/*
 * Wraps a card-adding reply: a status, a message, a string-to-string errors map and an
 * AddPaymentCardModel result. Nothing in the class assigns these fields, so each stays null unless
 * something outside the class fills it.
 */
package com.zenrotia.ui.payWay.models;

import java.util.HashMap;

public class AddPaymentCardResponse {

    public String getMessage() {
        return message;
    }

    public HashMap<String, String> getErrors() {
        return errors;
    }

    public String getStatus() {
        return status;
    }

    public AddPaymentCardModel getResult() {
        return result;
    }

    private String message;

    private AddPaymentCardModel result;
    private String status;
    private HashMap<String, String> errors;
}

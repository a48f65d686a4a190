/*
 * Wraps a payment-types reply: a status, a PaymentTypeModel result and a reason map from string
 * keys to lists of strings. Nothing here assigns these fields.
 */
package com.zenrotia.ui.payWay.models;

import java.util.ArrayList;
import java.util.HashMap;

public class PaymentTypesModel {
    private HashMap <String, ArrayList<String>> reason;
    public String getStatus() {
        return status;
    }

    private String status;
    public PaymentTypeModel getResult() {
        return result;
    }

    private PaymentTypeModel result;

    public HashMap<String, ArrayList<String>> getReason() {
        return reason;
    }
}

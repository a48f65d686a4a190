/*
 * Holds the single finance_phone string, readable through its getter only.
 */
package com.zenrotia.ui.payWay.models;

public class FinancePhoneModel {

    public String getFinance_phone() {
        return finance_phone;
    }

    private String finance_phone;
}

/*
 * Holds the single user_action_url string of a card-adding result, readable only through its
 * getter.
 */
package com.zenrotia.ui.payWay.models;

public class AddPaymentCardModel {

    public String getUser_action_url() {
        return user_action_url;
    }

    private String user_action_url;
}

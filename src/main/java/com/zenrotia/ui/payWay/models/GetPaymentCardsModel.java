/*
 * Wraps a list of PaymentCardModel entries. The list is null until filled from outside this class.
 */
package com.zenrotia.ui.payWay.models;

import java.util.ArrayList;

public class GetPaymentCardsModel {
    public ArrayList<PaymentCardModel> getCards() {
        return cards;
    }

    private ArrayList<PaymentCardModel> cards;
}

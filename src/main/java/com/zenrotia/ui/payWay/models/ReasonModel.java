/*
 * Holds two string lists, service and promotion. Both stay null until filled from outside this
 * class.
 */
package com.zenrotia.ui.payWay.models;

import java.util.ArrayList;

public class ReasonModel {

    public ArrayList<String> getService() {
        return service;
    }

    private ArrayList<String> service;

    public ArrayList<String> getPromotion() {
        return promotion;
    }

    private ArrayList<String> promotion;


}

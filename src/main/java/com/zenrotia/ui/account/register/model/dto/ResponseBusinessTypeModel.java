/*
 * Gson fills the business type list from the client_types key of the reply.
 */
package com.zenrotia.ui.account.register.model.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The business types a new company can register as.
 */
public class ResponseBusinessTypeModel {

    /**
     * Starts empty, so a reply missing the key gives an empty list.
     */
    @SerializedName("client_types")
    private ArrayList<BusinessTypeModel> clientTypes = new ArrayList<>();

    public ArrayList<BusinessTypeModel> getClienTypes() {
        // Returns the live list, not a copy.
        return clientTypes;
    }
}

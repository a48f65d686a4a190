/*
 * Gson request body with one string, set from a parameter named login and sent under the JSON key
 * "occasion".
 */
package com.zenrotia.ui.account.restore.passwordModels;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordRequest {

    @SerializedName("occasion")
    private String mOccasion;

    public ForgotPasswordRequest(String login) {
        mOccasion = login;
    }

    public String getOccasion() {
        return mOccasion;
    }

    public void setOccasion(String login) {
        mOccasion = login;
    }
}

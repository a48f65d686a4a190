/*
 * Carries one login for the resend call. It is set once in the constructor and never changed.
 */
package com.zenrotia.ui.account.restore.passwordModels;

import com.google.gson.annotations.SerializedName;

/**
 * Gson sends the login under the JSON key "occasion", as ForgotPasswordRequest does.
 */
public class ResendSmsRequest {

    @SerializedName("occasion")
    private String mOccasion;

    public ResendSmsRequest(String login) {
        mOccasion = login;
    }

    public String getOccasion() {
        return mOccasion;
    }
}

/*
 * Gson request body with a phone and an SMS token, sent as "phone" and "sms_token"; the token can
 * only be set in the constructor.
 */
package com.zenrotia.ui.account.restore.passwordModels;

import com.google.gson.annotations.SerializedName;

public class SmsTokenVerificationRequest {

    @SerializedName("phone")
    private String mPhone;

    /**
     * Final and without a getter, yet still written to JSON, because Gson reads private final
     * fields through reflection.
     */
    @SerializedName("sms_token")
    private final String mSmsToken;

    public SmsTokenVerificationRequest(String phone, String smsToken) {
        this.mPhone = phone;
        this.mSmsToken = smsToken;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        this.mPhone = phone;
    }
}

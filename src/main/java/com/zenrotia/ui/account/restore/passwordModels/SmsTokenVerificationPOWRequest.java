/*
 * Gson request body that pairs a phone value and an SMS token with three proof-of-work strings.
 * Phone and token are sent as "phone" and "sms_token", and the unannotated pow fields use their
 * own names as keys under Gson's default naming. The full constructor and the setters both fill
 * the same fields, and the empty constructor allows filling by setters alone.
 */
package com.zenrotia.ui.account.restore.passwordModels;

import com.google.gson.annotations.SerializedName;

public class SmsTokenVerificationPOWRequest {

    @SerializedName("phone")
    private String mPhone;

    @SerializedName("sms_token")
    private String mSmsToken;

    private String pow_prefix;
    private String pow_complexity;
    private String pow_nonce;

    /**
     * Takes the SMS token first; the parameter named occasion is stored as the phone and sent
     * under "phone". SmsTokenVerificationRequest takes the phone first, so the two orders differ.
     */
    public SmsTokenVerificationPOWRequest(String smsToken, String occasion, String pow_prefix, String pow_complexity, String pow_nonce) {
        this.mSmsToken = smsToken;
        this.mPhone = occasion;
        this.pow_prefix = pow_prefix;
        this.pow_complexity = pow_complexity;
        this.pow_nonce = pow_nonce;
    }

    /**
     * Leaves all fields null; by default Gson omits them from the JSON.
     */
    public SmsTokenVerificationPOWRequest() { }

    public String getSmsToken() {
        return mSmsToken;
    }

    public void setSmsToken(String smsToken) {
        this.mSmsToken = smsToken;
    }

    public String getPhone() {
        return mPhone;
    }

    /**
     * The value passed as occasion becomes the "phone" field.
     */
    public void setPhone(String occasion) {
        this.mPhone = occasion;
    }

    public String getPowPrefix() {
        return pow_prefix;
    }

    public void setPowPrefix(String pow_prefix) {
        this.pow_prefix = pow_prefix;
    }

    public String getPowComplexity() {
        return pow_complexity;
    }

    public void setPowComplexity(String pow_complexity) {
        this.pow_complexity = pow_complexity;
    }

    public String getPowNonce() {
        return pow_nonce;
    }

    public void setPowNonce(String pow_nonce) {
        this.pow_nonce = pow_nonce;
    }
}

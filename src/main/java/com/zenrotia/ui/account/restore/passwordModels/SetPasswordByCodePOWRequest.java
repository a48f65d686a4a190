/*
 * Gson request body for setting a new password with an auth code plus three proof-of-work strings.
 * The password and auth code are sent as "new_password" and "auth_code". The pow fields have no
 * annotation, so under Gson's default naming they go out as "pow_prefix", "pow_complexity" and
 * "pow_nonce". The object can be filled through the full constructor or built empty and filled
 * through setters.
 */
package com.zenrotia.ui.account.restore.passwordModels;

import com.google.gson.annotations.SerializedName;

public class SetPasswordByCodePOWRequest {

    @SerializedName("new_password")
    private String mPassword;

    @SerializedName("auth_code")
    private String mAuthCode;

    /**
     * Complexity is kept as a String like the others, so callers must convert any number before
     * setting it.
     */
    private String pow_prefix;
    private String pow_complexity;
    private String pow_nonce;

    /**
     * Takes password first and auth code second, the reverse of SetPasswordByCodeRequest; since
     * both are Strings, mixing them up still compiles.
     */
    public SetPasswordByCodePOWRequest(String password, String authCode, String pow_prefix, String pow_complexity, String pow_nonce) {
        this.mPassword = password;
        this.mAuthCode = authCode;
        this.pow_prefix = pow_prefix;
        this.pow_complexity = pow_complexity;
        this.pow_nonce = pow_nonce;
    }

    /**
     * Leaves every field null; Gson skips null fields by default, so any unset value is left out
     * of the JSON.
     */
    public SetPasswordByCodePOWRequest() { }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        this.mPassword = password;
    }

    public String getAuthCode() {
        return mAuthCode;
    }

    public void setAuthCode(String authCode) {
        this.mAuthCode = authCode;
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

/*
 * Gson request body holding a new password and an auth code, sent as "new_password" and
 * "auth_code", without proof-of-work fields.
 */
package com.zenrotia.ui.account.restore.passwordModels;

import com.google.gson.annotations.SerializedName;

public class SetPasswordByCodeRequest {

    @SerializedName("new_password")
    private String mPassword;

    @SerializedName("auth_code")
    private String mAuthCode;

    /**
     * Auth code comes first here and password second, the reverse of the POW variant's
     * constructor.
     */
    public SetPasswordByCodeRequest(String authCode, String password) {
        this.mPassword = password;
        this.mAuthCode = authCode;
    }

    public String getAuthCode() {
        return mAuthCode;
    }

    public void setAuthCode(String authCode) {
        this.mAuthCode = authCode;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        this.mPassword = password;
    }
}

/*
 * Adds the result text to the common success and reason fields that Gson reads.
 */
package com.zenrotia.ui.account.restore.passwordModels;

import com.google.gson.annotations.SerializedName;
import com.zenrotia.ui.account.models.BaseResponse;

/**
 * Answer to a password restore request. result carries the server's text.
 */
public class BasePasswordResponse extends BaseResponse {

    /**
     * Stays null when the reply carries no result key.
     */
    @SerializedName("result")
    private String mResult;

    public String getResult() {
        return mResult;
    }
}

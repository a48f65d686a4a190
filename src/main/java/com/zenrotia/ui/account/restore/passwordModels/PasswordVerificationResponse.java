/*
 * Response type that extends BaseResponse and deserializes the JSON "result" array into a list of
 * SmsTokenVerificationUserModel, exposed through getResult.
 */
package com.zenrotia.ui.account.restore.passwordModels;

import com.google.gson.annotations.SerializedName;
import com.zenrotia.ui.account.models.BaseResponse;

import java.util.ArrayList;

public class PasswordVerificationResponse extends BaseResponse {

    public ArrayList<SmsTokenVerificationUserModel> getResult() {
        return mResult;
    }

    @SerializedName("result")
    private final ArrayList<SmsTokenVerificationUserModel> mResult = new ArrayList<>();
}

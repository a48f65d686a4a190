/*
 * Holds a sign-in step's answer: a success flag, reason text, a list of OAuth2RespModel results,
 * two popup flags and a phone number. It can be passed between Android components as a Parcelable.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them, so
 * adding or reordering a field means changing both together.
 */
package com.zenrotia.ui.account.signin.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrotia.data.model.auth.OAuth2RespModel;

import java.util.ArrayList;

public class SignInRes implements Parcelable {

    /**
     * Required by Parcelable: Android calls createFromParcel to rebuild an instance and newArray
     * to build typed arrays.
     */
    public static final Creator<SignInRes> CREATOR = new Creator<SignInRes>() {
        @Override
        public SignInRes createFromParcel(Parcel in) {
            return new SignInRes(in);
        }

        @Override
        public SignInRes[] newArray(int size) {
            return new SignInRes[size];
        }
    };

    private boolean success;
    private String reason;
    private ArrayList<OAuth2RespModel> result;

    private boolean show_verification_code_popup;
    /**
     * user_id is set by neither constructor nor any setter here, yet it sits in the parcel between
     * the two popup flags, so both sides must keep its position.
     */
    private long user_id;
    private boolean show_verified_phone_popup;
    private String phone;

    /**
     * Short form for failures: result and phone stay null and both popup flags stay false.
     */
    public SignInRes(boolean success, String reason) {
        this.success = success;
        this.reason = reason;
    }

    public SignInRes(boolean success, String reason, ArrayList<OAuth2RespModel> result,
                     boolean show_verification_code_popup, boolean show_verified_phone_popup, String phone) {
        this.success = success;
        this.reason = reason;
        this.result = result;
        this.show_verification_code_popup = show_verification_code_popup;
        this.show_verified_phone_popup = show_verified_phone_popup;
        this.phone = phone;
    }

    protected SignInRes(Parcel in) {
        // Each boolean travels as one byte, 1 or 0, and any non-zero byte reads back as true.
        success = in.readByte() != 0;
        reason = in.readString();
        // A null result list is written as a length of -1 and comes back as null, not as an empty
        // list.
        result = in.createTypedArrayList(OAuth2RespModel.CREATOR);
        show_verification_code_popup = in.readByte() != 0;
        user_id = in.readLong();
        show_verified_phone_popup = in.readByte() != 0;
        phone = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(reason);
        dest.writeTypedList(result);
        dest.writeByte((byte) (show_verification_code_popup ? 1 : 0));
        dest.writeLong(user_id);
        dest.writeByte((byte) (show_verified_phone_popup ? 1 : 0));
        dest.writeString(phone);
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public ArrayList<OAuth2RespModel> getResult() {
        return result;
    }

    public void setResult(ArrayList<OAuth2RespModel> result) {
        this.result = result;
    }

    public boolean isShowVerificationCodePopup() {
        return show_verification_code_popup;
    }

    public void setShowVerificationCodePopup(boolean show_verification_code_popup) {
        this.show_verification_code_popup = show_verification_code_popup;
    }

    public boolean isShowVerifiedPhonePopup() {
        return show_verified_phone_popup;
    }

    public void setShowVerifiedPhonePopup(boolean show_verified_phone_popup) {
        this.show_verified_phone_popup = show_verified_phone_popup;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

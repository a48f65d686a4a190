/*
 * Holds one account returned by SMS-token verification, with id, username, auth code and company
 * name mapped from JSON by Gson. It implements Parcelable so that a list of these can travel in a
 * Bundle, as ChooseAccountFragment does with its arguments. Instances are written by writeToParcel
 * and rebuilt by CREATOR through the Parcel constructor, and both must keep the same field order.
 */
package com.zenrotia.ui.account.restore.passwordModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SmsTokenVerificationUserModel implements Parcelable {

    @SerializedName("id")
    private int mId;

    @SerializedName("username")
    private String mUsername;

    @SerializedName("auth_code")
    private String mAuthCode;

    @SerializedName("company_name")
    private String mCompanyName;

    /**
     * Leaves the id at 0 and all strings null until setters or Gson fill them.
     */
    public SmsTokenVerificationUserModel() {
    }

    /**
     * Reads in the exact order writeToParcel writes: int id, then username, auth code and company
     * name. For id 7, "u", "c", "Acme", writing gives int 7 followed by three strings, and reading
     * back in the same order restores each field. Reordering either method alone would put values
     * into the wrong fields.
     */
    protected SmsTokenVerificationUserModel(Parcel in) {
        this.mId = in.readInt();
        this.mUsername = in.readString();
        this.mAuthCode = in.readString();
        this.mCompanyName = in.readString();
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        this.mUsername = username;
    }

    public String getAuthCode() {
        return mAuthCode;
    }

    public void setAuthCode(String authCode) {
        this.mAuthCode = authCode;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public void setCompanyName(String companyName) {
        this.mCompanyName = companyName;
    }


    /**
     * Writes the int first and then the three strings; any new field has to be added here and in
     * the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mId);
        dest.writeString(this.mUsername);
        dest.writeString(this.mAuthCode);
        dest.writeString(this.mCompanyName);
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances, for example when
     * getParcelableArrayList runs in ChooseAccountFragment.onCreate.
     */
    public static final Parcelable.Creator<SmsTokenVerificationUserModel> CREATOR = new Parcelable.Creator<SmsTokenVerificationUserModel>() {
        @Override
        public SmsTokenVerificationUserModel createFromParcel(Parcel source) {
            return new SmsTokenVerificationUserModel(source);
        }

        @Override
        public SmsTokenVerificationUserModel[] newArray(int size) {
            return new SmsTokenVerificationUserModel[size];
        }
    };
}

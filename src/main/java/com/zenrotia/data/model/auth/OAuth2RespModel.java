/*
 * Plain holder for six strings that can also be passed between Android components as a Parcelable.
 * The fields are written and read in one fixed order, so a parcel round trip gives back the same
 * values, nulls included.
 */
package com.zenrotia.data.model.auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One company the user may sign in to, with its access token, or the error that refused it.
 * The field names are the JSON keys.
 */
public class OAuth2RespModel implements Parcelable {
    private String access_token;
    private String company_id;
    private String company_name;
    private String company_logo;
    private String error;
    private String explanation;

    public OAuth2RespModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Adding or moving a field means changing
     * both methods, or values land in the wrong fields.
     */
    protected OAuth2RespModel(Parcel in) {
        access_token = in.readString();
        company_id = in.readString();
        company_name = in.readString();
        company_logo = in.readString();
        error = in.readString();
        explanation = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(access_token);
        dest.writeString(company_id);
        dest.writeString(company_name);
        dest.writeString(company_logo);
        dest.writeString(error);
        dest.writeString(explanation);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances from a parcel and to allocate typed arrays of this
     * class.
     */
    public static final Creator<OAuth2RespModel> CREATOR = new Creator<OAuth2RespModel>() {
        @Override
        public OAuth2RespModel createFromParcel(Parcel in) {
            return new OAuth2RespModel(in);
        }

        @Override
        public OAuth2RespModel[] newArray(int size) {
            return new OAuth2RespModel[size];
        }
    };

    public String getAccessToken() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    /**
     * company_logo, error and explanation have no setters, so only deserialization or the parcel
     * constructor fills them.
     */
    public String getCompanyLogo() {
        return company_logo;
    }

    public String getError() {
        return error;
    }

    public String getExplanation() {
        return explanation;
    }
}

/*
 * Holds a status string and a list of PackageOfferModel and makes the pair Parcelable. The
 * no-argument constructor leaves both fields null, and no setter exists.
 */
package com.zenrotia.ui.payWay.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PackageOffersModel implements Parcelable {

    public String getStatus() {
        return status;
    }

    private String status;

    public ArrayList<PackageOfferModel> getResult() {
        return result;
    }

    private ArrayList<PackageOfferModel> result;

    public PackageOffersModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.status);
        // writeList stores each element as a generic value, which is why reading needs the
        // PackageOfferModel class loader.
        parcel.writeList(result);
    }


    /**
     * Always starts from a new empty list, so a null result written out comes back as an empty
     * list rather than null.
     */
    protected PackageOffersModel(Parcel in) {
        this.status = in.readString();
        this.result = new ArrayList<>();
        in.readList(this.result, PackageOfferModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<PackageOffersModel> CREATOR = new Parcelable.Creator<PackageOffersModel>() {
        @Override
        public PackageOffersModel createFromParcel(Parcel source) {
            return new PackageOffersModel(source);
        }

        @Override
        public PackageOffersModel[] newArray(int size) {
            return new PackageOffersModel[size];
        }
    };
}

/*
 * Holds one package feature and travels between components as a Parcelable. The parcel holds the
 * flag as one byte, then the title, and the Parcel constructor reads them back in that same order.
 */
package com.zenrotia.ui.payWay.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One feature line of a paid package: its title and whether the package includes it.
 */
public class FeatureModel implements Parcelable {

    private boolean is_available;

    private String title;

    public FeatureModel() {
    }

    protected FeatureModel(Parcel in) {
        // Any non-zero byte counts as available, matching the 1 or 0 that writeToParcel writes.
        this.is_available = in.readByte() != 0;
        this.title = in.readString();
    }

    public boolean is_available() {
        return is_available;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.is_available ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
    }

    public static final Creator<FeatureModel> CREATOR = new Creator<FeatureModel>() {
        @Override
        public FeatureModel createFromParcel(Parcel source) {
            return new FeatureModel(source);
        }

        @Override
        public FeatureModel[] newArray(int size) {
            return new FeatureModel[size];
        }
    };
}

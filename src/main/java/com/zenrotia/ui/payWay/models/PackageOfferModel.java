/*
 * Describes one package offer and lets Android pass it between components as a Parcelable. It
 * holds text fields, prices as strings, an int service_id and a list of FeatureModel.
 * writeToParcel and the Parcel constructor form a pair: fields go out and come back in one fixed
 * order, and CREATOR is how the platform reaches that constructor. Instances can also be built
 * whole through the eight-argument constructor, or built empty and filled by setters.
 */
package com.zenrotia.ui.payWay.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PackageOfferModel implements Parcelable {
    private String description;
    private String discount_percentage;
    private String icon_url;
    private String price_without_discount;
    private String discount_price;
    private int service_id;
    private String service_title;

    /**
     * Stores every argument as given. The features list is kept by reference, so later changes to
     * the caller's list show through getFeatures.
     */
    public PackageOfferModel(String description,
                             String discount_percentage,
                             String icon_url,
                             String price_without_discount,
                             String discount_price,
                             int service_id,
                             String service_title,
                             ArrayList<FeatureModel> features) {
        this.description = description;
        this.discount_percentage = discount_percentage;
        this.icon_url = icon_url;
        this.price_without_discount = price_without_discount;
        this.discount_price = discount_price;
        this.service_id = service_id;
        this.service_title = service_title;
        this.features = features;
    }

    private ArrayList<FeatureModel> features;

    /**
     * Leaves every String and the features list null and service_id at 0; setters fill them
     * afterwards.
     */
    public PackageOfferModel() {

    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDiscount_percentage() {
        return discount_percentage;
    }

    public void setDiscount_percentage(String discount_percentage) {
        this.discount_percentage = discount_percentage;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getPrice_without_discount() {
        return price_without_discount;
    }

    public void setPrice_without_discount(String price_without_discount) {
        this.price_without_discount = price_without_discount;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public int getService_id() {
        return service_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    public String getService_title() {
        return service_title;
    }

    public void setService_title(String service_title) {
        this.service_title = service_title;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits through it change this offer.
     */
    public ArrayList<FeatureModel> getFeatures() {
        return features;
    }

    public void setFeatures(ArrayList<FeatureModel> features) {
        this.features = features;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven fields, then the features list, and ignores the flags argument i. The Parcel
     * constructor reads them back in this exact order, so adding, removing or reordering a field
     * here must be mirrored there, or every later value is read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.description);
        parcel.writeString(this.discount_percentage);
        parcel.writeString(this.icon_url);
        parcel.writeString(this.price_without_discount);
        parcel.writeString(this.discount_price);
        parcel.writeInt(this.service_id);
        parcel.writeString(this.service_title);
        // writeTypedList calls writeToParcel on each FeatureModel. A null list is written as a
        // marker that createTypedArrayList turns back into null.
        parcel.writeTypedList(this.features);
    }


    /**
     * Reads the fields in the order writeToParcel wrote them. FeatureModel.CREATOR rebuilds each
     * feature, which requires FeatureModel to be Parcelable itself.
     */
    protected PackageOfferModel(Parcel in) {
        this.description = in.readString();
        this.discount_percentage = in.readString();
        this.icon_url = in.readString();
        this.price_without_discount = in.readString();
        this.discount_price = in.readString();
        this.service_id = in.readInt();
        this.service_title = in.readString();
        this.features = in.createTypedArrayList(FeatureModel.CREATOR);
    }

    /**
     * The platform looks up this static field by name to rebuild instances. newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Creator<PackageOfferModel> CREATOR = new Creator<PackageOfferModel>() {
        @Override
        public PackageOfferModel createFromParcel(Parcel source) {
            return new PackageOfferModel(source);
        }

        @Override
        public PackageOfferModel[] newArray(int size) {
            return new PackageOfferModel[size];
        }
    };
}

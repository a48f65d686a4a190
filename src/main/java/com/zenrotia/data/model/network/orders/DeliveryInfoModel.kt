/*
 * Carries three delivery strings between Android components by writing them to a Parcel and
 * rebuilding an instance from one through the CREATOR companion.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable

class DeliveryInfoModel(var delivery_option_name: String? = "",
                        var delivery_option_type: String? = "",
                        var declaration_id: String? = "") : Parcelable {
    /**
     * Reads the strings in the same order writeToParcel writes them; swapping either side would
     * put each value in the wrong field, and a null written comes back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(delivery_option_name)
        parcel.writeString(delivery_option_type)
        parcel.writeString(declaration_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryInfoModel> {
        override fun createFromParcel(parcel: Parcel): DeliveryInfoModel {
            return DeliveryInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryInfoModel?> {
            return arrayOfNulls(size)
        }
    }

}

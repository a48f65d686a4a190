/*
 * Carries a wholesale price and its minimum order quantity, both as nullable strings, through an
 * Android Parcel.
 */
package com.zenrotia.data.model.network.goods

import android.os.Parcel
import android.os.Parcelable

class WholeSalePriceModel(
    var price  : String?  = "",
    var minimum_order_quantity : String? = "")
    : Parcelable {
    /**
     * Reads the price first, then the minimum quantity, matching the write order in writeToParcel;
     * swapping either side would exchange the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(price)
        parcel.writeString(minimum_order_quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WholeSalePriceModel> {
        override fun createFromParcel(parcel: Parcel): WholeSalePriceModel {
            return WholeSalePriceModel(parcel)
        }

        override fun newArray(size: Int): Array<WholeSalePriceModel?> {
            return arrayOfNulls(size)
        }
    }
}

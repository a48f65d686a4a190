/*
 * Describes one box by weight and three dimensions and makes it Parcelable; the no-argument form
 * starts at weight 0.10 and 5.0 for each dimension. writeToParcel writes weight, width, length and
 * height in that order, and the parcel constructor reads them back in the same order, so swapping
 * one side alone mixes up the values. Each value goes through writeValue and readValue, so a null
 * field comes back null instead of taking its default.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta

import android.os.Parcel
import android.os.Parcelable

class BoxItemModel(var weight: Float? = 0.10f,
                   var width: Float? = 5.0f,
                   var length: Float? = 5.0f,
                   var height: Float? = 5.0f) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(weight)
        parcel.writeValue(width)
        parcel.writeValue(length)
        parcel.writeValue(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BoxItemModel> {
        override fun createFromParcel(parcel: Parcel): BoxItemModel {
            return BoxItemModel(parcel)
        }

        override fun newArray(size: Int): Array<BoxItemModel?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds one suggested street as a value and text pair. Android can pass it between components by
 * writing it to a Parcel and reading it back.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet

import android.os.Parcel
import android.os.Parcelable

class StreetModel() : Parcelable {
    var value: String? = null
    var text: String? = null

    /**
     * Reads the fields in the same order that writeToParcel writes them; changing either order
     * alone swaps value and text.
     */
    constructor(parcel: Parcel) : this() {
        value = parcel.readString()
        text = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StreetModel> {
        override fun createFromParcel(parcel: Parcel): StreetModel {
            return StreetModel(parcel)
        }

        override fun newArray(size: Int): Array<StreetModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a recipient's three name parts and phone number as nullable strings and makes them
 * Parcelable so they can be passed between Android components. The Parcel constructor reads the
 * four strings back in the same order that writeToParcel writes them.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.models

import android.os.Parcel
import android.os.Parcelable

class RecipientNPModel(
    var from_first_name: String? = null,
    var from_last_name: String? = null,
    var from_second_name: String? = null,
    var phone: String? = null
) : Parcelable {

    /**
     * Read order must match writeToParcel exactly, because reordering or adding a field on only
     * one side shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from_first_name)
        parcel.writeString(from_last_name)
        parcel.writeString(from_second_name)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecipientNPModel> {
        override fun createFromParcel(parcel: Parcel): RecipientNPModel {
            return RecipientNPModel(parcel)
        }

        override fun newArray(size: Int): Array<RecipientNPModel?> {
            return arrayOfNulls(size)
        }
    }
}

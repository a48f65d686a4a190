/*
 * Holds a name and a raw address string, and moves them through an Android Parcel by writing and
 * reading the two strings in one fixed order.
 */
package com.zenrotia.data.model.network.goods

import android.os.Parcel
import android.os.Parcelable

class MISModel() : Parcelable {
    var name: String? = ""
    var raw_address: String? = ""

    /**
     * Reads name, then raw_address, in the order writeToParcel writes them; either may come back
     * null.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        raw_address = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(raw_address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MISModel> {
        override fun createFromParcel(parcel: Parcel): MISModel {
            return MISModel(parcel)
        }

        override fun newArray(size: Int): Array<MISModel?> {
            return arrayOfNulls(size)
        }
    }
}

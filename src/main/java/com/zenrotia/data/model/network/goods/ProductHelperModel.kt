/*
 * Holds a light product reference: a selling type, a numeric id and a name. Gson maps it from
 * JSON, and Parcels carry it between components. The constructor reads a string, a long and a
 * string in the same order that writeToParcel writes them.
 */
package com.zenrotia.data.model.network.goods

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ProductHelperModel() : Parcelable {
    @SerializedName("selling_type")
    var sellingType: String? = ""
    /**
     * Stays 0 until Gson or a parcel supplies an id.
     */
    var id = 0L
    var name : String? = null

    constructor(parcel: Parcel) : this() {
        sellingType = parcel.readString()
        id = parcel.readLong()
        name = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sellingType)
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductHelperModel> {
        override fun createFromParcel(parcel: Parcel): ProductHelperModel {
            return ProductHelperModel(parcel)
        }

        override fun newArray(size: Int): Array<ProductHelperModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds stock details for a product (a supply period, a quantity in stock, a presence string and a
 * flag). Gson fills it from JSON through the snake_case keys in the annotations, and the Parcel
 * constructor and writeToParcel pass it between Android components.
 */
package com.zenrotia.data.model.network.goods

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PresenceModel() : Parcelable {
    @SerializedName("supply_period")
    var supplyPeriod = 0
    @SerializedName("quantity_in_stock")
    var quantityInStock : String? = null
    var presence: String? = ""
    var presence_sure = false

    constructor(parcel: Parcel) : this() {
        supplyPeriod = parcel.readInt()
        quantityInStock = parcel.readString()
        presence = parcel.readString()
        // The boolean travels as one byte: writeToParcel stores 1 or 0, and any nonzero byte reads
        // back as true.
        presence_sure = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(supplyPeriod)
        parcel.writeString(quantityInStock)
        parcel.writeString(presence)
        parcel.writeByte(if (presence_sure) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PresenceModel> {
        override fun createFromParcel(parcel: Parcel): PresenceModel {
            return PresenceModel(parcel)
        }

        override fun newArray(size: Int): Array<PresenceModel?> {
            return arrayOfNulls(size)
        }
    }
}

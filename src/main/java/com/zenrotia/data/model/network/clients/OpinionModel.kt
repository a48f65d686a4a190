/*
 * Carries one client opinion from JSON into parcels. Gson fills it, using @SerializedName for the
 * snake_case keys, and the parcel constructor reads the six fields in exactly the order
 * writeToParcel writes them.
 */
package com.zenrotia.data.model.network.clients

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An opinion another company left about a client.
 */
class OpinionModel() : Parcelable {
    var id: Long = 0
    var anonymous = false
    @SerializedName("from_company_name")
    var fromCompanyName: String? = ""
    var comment: String? = ""
    var rating: Float = 0f
    /**
     * Kept as the raw date string from the body; nothing here parses it.
     */
    @SerializedName("date_created")
    var dateCreate: String? = ""

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        // The boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        anonymous = parcel.readByte() != 0.toByte()
        fromCompanyName = parcel.readString()
        comment = parcel.readString()
        rating = parcel.readFloat()
        dateCreate = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeByte(if (anonymous) 1 else 0)
        parcel.writeString(fromCompanyName)
        parcel.writeString(comment)
        parcel.writeFloat(rating)
        parcel.writeString(dateCreate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpinionModel> {
        override fun createFromParcel(parcel: Parcel): OpinionModel {
            return OpinionModel(parcel)
        }

        override fun newArray(size: Int): Array<OpinionModel?> {
            return arrayOfNulls(size)
        }
    }
}

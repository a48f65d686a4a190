/*
 * Holds a summary of one message and passes it between Android components as a Parcel. Two ints,
 * four strings, a long and a final string are written in one fixed order, which the parcel
 * constructor reads back in the same order.
 */
package com.zenrotia.data.model.network.messages

import android.os.Parcel
import android.os.Parcelable

class MessageModel() : Parcelable {

    var company_id = 0
    var status = 0
    var from_first_name : String? = null
    var from_last_name : String? = null
    var date_created : String? = null
    var message : String? = null
    /**
     * Starts at -1 rather than 0 and keeps that value unless a parcel or a caller sets it.
     */
    var id = -1L
    var subject : String? = null

    constructor(parcel: Parcel) : this() {
        company_id = parcel.readInt()
        status = parcel.readInt()
        from_first_name = parcel.readString()
        from_last_name = parcel.readString()
        date_created = parcel.readString()
        message = parcel.readString()
        // The id is a long, so it needs readLong here and writeLong below; reading it as an int
        // would shift every later value.
        id = parcel.readLong()
        subject = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(company_id)
        parcel.writeInt(status)
        parcel.writeString(from_first_name)
        parcel.writeString(from_last_name)
        parcel.writeString(date_created)
        parcel.writeString(message)
        parcel.writeLong(id)
        parcel.writeString(subject)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageModel> {
        override fun createFromParcel(parcel: Parcel): MessageModel {
            return MessageModel(parcel)
        }

        override fun newArray(size: Int): Array<MessageModel?> {
            return arrayOfNulls(size)
        }
    }
}

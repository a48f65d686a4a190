/*
 * Holds one order status and lets Android pass it between components as a Parcel. writeToParcel
 * flattens the seven fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable

class StatusOrderModel: Parcelable {

    var company_id: Int = 0
    var title_plural: String? = null
    var title: String? = null
    var id: Long = 0
    var count: Int = 0
    var selectable: Boolean = false
    var type: String? = null

    constructor()

    /**
     * Reads fields by position, so this sequence must match writeToParcel exactly. Swapping two
     * reads of the same type would quietly move values between fields, with no error raised.
     */
    constructor(parcel: Parcel) : this() {
        company_id = parcel.readInt()
        title_plural = parcel.readString()
        title = parcel.readString()
        id = parcel.readLong()
        count = parcel.readInt()
        // selectable travels as one byte, 1 for true and 0 for false; on reading, any nonzero byte
        // becomes true.
        selectable = parcel.readByte() != 0.toByte()
        type = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(company_id)
        parcel.writeString(title_plural)
        parcel.writeString(title)
        parcel.writeLong(id)
        parcel.writeInt(count)
        parcel.writeByte(if (selectable) 1 else 0)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatusOrderModel> {
        override fun createFromParcel(parcel: Parcel): StatusOrderModel {
            return StatusOrderModel(parcel)
        }

        override fun newArray(size: Int): Array<StatusOrderModel?> {
            return arrayOfNulls(size)
        }
    }
}

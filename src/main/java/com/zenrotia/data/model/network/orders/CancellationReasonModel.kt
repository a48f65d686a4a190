/*
 * Represents one selectable cancellation reason, with its id, two texts and a checked flag, and
 * passes it between Android components as a Parcelable that reads and writes in the order id,
 * message, text, flag.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable

class CancellationReasonModel() : Parcelable {

    var reason_id: Long = 0L
    var reason_message: String? = ""
    var reason_text: String? = ""
    /**
     * The checked state is part of the parcel, so a selection is kept when the model is parcelled
     * and rebuilt.
     */
    var isChecked: Boolean = false

    constructor(parcel: Parcel) : this() {
        reason_id = parcel.readLong()
        reason_message = parcel.readString()
        reason_text = parcel.readString()
        isChecked = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(reason_id)
        parcel.writeString(reason_message)
        parcel.writeString(reason_text)
        parcel.writeByte(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancellationReasonModel> {
        override fun createFromParcel(parcel: Parcel): CancellationReasonModel {
            return CancellationReasonModel(parcel)
        }

        override fun newArray(size: Int): Array<CancellationReasonModel?> {
            return arrayOfNulls(size)
        }
    }


}

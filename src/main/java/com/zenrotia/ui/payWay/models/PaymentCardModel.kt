/*
 * Payment card record that Android can pass between components as a Parcelable. The Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.zenrotia.ui.payWay.models

import android.os.Parcel
import android.os.Parcelable

class PaymentCardModel() : Parcelable {
    var id: Int = 0
    var alias: String? = null
    var expiration_date: String? = null
    var bin: String? = null
    var date_created: String? = null
    var primary: Boolean = false

    /**
     * Reads fields in the same order writeToParcel writes them. Here bin comes before
     * expiration_date, which differs from the order the properties are declared in.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        alias = parcel.readString()
        bin = parcel.readString()
        expiration_date = parcel.readString()
        date_created = parcel.readString()
        primary = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(alias)
        parcel.writeString(bin)
        parcel.writeString(expiration_date)
        parcel.writeString(date_created)
        // Stores primary as byte 1 or 0. Reading treats any nonzero byte as true.
        parcel.writeByte(if (primary) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework looks for a companion named CREATOR to rebuild cards and arrays of
     * cards.
     */
    companion object CREATOR : Parcelable.Creator<PaymentCardModel> {
        override fun createFromParcel(parcel: Parcel): PaymentCardModel {
            return PaymentCardModel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentCardModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one payment option and passes it through parcels. writeToParcel writes id, name,
 * image_url, type and isChecked, and the parcel constructor, reached through CREATOR, reads them
 * back in that same order. image_url keeps snake_case as written, because Gson uses the property
 * name as the key.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable

/**
 * One payment option of an order. isChecked marks the option the order already has.
 */
class PaymentOptionModel() : Parcelable {
    var id: Long = 0
    var name: String? = ""
    var image_url: String? = ""
    var type: String? = ""
    var isChecked = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        name = parcel.readString()
        image_url = parcel.readString()
        type = parcel.readString()
        // isChecked travels as a byte; 0 reads back as false and anything else as true.
        isChecked = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(image_url)
        parcel.writeString(type)
        parcel.writeByte(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentOptionModel> {
        override fun createFromParcel(parcel: Parcel): PaymentOptionModel {
            return PaymentOptionModel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentOptionModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes one delivery region: a city flag, a title, a string id and a company id. It
 * round-trips through a Parcel, writing and reading the four values in the same order.
 */
package com.zenrotia.data.model.network.orders.delivery

import android.os.Parcel
import android.os.Parcelable

class DeliveryRegionModel() : Parcelable {

    var is_city: Boolean = false
    var title: String? = ""
    var id: String? = null
    var company_id: Long = 0

    constructor(parcel: Parcel) : this() {
        // The flag is stored first as a single byte, 1 for true; on reading, any nonzero byte
        // becomes true.
        is_city = parcel.readByte() != 0.toByte()
        title = parcel.readString()
        id = parcel.readString()
        company_id = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (is_city) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(id)
        parcel.writeLong(company_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryRegionModel> {
        override fun createFromParcel(parcel: Parcel): DeliveryRegionModel {
            return DeliveryRegionModel(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryRegionModel?> {
            return arrayOfNulls(size)
        }
    }

}

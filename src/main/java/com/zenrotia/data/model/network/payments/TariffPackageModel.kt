/*
 * Holds one tariff package and passes it through parcels. price and discount are kept as strings,
 * not numbers, so nothing here computes with them.
 */
package com.zenrotia.data.model.network.payments

import android.os.Parcel
import android.os.Parcelable

/**
 * One paid QuaroDex tariff: the service to buy and its period, title, price and discount.
 */
class TariffPackageModel() : Parcelable {
    var service_id: Long = 0L
    var period: Int = 0
    var title: String? = ""
    var price: String? = ""
    var discount: String? = ""

    constructor(parcel: Parcel) : this() {
        service_id = parcel.readLong()
        // service_id goes as a long and period as an int; the read order must mirror
        // writeToParcel, or the strings after them would be read from the wrong offsets.
        period = parcel.readInt()
        title = parcel.readString()
        price = parcel.readString()
        discount = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(service_id)
        parcel.writeInt(period)
        parcel.writeString(title)
        parcel.writeString(price)
        parcel.writeString(discount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TariffPackageModel> {
        override fun createFromParcel(parcel: Parcel): TariffPackageModel {
            return TariffPackageModel(parcel)
        }

        override fun newArray(size: Int): Array<TariffPackageModel?> {
            return arrayOfNulls(size)
        }
    }
}

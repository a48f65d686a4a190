/*
 * Holds one invoice service line as four strings and passes it through parcels. The fields live in
 * the primary constructor, so the parcel constructor feeds its four reads straight into it.
 */
package com.zenrotia.data.model.network.payments

import android.os.Parcel
import android.os.Parcelable

/**
 * One service line of an invoice: its name, price, price before discount and bonus.
 */
class ServiceModel(
    var service_name: String? = "",
    var service_price: String? = "",
    var service_price_without_discount: String? = "",
    var service_bonus: String? = ""
) : Parcelable {

    /**
     * Arguments are evaluated left to right, so the reads land in service_name, service_price,
     * service_price_without_discount and service_bonus, matching the order of writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(service_name)
        parcel.writeString(service_price)
        parcel.writeString(service_price_without_discount)
        parcel.writeString(service_bonus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceModel> {
        override fun createFromParcel(parcel: Parcel): ServiceModel {
            return ServiceModel(parcel)
        }

        override fun newArray(size: Int): Array<ServiceModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one balance entry and moves it between Android components as a Parcel. The secondary
 * constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR routes
 * unparcelling through that constructor.
 */
package com.zenrotia.data.model.network.payments

import android.os.Parcel
import android.os.Parcelable

class BalanceModel() : Parcelable {

    /**
     * Starts at -1 rather than 0 until a value is assigned or read from a parcel.
     */
    var service_id: Long = -1L
    var title: String? = ""
    var amount: String? = ""
    var image_url: String? = ""
    var svg_image_url: String? = ""
    var quarodex_credit_days_left: Int? = null

    constructor(parcel: Parcel) : this() {
        service_id = parcel.readLong()
        title = parcel.readString()
        amount = parcel.readString()
        image_url = parcel.readString()
        svg_image_url = parcel.readString()
        quarodex_credit_days_left = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    companion object CREATOR : Parcelable.Creator<BalanceModel> {
        override fun createFromParcel(parcel: Parcel): BalanceModel {
            return BalanceModel(parcel)
        }

        override fun newArray(size: Int): Array<BalanceModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(service_id)
        parcel.writeString(title)
        parcel.writeString(amount)
        parcel.writeString(image_url)
        parcel.writeString(svg_image_url)
        // writeValue tags the value with its type, so a null days count survives the round trip;
        // on the read side, anything that is not an Int also becomes null through the as? cast.
        parcel.writeValue(quarodex_credit_days_left)
    }

    override fun describeContents(): Int {
        return 0
    }
}

/*
 * Holds a city's text, value and delivery type data and makes it Parcelable. Only text, value and
 * delivery_types_json are written and read, in that order. delivery_types is not written to the
 * parcel, so a CityModel rebuilt by CREATOR has it null until it is set again.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.cities

import android.os.Parcel
import android.os.Parcelable
import com.zenrotia.data.model.network.orders.delivery.novaposhta.DeliveryTypeModel

class CityModel() : Parcelable {
    var text: String? = null
    var value: String? = null
    var delivery_types_json: String? = null
    var delivery_types: ArrayList<DeliveryTypeModel>? = null

    constructor(parcel: Parcel) : this() {
        text = parcel.readString()
        value = parcel.readString()
        delivery_types_json = parcel.readString()
    }

    /**
     * The write order here must match the reads in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(value)
        parcel.writeString(delivery_types_json)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CityModel> {
        override fun createFromParcel(parcel: Parcel): CityModel {
            return CityModel(parcel)
        }

        override fun newArray(size: Int): Array<CityModel?> {
            return arrayOfNulls(size)
        }
    }

}

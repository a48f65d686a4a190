/*
 * Holds a delivery request for one order: option and order ids, address, sender name, email, phone
 * and option details. It moves them through a Parcel, with writeToParcel writing two longs, twelve
 * strings and one byte in a fixed order. The Parcel constructor, reached through CREATOR, reads
 * them back in that order. writeToParcel covers only the fields declared here, so no state
 * inherited from ObjectHelper is written.
 */
package com.zenrotia.data.model.network.orders.delivery

import android.os.Parcel
import android.os.Parcelable

import com.zenrotia.utils.helpers.ObjectHelper

class DeliveryInfoRequest() : ObjectHelper(), Parcelable {

    var option_id: Long = 0
    var order_id: Long = 0
    /**
     * Defaults to null, while the other strings default to empty; the difference survives a round
     * trip.
     */
    var address_region: String? = null
    var address_city: String? = ""
    var address_region_text: String? = ""
    var address_street: String? = ""
    var address_zip_code: String? = ""
    var from_first_name: String? = ""
    var from_second_name: String? = ""
    var from_last_name: String? = ""
    var from_email: String? = ""
    var phone: String? = ""
    var option_name: String? = ""
    var isCity: Boolean = false
    var delivery_type: String? = ""

    /**
     * Delegates to the no-arg primary constructor, so every field first takes its default. Each
     * field is then overwritten from the Parcel in write order.
     */
    constructor(parcel: Parcel) : this() {
        option_id = parcel.readLong()
        order_id = parcel.readLong()
        address_region = parcel.readString()
        address_city = parcel.readString()
        address_region_text = parcel.readString()
        address_street = parcel.readString()
        address_zip_code = parcel.readString()
        from_first_name = parcel.readString()
        from_second_name = parcel.readString()
        from_last_name = parcel.readString()
        from_email = parcel.readString()
        phone = parcel.readString()
        option_name = parcel.readString()
        // isCity travels as one byte, 1 for true and 0 for false; on reading, any nonzero byte
        // becomes true.
        isCity = parcel.readByte() != 0.toByte()
        delivery_type = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(option_id)
        parcel.writeLong(order_id)
        parcel.writeString(address_region)
        parcel.writeString(address_city)
        parcel.writeString(address_region_text)
        parcel.writeString(address_street)
        parcel.writeString(address_zip_code)
        parcel.writeString(from_first_name)
        parcel.writeString(from_second_name)
        parcel.writeString(from_last_name)
        parcel.writeString(from_email)
        parcel.writeString(phone)
        parcel.writeString(option_name)
        parcel.writeByte(if (isCity) 1 else 0)
        parcel.writeString(delivery_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryInfoRequest> {
        override fun createFromParcel(parcel: Parcel): DeliveryInfoRequest {
            return DeliveryInfoRequest(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryInfoRequest?> {
            return arrayOfNulls(size)
        }
    }
}

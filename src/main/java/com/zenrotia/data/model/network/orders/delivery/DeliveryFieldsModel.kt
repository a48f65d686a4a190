/*
 * Carries the sender's name, contact and address fields of a delivery form through a Parcel.
 * writeToParcel writes the fourteen strings in one sequence, and the Parcel constructor, reached
 * through CREATOR, reads them back in that sequence, which differs from the declaration order.
 * Thirteen of the strings start empty, so an untouched model round-trips empty strings rather than
 * nulls.
 */
package com.zenrotia.data.model.network.orders.delivery

import android.os.Parcel
import android.os.Parcelable

class DeliveryFieldsModel : Parcelable {

    var from_first_name: String? = ""
    var from_second_name: String? = ""
    var from_last_name: String? = ""
    var from_phone: String? = ""
    var from_email: String? = ""
    var address_street: String? = ""
    var address_city: String? = ""
    var address_zip_code: String? = ""
    var address_region_text: String? = ""
    var delivery_from_first_name: String? = ""
    var delivery_from_second_name: String? = ""
    var delivery_from_last_name: String? = ""
    var delivery_from_phone: String? = ""
    /**
     * Unlike the other fields, this defaults to null, so a model where it was never set writes
     * null here and reads null back.
     */
    var address_region_id: String? = null

    constructor()

    constructor(parcel: Parcel) : this() {
        from_first_name = parcel.readString()
        from_second_name = parcel.readString()
        from_last_name = parcel.readString()
        from_phone = parcel.readString()
        from_email = parcel.readString()
        address_street = parcel.readString()
        address_city = parcel.readString()
        address_zip_code = parcel.readString()
        address_region_text = parcel.readString()
        // Read right after address_region_text even though it is declared last. writeToParcel uses
        // the same slot, so both sides must move together if this changes.
        address_region_id = parcel.readString()
        delivery_from_first_name = parcel.readString()
        delivery_from_second_name = parcel.readString()
        delivery_from_last_name = parcel.readString()
        delivery_from_phone = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from_first_name)
        parcel.writeString(from_second_name)
        parcel.writeString(from_last_name)
        parcel.writeString(from_phone)
        parcel.writeString(from_email)
        parcel.writeString(address_street)
        parcel.writeString(address_city)
        parcel.writeString(address_zip_code)
        parcel.writeString(address_region_text)
        parcel.writeString(address_region_id)
        parcel.writeString(delivery_from_first_name)
        parcel.writeString(delivery_from_second_name)
        parcel.writeString(delivery_from_last_name)
        parcel.writeString(delivery_from_phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, so it appears as the static CREATOR field that Android looks
     * up to rebuild single instances and arrays of this class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DeliveryFieldsModel> {
        override fun createFromParcel(parcel: Parcel): DeliveryFieldsModel {
            return DeliveryFieldsModel(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryFieldsModel?> {
            return arrayOfNulls(size)
        }
    }

}

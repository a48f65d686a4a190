/*
 * Holds one delivery option's settings (price strings, required-field flags, visibility, a numeric
 * id and a selection state) and makes it Parcelable. writeToParcel flattens the fields into a
 * fixed sequence, and the Parcel constructor, reached through CREATOR, reads that sequence back,
 * so the two must list fields in exactly the same order.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable

class DeliveryOptionModel() : Parcelable {

    var id = 0L

    var free_delivery: String? = ""

    var phone_required = true

    var hidden = false

    var min_price: String? = ""

    var from_first_name_required = true

    var address_required = false

    var address_zip_code_required = false

    var position: String? = ""

    var from_last_name_required = false

    var free_delivery_price: String? = ""

    var from_second_name_required = false

    var apply_to_total: String? = ""

    var from_email_required = false

    var name: String? = ""

    var type: String? = ""

    /**
     * Unlike a purely local flag, it is written to the parcel, so an instance rebuilt from a
     * Parcel keeps its checked state.
     */
    var isChecked = false

    /**
     * Each Boolean arrives as one byte and any non-zero byte yields true, so the 1 written for
     * true and 0 for false round-trip exactly; the order mirrors writeToParcel field for field,
     * and a mismatch would shift every later value, for example reading a string where a byte was
     * written.
     */
    constructor(parcel: Parcel) : this() {
        from_email_required = parcel.readByte() != 0.toByte()
        address_zip_code_required = parcel.readByte() != 0.toByte()
        name = parcel.readString()
        from_last_name_required = parcel.readByte() != 0.toByte()
        from_second_name_required = parcel.readByte() != 0.toByte()
        free_delivery_price = parcel.readString()
        from_first_name_required = parcel.readByte() != 0.toByte()
        phone_required = parcel.readByte() != 0.toByte()
        min_price = parcel.readString()
        free_delivery = parcel.readString()
        position = parcel.readString()
        address_required = parcel.readByte() != 0.toByte()
        apply_to_total = parcel.readString()
        hidden = parcel.readByte() != 0.toByte()
        type = parcel.readString()
        // id is the only Long and sits second to last, after type and before isChecked.
        id = parcel.readLong()
        isChecked = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (from_email_required) 1 else 0)
        parcel.writeByte(if (address_zip_code_required) 1 else 0)
        parcel.writeString(name)
        parcel.writeByte(if (from_last_name_required) 1 else 0)
        parcel.writeByte(if (from_second_name_required) 1 else 0)
        parcel.writeString(free_delivery_price)
        parcel.writeByte(if (from_first_name_required) 1 else 0)
        parcel.writeByte(if (phone_required) 1 else 0)
        parcel.writeString(min_price)
        parcel.writeString(free_delivery)
        parcel.writeString(position)
        parcel.writeByte(if (address_required) 1 else 0)
        parcel.writeString(apply_to_total)
        parcel.writeByte(if (hidden) 1 else 0)
        parcel.writeString(type)
        parcel.writeLong(id)
        parcel.writeByte(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryOptionModel> {
        override fun createFromParcel(parcel: Parcel): DeliveryOptionModel {
            return DeliveryOptionModel(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryOptionModel?> {
            return arrayOfNulls(size)
        }
    }
}

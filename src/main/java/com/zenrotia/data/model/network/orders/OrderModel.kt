/*
 * Represents one order entry in an order list, with price, client, delivery, payment and status
 * fields, and makes it a Parcelable so it can be passed between Android components. The Parcel
 * constructor, reached through CREATOR, reads the fields in exactly the sequence writeToParcel
 * writes them. That sequence differs from the declaration order: payment_option_type comes second,
 * and contact_now_id follows source_map. A change to either method must be mirrored in the other.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable

class OrderModel() : Parcelable {
    var id: Long = 0
    var cart_id: Int = 0
    /**
     * added_items and giftsIds are not parcelled, so a copy rebuilt from a Parcel starts with both
     * lists empty.
     */
    var added_items: ArrayList<AddedItemsModel> = ArrayList()
    var price_text: String? = ""
    var total_with_applied_special_offer: String? = ""
    var source: Int = 0
    var is_mobile: Boolean = false
    var source_map: String? = ""
    var delivery_option_name: String? = ""
    var delivery_city: String? = ""
    var type: String? = ""
    /**
     * Defaults to an empty StatusOrderModel, but becomes null after unparcelling if null was
     * written.
     */
    var status: StatusOrderModel? = StatusOrderModel()
    var is_read: Boolean = false
    /**
     * client_id is an Int here and is parcelled with writeInt/readInt.
     */
    var client_id: Int = 0
    var client_first_name: String? = ""
    var client_last_name: String? = ""
    var client_phone: String? = ""
    var is_one_click_order: Boolean = false
    var created: String? = ""
    var payment_option_name: String? = ""
    var payment_option_type: String? = ""
    var is_one_click_order_from_visitor: Boolean = false
    var context: String? = ""
    var raltenia_status_text: String? = ""
    var raltenia_status: String? = ""
    var contact_now_id: Int = 0
    var giftsIds = ArrayList<Int>()
    var typeDivider: Int = 0
    var stringDivider: String? = ""

    /**
     * Reads each boolean as a single byte, where any non-zero value means true. status is read
     * through StatusOrderModel's own Parcelable code with that class's loader.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        payment_option_type = parcel.readString()
        cart_id = parcel.readInt()
        price_text = parcel.readString()
        total_with_applied_special_offer = parcel.readString()
        source = parcel.readInt()
        is_mobile = parcel.readByte() != 0.toByte()
        source_map = parcel.readString()
        contact_now_id = parcel.readInt()
        delivery_option_name = parcel.readString()
        delivery_city = parcel.readString()
        type = parcel.readString()
        status = parcel.readParcelable(StatusOrderModel::class.java.classLoader)
        is_read = parcel.readByte() != 0.toByte()
        client_id = parcel.readInt()
        client_first_name = parcel.readString()
        client_last_name = parcel.readString()
        client_phone = parcel.readString()
        is_one_click_order = parcel.readByte() != 0.toByte()
        created = parcel.readString()
        payment_option_name = parcel.readString()
        is_one_click_order_from_visitor = parcel.readByte() != 0.toByte()
        context = parcel.readString()
        // typeDivider and stringDivider are parcelled between context and the raltenia fields. Both
        // sides must keep that position.
        typeDivider = parcel.readInt()
        stringDivider = parcel.readString()
        raltenia_status_text = parcel.readString()
        raltenia_status = parcel.readString()
    }

    /**
     * Writes each boolean as 1 for true and 0 for false, and writes status as a nested Parcelable,
     * which may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(payment_option_type)
        parcel.writeInt(cart_id)
        parcel.writeString(price_text)
        parcel.writeString(total_with_applied_special_offer)
        parcel.writeInt(source)
        parcel.writeByte(if (is_mobile) 1 else 0)
        parcel.writeString(source_map)
        parcel.writeInt(contact_now_id)
        parcel.writeString(delivery_option_name)
        parcel.writeString(delivery_city)
        parcel.writeString(type)
        parcel.writeParcelable(status, flags)
        parcel.writeByte(if (is_read) 1 else 0)
        parcel.writeInt(client_id)
        parcel.writeString(client_first_name)
        parcel.writeString(client_last_name)
        parcel.writeString(client_phone)
        parcel.writeByte(if (is_one_click_order) 1 else 0)
        parcel.writeString(created)
        parcel.writeString(payment_option_name)
        parcel.writeByte(if (is_one_click_order_from_visitor) 1 else 0)
        parcel.writeString(context)
        parcel.writeInt(typeDivider)
        parcel.writeString(stringDivider)
        parcel.writeString(raltenia_status_text)
        parcel.writeString(raltenia_status)
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through this CREATOR. newArray returns an array of the given size
     * holding only nulls.
     */
    companion object CREATOR : Parcelable.Creator<OrderModel> {
        override fun createFromParcel(parcel: Parcel): OrderModel {
            return OrderModel(parcel)
        }

        override fun newArray(size: Int): Array<OrderModel?> {
            return arrayOfNulls(size)
        }
    }
}

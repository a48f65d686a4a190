/*
 * Carries the details of one order (cart, status, delivery, payment and client fields) and makes
 * it a Parcelable so Android can pass it between components. writeToParcel flattens the fields
 * into a Parcel in a fixed sequence, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same sequence. Any field added, removed or
 * moved must therefore change both methods together. The nested cart, status and delivery_info
 * objects are written and read by their own Parcelable code.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable

class OrderInfoModel() : Parcelable {

    var order_id: Long = 0
    var payment_option_id: Long = 0
    /**
     * The no-argument constructor starts cart and status as fresh empty objects, while
     * delivery_info starts null. After unparcelling, any of the three is null if null was written.
     */
    var cart: CartModel? = CartModel()
    var client_full_name: String? = ""
    var client_phone: String? = ""
    var client_id: Long = 0
    var client_notes: String? = ""
    var created: String? = ""
    var delivery_city: String? = ""
    var delivery_address: String? = ""
    /**
     * history is neither written nor read by the parcel methods, so an object rebuilt from a
     * Parcel always has an empty list here.
     */
    var history: ArrayList<HistoryModel> = ArrayList()
    var status: StatusOrderModel? = StatusOrderModel()
    var delivery_option_id: Long = 0
    var note: String? = ""
    var delivery_option_name: String? = ""
    var delivery_option_type: String? = ""
    var declaration_id: String? = ""
    var delivery_service_signature: String? = ""
    var payment_option_name: String? = ""
    var payment_option_type: String? = ""
    var raltenia_status_text: String? = ""
    var raltenia_status: String? = ""
    var has_order_prom_pay_promo_free_delivery: Boolean = false
    var delivery_info: DeliveryInfoModel? = null

    /**
     * Each read must match the type and position of its write. Reading one step out of line shifts
     * every later field and corrupts the values that come back.
     */
    constructor(parcel: Parcel) : this() {
        order_id = parcel.readLong()
        payment_option_id = parcel.readLong()
        cart = parcel.readParcelable(CartModel::class.java.classLoader)
        client_full_name = parcel.readString()
        client_phone = parcel.readString()
        client_id = parcel.readLong()
        client_notes = parcel.readString()
        created = parcel.readString()
        delivery_city = parcel.readString()
        delivery_address = parcel.readString()
        status = parcel.readParcelable(StatusOrderModel::class.java.classLoader)
        delivery_option_id = parcel.readLong()
        note = parcel.readString()
        delivery_option_name = parcel.readString()
        delivery_option_type = parcel.readString()
        declaration_id = parcel.readString()
        delivery_service_signature = parcel.readString()
        payment_option_name = parcel.readString()
        payment_option_type = parcel.readString()
        raltenia_status_text = parcel.readString()
        raltenia_status = parcel.readString()
        // Booleans travel as one byte, 1 for true and 0 for false. Any non-zero byte reads back as
        // true.
        has_order_prom_pay_promo_free_delivery = parcel.readByte() != 0.toByte()
        delivery_info = parcel.readParcelable(DeliveryInfoModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(order_id)
        parcel.writeLong(payment_option_id)
        parcel.writeParcelable(cart, flags)
        parcel.writeString(client_full_name)
        parcel.writeString(client_phone)
        parcel.writeLong(client_id)
        parcel.writeString(client_notes)
        parcel.writeString(created)
        parcel.writeString(delivery_city)
        parcel.writeString(delivery_address)
        parcel.writeParcelable(status, flags)
        parcel.writeLong(delivery_option_id)
        parcel.writeString(note)
        parcel.writeString(delivery_option_name)
        parcel.writeString(delivery_option_type)
        parcel.writeString(declaration_id)
        parcel.writeString(delivery_service_signature)
        parcel.writeString(payment_option_name)
        parcel.writeString(payment_option_type)
        parcel.writeString(raltenia_status_text)
        parcel.writeString(raltenia_status)
        parcel.writeByte(if (has_order_prom_pay_promo_free_delivery) 1 else 0)
        parcel.writeParcelable(delivery_info, flags)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this creator by the name CREATOR to rebuild instances. newArray returns an
     * array of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<OrderInfoModel> {
        override fun createFromParcel(parcel: Parcel): OrderInfoModel {
            return OrderInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<OrderInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}

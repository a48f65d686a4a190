/*
 * Describes one line of a cart, including price, discount, quantity, stock texts and a wholesale
 * prices list, and makes it Parcelable. The parcel constructor mirrors writeToParcel field by
 * field in declaration order, so adding or reordering a field requires the same change in both.
 * The single boolean is stored as a byte and the wholesale list as a generic list.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable

class CartItemModel() : Parcelable {
    var product_measure_unit: String? = ""
    var is_gift: Boolean = false
    var product_id: Long = 0L
    var discount_type: String? = ""
    var discounted_price: Double = 0.0
    var min_order_quantity: Double = 0.0
    var price: Double = 0.0
    var presence: String? = ""
    var price_text: String? = ""
    var cart_item_id: Long = 0L
    var currency: String? = ""

    /**
     * Starts as an empty list so that readList in the parcel constructor has a target to fill.
     */
    var wholesale_prices: ArrayList<GoodsWholeSalePrices> = ArrayList()
    var selling_type: String? = ""
    var discount: Double = 0.0
    var available_in_warehouse: String? = ""
    var product_name: String? = ""
    var quantity: Double = 0.0
    var image: String? = ""
    var sku: String? = ""

    constructor(parcel: Parcel) : this() {
        product_measure_unit = parcel.readString()
        is_gift = parcel.readByte() != 0.toByte()
        product_id = parcel.readLong()
        discount_type = parcel.readString()
        discounted_price = parcel.readDouble()
        min_order_quantity = parcel.readDouble()
        price = parcel.readDouble()
        presence = parcel.readString()
        price_text = parcel.readString()
        cart_item_id = parcel.readLong()
        currency = parcel.readString()
        // readList appends the decoded elements to the existing list rather than replacing it.
        // Because the constructor first runs this(), the list starts empty, so an item written
        // with two wholesale entries reads back with exactly two. The GoodsWholeSalePrices class
        // loader is needed to rebuild those elements.
        parcel.readList(wholesale_prices, GoodsWholeSalePrices::class.java.classLoader)
        selling_type = parcel.readString()
        discount = parcel.readDouble()
        available_in_warehouse = parcel.readString()
        product_name = parcel.readString()
        quantity = parcel.readDouble()
        image = parcel.readString()
        sku = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(product_measure_unit)
        parcel.writeByte(if (is_gift) 1 else 0)
        parcel.writeLong(product_id)
        parcel.writeString(discount_type)
        parcel.writeDouble(discounted_price)
        parcel.writeDouble(min_order_quantity)
        parcel.writeDouble(price)
        parcel.writeString(presence)
        parcel.writeString(price_text)
        parcel.writeLong(cart_item_id)
        parcel.writeString(currency)
        // writeList stores the size and then each element through writeValue, which is the layout
        // that readList in the parcel constructor expects.
        parcel.writeList(wholesale_prices)
        parcel.writeString(selling_type)
        parcel.writeDouble(discount)
        parcel.writeString(available_in_warehouse)
        parcel.writeString(product_name)
        parcel.writeDouble(quantity)
        parcel.writeString(image)
        parcel.writeString(sku)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartItemModel> {
        override fun createFromParcel(parcel: Parcel): CartItemModel {
            return CartItemModel(parcel)
        }

        override fun newArray(size: Int): Array<CartItemModel?> {
            return arrayOfNulls(size)
        }
    }
}

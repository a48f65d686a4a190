/*
 * Holds a whole cart: its item lines, several totals kept as string lists, discount and special
 * offer texts, a minimum order price and an id. It passes between Android components as a
 * Parcelable. Items are parcelled through CartItemModel's own Parcelable code by way of the
 * generic list methods, and the string totals through the string list methods.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable

class CartModel() : Parcelable {
    var items: ArrayList<CartItemModel> = ArrayList()
    var discount: String? = ""
    var savings: String? = ""
    var price_totals: ArrayList<String> = ArrayList()
    var discounted_price_totals: ArrayList<String>? = ArrayList()
    var price_totals_with_modifiers: ArrayList<String> = ArrayList()
    var delivery_price: String? = ""
    var total_with_applied_special_offer: ArrayList<String> = ArrayList()
    var special_offer_promocode: String? = ""
    var special_offer_discount: String? = ""
    var min_order_price: Double = 0.0
    var cart_id: Long = 0L

    /**
     * Reads the same fields in the same order that writeToParcel writes them. min_order_price
     * sits between savings and cart_id in both.
     */
    constructor(parcel: Parcel) : this() {
        discount = parcel.readString()
        savings = parcel.readString()
        min_order_price = parcel.readDouble()
        cart_id = parcel.readLong()
        delivery_price = parcel.readString()
        // readList fills the empty items list created by this(), so the result holds exactly the
        // items that were written.
        parcel.readList(items, CartItemModel::class.java.classLoader)
        // createStringArrayList builds a new list and returns null only when null was written, so
        // a price_totals that was non-null on write comes back non-null.
        price_totals = parcel.createStringArrayList()
        // discounted_price_totals is nullable, so a null written by writeStringList reads back as
        // null rather than as an empty list.
        discounted_price_totals = parcel.createStringArrayList()
        price_totals_with_modifiers = parcel.createStringArrayList()
        total_with_applied_special_offer = parcel.createStringArrayList()
        special_offer_promocode = parcel.readString()
        special_offer_discount = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(discount)
        parcel.writeString(savings)
        parcel.writeDouble(min_order_price)
        parcel.writeLong(cart_id)
        parcel.writeString(delivery_price)
        parcel.writeList(items)
        parcel.writeStringList(price_totals)
        parcel.writeStringList(discounted_price_totals)
        parcel.writeStringList(price_totals_with_modifiers)
        parcel.writeStringList(total_with_applied_special_offer)
        parcel.writeString(special_offer_promocode)
        parcel.writeString(special_offer_discount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartModel> {
        override fun createFromParcel(parcel: Parcel): CartModel {
            return CartModel(parcel)
        }

        override fun newArray(size: Int): Array<CartModel?> {
            return arrayOfNulls(size)
        }
    }
}

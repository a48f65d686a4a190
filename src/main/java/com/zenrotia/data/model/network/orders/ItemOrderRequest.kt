/*
 * Holds product, cart and cart-item ids with a Float quantity, also implements ObjectHelper, and
 * round-trips the four values through a Parcel.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable
import com.zenrotia.utils.helpers.ObjectHelper

class ItemOrderRequest : ObjectHelper, Parcelable {
    var product_id = 0
    var cart_id = 0
    /**
     * Float rather than Int, so fractional quantities such as 1.5 are kept across parcelling.
     */
    var quantity = 0f
    var cart_item_id = 0

    /**
     * The no-argument constructor creates an instance with every field zero, which the Parcel
     * constructor then fills.
     */
    constructor()

    constructor(parcel: Parcel) : this() {
        product_id = parcel.readInt()
        cart_id = parcel.readInt()
        quantity = parcel.readFloat()
        cart_item_id = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(product_id)
        parcel.writeInt(cart_id)
        parcel.writeFloat(quantity)
        parcel.writeInt(cart_item_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemOrderRequest> {
        override fun createFromParcel(parcel: Parcel): ItemOrderRequest {
            return ItemOrderRequest(parcel)
        }

        override fun newArray(size: Int): Array<ItemOrderRequest?> {
            return arrayOfNulls(size)
        }
    }
}

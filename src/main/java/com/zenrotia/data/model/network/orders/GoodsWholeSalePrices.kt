/*
 * Holds one price paired with a minimum order quantity, both as Double, and round-trips them
 * through a Parcel with price written first.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable

class GoodsWholeSalePrices() : Parcelable {
    var price: Double = 0.0
    var min_order_quantity: Double = 0.0

    /**
     * Both fields are Doubles, so a swapped read order would not fail but would silently exchange
     * price and quantity.
     */
    constructor(parcel: Parcel) : this() {
        price = parcel.readDouble()
        min_order_quantity = parcel.readDouble()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(price)
        parcel.writeDouble(min_order_quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsWholeSalePrices> {
        override fun createFromParcel(parcel: Parcel): GoodsWholeSalePrices {
            return GoodsWholeSalePrices(parcel)
        }

        override fun newArray(size: Int): Array<GoodsWholeSalePrices?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes the outcome of adding an item to the cart and can pass between Android components as a
 * Parcelable. The parcel constructor and writeToParcel must keep the same order: status, error,
 * reason, then the nested cart, which is written and read through its own Parcelable code.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable

class AddItemToCartResponse() : Parcelable {
    private var status: String? = ""
    var error: String? = ""
    var reason: String? = ""
    var cart: CartModel? = null

    /**
     * True only for the exact string "success"; null, empty or any other value, such as "error",
     * yields false.
     */
    val isSuccess: Boolean get() = !status.isNullOrEmpty() && status == "success"

    constructor(parcel: Parcel) : this() {
        status = parcel.readString()
        error = parcel.readString()
        reason = parcel.readString()
        // The CartModel class loader lets the nested cart be rebuilt; a null cart written by
        // writeParcelable reads back as null.
        cart = parcel.readParcelable(CartModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(error)
        parcel.writeString(reason)
        parcel.writeParcelable(cart, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddItemToCartResponse> {
        override fun createFromParcel(parcel: Parcel): AddItemToCartResponse {
            return AddItemToCartResponse(parcel)
        }

        override fun newArray(size: Int): Array<AddItemToCartResponse?> {
            return arrayOfNulls(size)
        }
    }
}

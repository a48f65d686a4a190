/*
 * Holds one item added to the cart, with prices kept as strings, and carries it between Android
 * components as a Parcelable. The parcel constructor reads exactly the sequence that writeToParcel
 * writes. That sequence differs from the declaration order, so a new field has to go into the same
 * place in both methods.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable

class AddedItemsModel() : Parcelable {
    var measureUnit: String? = ""
    var totalPrice: String? = ""
    var price: String? = ""
    var name: String? = ""
    var sku: String? = ""
    var totalPriceRate: String? = ""
    var url: String? = ""
    var image: String? = ""
    var onDisplay: Boolean = false
    var shortage: Boolean = false
    var productId: Long = 0L
    var quantity: Double = 0.0

    constructor(parcel: Parcel) : this() {
        measureUnit = parcel.readString()
        totalPrice = parcel.readString()
        price = parcel.readString()
        name = parcel.readString()
        sku = parcel.readString()
        totalPriceRate = parcel.readString()
        url = parcel.readString()
        // Each boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        onDisplay = parcel.readByte() != 0.toByte()
        shortage = parcel.readByte() != 0.toByte()
        productId = parcel.readLong()
        // image comes after productId in the parcel rather than after url as declared; moving it
        // in only one method would shift every later read, so quantity would be read from the
        // bytes of a string.
        image = parcel.readString()
        quantity = parcel.readDouble()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(measureUnit)
        parcel.writeString(totalPrice)
        parcel.writeString(price)
        parcel.writeString(name)
        parcel.writeString(sku)
        parcel.writeString(totalPriceRate)
        parcel.writeString(url)
        parcel.writeByte(if (onDisplay) 1.toByte() else 0)
        parcel.writeByte(if (shortage) 1.toByte() else 0)
        parcel.writeLong(productId)
        parcel.writeString(image)
        parcel.writeDouble(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddedItemsModel> {
        override fun createFromParcel(parcel: Parcel): AddedItemsModel {
            return AddedItemsModel(parcel)
        }

        override fun newArray(size: Int): Array<AddedItemsModel?> {
            return arrayOfNulls(size)
        }
    }
}

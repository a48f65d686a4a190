/*
 * Holds a product's currency and passes it through parcels. The parcel constructor reads id, code
 * and literal in the order writeToParcel writes them. Instances also come from
 * CurrencyUnitModel.toCurrency.
 */
package com.zenrotia.data.model.network.goods

import android.os.Parcel
import android.os.Parcelable

/**
 * A product's currency: the server id, the ISO code and the sign shown after prices.
 */
class CurrencyModel() : Parcelable {
    var id: Long = 0
    var code: String? = ""
    var literal: String? = ""

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        // code and literal may be null, and Parcel keeps a null string as null.
        code = parcel.readString()
        literal = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(code)
        parcel.writeString(literal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurrencyModel> {
        override fun createFromParcel(parcel: Parcel): CurrencyModel {
            return CurrencyModel(parcel)
        }

        override fun newArray(size: Int): Array<CurrencyModel?> {
            return arrayOfNulls(size)
        }
    }
}

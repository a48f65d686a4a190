/*
 * Holds one product discount as a type, a percent, an amount and start and end dates kept as
 * strings. Gson maps the snake_case date keys, and the Parcelable pair carries all five fields in
 * a fixed order.
 */
package com.zenrotia.data.model.network.goods

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A product discount: type "p" gives percent off, "a" an amount off, for the period from dateStart
 * to dateEnd.
 */
class DiscountModel() : Parcelable {
    var type: String? = ""
    var percent: Int = 0
    var amount: Float = 0f
    @SerializedName("date_start")
    var dateStart: String? = ""
    @SerializedName("date_end")
    var dateEnd: String? = ""

    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        // percent goes as an Int and amount as a Float; reading either with the other method would
        // misread its four bytes.
        percent = parcel.readInt()
        amount = parcel.readFloat()
        // The dates stay raw strings; nothing here parses or compares them.
        dateStart = parcel.readString()
        dateEnd = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(percent)
        parcel.writeFloat(amount)
        parcel.writeString(dateStart)
        parcel.writeString(dateEnd)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiscountModel> {
        override fun createFromParcel(parcel: Parcel): DiscountModel {
            return DiscountModel(parcel)
        }

        override fun newArray(size: Int): Array<DiscountModel?> {
            return arrayOfNulls(size)
        }
    }
}

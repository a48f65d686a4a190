/*
 * Holds an amount with its selection flag and parcels only those two values. After a round trip,
 * period, service_id and min_sum come back as their initial values.
 */
package com.zenrotia.data.model.network.payments

import android.os.Parcel
import android.os.Parcelable

class CustomSumModel() : Parcelable {

    /**
     * period and service_id can only be assigned from inside this class.
     */
    var period: Int = 0
        private set
    var service_id: Long = 0L
        private set
    val min_sum: String = ""
    var sum: String? = ""
    var isSelected: Boolean = false

    // Only the sum and the selection state are carried through the parcel
    constructor(parcel: Parcel) : this() {
        sum = parcel.readString()
        // Any non-zero byte reads as true, and writeToParcel writes 1 or 0.
        isSelected = parcel.readByte() != 0.toByte()
    }

    companion object CREATOR : Parcelable.Creator<CustomSumModel> {
        override fun createFromParcel(parcel: Parcel): CustomSumModel {
            return CustomSumModel(parcel)
        }

        override fun newArray(size: Int): Array<CustomSumModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sum)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}

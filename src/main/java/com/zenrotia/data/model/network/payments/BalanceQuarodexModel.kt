/*
 * Carries three balance amounts as strings and moves them through a Parcel. The constructor and
 * writeToParcel must keep the same order (old, catalog, bonus) because a Parcel has no field
 * names, and a swap on one side would silently exchange the values.
 */
package com.zenrotia.data.model.network.payments

import android.os.Parcel
import android.os.Parcelable

class BalanceQuarodexModel() : Parcelable {

    var old_balance: String? = ""
    var catalog_quarodex_balance: String? = ""
    var bonus_quarodex_balance: String? = ""

    /**
     * readString can return null when null was written, and the nullable types accept that.
     */
    constructor(parcel: Parcel) : this() {
        old_balance = parcel.readString()
        catalog_quarodex_balance = parcel.readString()
        bonus_quarodex_balance = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<BalanceQuarodexModel> {
        override fun createFromParcel(parcel: Parcel): BalanceQuarodexModel {
            return BalanceQuarodexModel(parcel)
        }

        override fun newArray(size: Int): Array<BalanceQuarodexModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(old_balance)
        parcel.writeString(catalog_quarodex_balance)
        parcel.writeString(bonus_quarodex_balance)
    }

    override fun describeContents(): Int {
        return 0
    }
}

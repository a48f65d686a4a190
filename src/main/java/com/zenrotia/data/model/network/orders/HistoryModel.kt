/*
 * Records one history entry of date, text and who as nullable strings, and passes it through a
 * Parcel via CREATOR.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable

class HistoryModel() : Parcelable {
    var date: String? = ""
    var text: String? = ""
    var who: String? = ""

    /**
     * All three fields are strings, so reading out of writeToParcel's order would not fail but
     * would put values in the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        date = parcel.readString()
        text = parcel.readString()
        who = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(text)
        parcel.writeString(who)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryModel> {
        override fun createFromParcel(parcel: Parcel): HistoryModel {
            return HistoryModel(parcel)
        }

        override fun newArray(size: Int): Array<HistoryModel?> {
            return arrayOfNulls(size)
        }
    }
}

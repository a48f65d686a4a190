/*
 * A parcelable value/text pair of nullable strings.
 */
package com.zenrotia.ui.orders.delivery.dynamic.datasource.models

import android.os.Parcel
import android.os.Parcelable

class DataModel(
    var value: String? = null,
    var text: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * writeToParcel writes value then text, and the Parcel constructor reads them back in that
     * same order, so the two must stay in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the companion object the Parcelable framework looks up to rebuild instances;
     * newArray returns a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<DataModel> {
        override fun createFromParcel(parcel: Parcel): DataModel {
            return DataModel(parcel)
        }

        override fun newArray(size: Int): Array<DataModel?> {
            return arrayOfNulls(size)
        }
    }
}

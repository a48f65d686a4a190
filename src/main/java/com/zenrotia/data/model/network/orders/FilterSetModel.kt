/*
 * Stores a filter's query parameters, title, id and an integer counter, and passes them through a
 * Parcel in the fixed order query_params, counter, id, title.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable

class FilterSetModel() : Parcelable {
        var query_params: String? = ""
        var counter: Int = 0
        var id: String? = ""
        var title: String? = ""

        /**
         * Reads back in writeToParcel's order; the Int sits between strings, so swapping any two
         * reads would desynchronize every read that follows.
         */
        constructor(parcel: Parcel) : this() {
                query_params = parcel.readString()
                counter = parcel.readInt()
                id = parcel.readString()
                title = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(query_params)
                parcel.writeInt(counter)
                parcel.writeString(id)
                parcel.writeString(title)
        }

        /**
         * Returns 0 because no field is a file descriptor.
         */
        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<FilterSetModel> {
                override fun createFromParcel(parcel: Parcel): FilterSetModel {
                        return FilterSetModel(parcel)
                }

                override fun newArray(size: Int): Array<FilterSetModel?> {
                        return arrayOfNulls(size)
                }
        }
}

/*
 * Holds a suggested category's id and name, passes them through a Parcel in the order id then
 * name, and converts itself into a CategoryModel.
 */
package com.zenrotia.data.model.network.goods

import android.os.Parcel
import android.os.Parcelable

class SuggestCategoryModel() : Parcelable {
    var id: Long = 0
    var name: String? = ""

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        name = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Copies id and name into a new CategoryModel and sets suggest to true, so the result carries
     * the suggestion mark.
     */
    fun toCategory(): CategoryModel {
        val cat = CategoryModel()
        cat.id = id
        cat.name = name
        cat.suggest = true
        return cat
    }

    companion object CREATOR : Parcelable.Creator<SuggestCategoryModel> {
        override fun createFromParcel(parcel: Parcel): SuggestCategoryModel {
            return SuggestCategoryModel(parcel)
        }

        override fun newArray(size: Int): Array<SuggestCategoryModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one catalogue category and passes it through parcels. Gson fills id, name and hasChildren,
 * the last from has_children. isChecked and suggest start false unless the body has matching keys.
 * The Parcelable pair writes and reads all five fields in one fixed order.
 */
package com.zenrotia.data.model.network.goods

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A catalogue category. suggest marks one that came from the suggestion list.
 */
class CategoryModel() : Parcelable {
    var id: Long = 0
    var name: String? = ""
    @SerializedName("has_children")
    var hasChildren = false
    var isChecked = false
    var suggest = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        name = parcel.readString()
        // The three flags follow in the order hasChildren, isChecked, suggest; swapping any read
        // or write would mix them up.
        hasChildren = parcel.readByte() != 0.toByte()
        isChecked = parcel.readByte() != 0.toByte()
        suggest = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeByte(if (hasChildren) 1 else 0)
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeByte(if (suggest) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryModel> {
        override fun createFromParcel(parcel: Parcel): CategoryModel {
            return CategoryModel(parcel)
        }

        override fun newArray(size: Int): Array<CategoryModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one goods group with the ids of its child groups and a local isChecked flag, and passes it
 * through parcels. The id list travels as a long array and is rebuilt as an ArrayList when read.
 */
package com.zenrotia.data.model.network.goods

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A group of goods on the site. Groups with child ids open a further level.
 */
class GroupModel() : Parcelable {
    var id: Long = 0
    var name: String? = ""
    @SerializedName("child_groups_ids")
    var childGroupsIds: ArrayList<Long> = arrayListOf()
    var isChecked = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        name = parcel.readString()
        // createLongArray returns null for an array written as null; that case falls back to an
        // empty list, so childGroupsIds is never null after reading.
        childGroupsIds = parcel.createLongArray()?.toCollection(ArrayList()) ?: arrayListOf()
        isChecked = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeLongArray(childGroupsIds.toLongArray())
        parcel.writeByte(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupModel> {
        override fun createFromParcel(parcel: Parcel): GroupModel {
            return GroupModel(parcel)
        }

        override fun newArray(size: Int): Array<GroupModel?> {
            return arrayOfNulls(size)
        }
    }
}

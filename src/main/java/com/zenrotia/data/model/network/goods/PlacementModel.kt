/*
 * Groups a category, a group and a keywords string, and moves them through an Android Parcel. The
 * nested models are written as parcelables and restored with their own class loaders, so the write
 * and read sequences must stay in step.
 */
package com.zenrotia.data.model.network.goods

import android.os.Parcel
import android.os.Parcelable

class PlacementModel() : Parcelable {
    var category: CategoryModel? = CategoryModel()
    var group: GroupModel? = GroupModel()
    var keywords: String? = ""

    constructor(parcel: Parcel) : this() {
        // Passing the nested class's loader lets the parcel find that type's creator; a null
        // written by writeParcelable reads back as null here.
        category = parcel.readParcelable(CategoryModel::class.java.classLoader)
        group = parcel.readParcelable(GroupModel::class.java.classLoader)
        keywords = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(category, flags)
        parcel.writeParcelable(group, flags)
        parcel.writeString(keywords)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlacementModel> {
        override fun createFromParcel(parcel: Parcel): PlacementModel {
            return PlacementModel(parcel)
        }

        override fun newArray(size: Int): Array<PlacementModel?> {
            return arrayOfNulls(size)
        }
    }
}

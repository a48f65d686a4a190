/*
 * Holds one warehouse entry as value and text strings plus a WarehousesTypeModel, and makes it
 * Parcelable. CREATOR rebuilds each item through the parcel constructor, and newArray returns an
 * array of nulls for the framework to fill. The type is written with writeValue and read back with
 * readValue, so a null type comes back null.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta

import android.os.Parcel
import android.os.Parcelable

class WarehousesItemModel() : Parcelable{
    var value: String? = null
    var text: String? = null
    var type: WarehousesTypeModel? = null

    /**
     * Reads value, text then type, matching writeToParcel; changing one side alone swaps the two
     * strings.
     */
    constructor(parcel: Parcel) : this() {
        value = parcel.readString()
        text = parcel.readString()
        type = parcel.readValue(WarehousesTypeModel::class.java.classLoader) as WarehousesTypeModel?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(text)
        parcel.writeValue(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WarehousesItemModel> {
        override fun createFromParcel(parcel: Parcel): WarehousesItemModel {
            return WarehousesItemModel(parcel)
        }

        override fun newArray(size: Int): Array<WarehousesItemModel?> {
            return arrayOfNulls(size)
        }
    }


}

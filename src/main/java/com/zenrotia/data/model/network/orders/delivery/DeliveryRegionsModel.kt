package com.zenrotia.data.model.network.orders.delivery

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class DeliveryRegionsModel() : Parcelable {

    var company_id: Long = 0
    var delivery_regions: ArrayList<DeliveryRegionModel> = arrayListOf()

    /**
     * Reads exactly what writeToParcel writes, a long and then the region list. A field added to one side needs the
     * same position on the other.
     */
    constructor(parcel: Parcel) : this() {
        company_id = parcel.readLong()
        parcel.readList(delivery_regions, DeliveryRegionModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(company_id)
        parcel.writeList(delivery_regions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryRegionsModel> {
        override fun createFromParcel(parcel: Parcel): DeliveryRegionsModel {
            return DeliveryRegionsModel(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryRegionsModel?> {
            return arrayOfNulls(size)
        }
    }

}

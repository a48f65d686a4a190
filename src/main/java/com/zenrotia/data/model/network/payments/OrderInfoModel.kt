/*
 * Holds an order's service lines and its totals as strings, and parcels them so the order can
 * travel inside InvoiceModel.
 */
package com.zenrotia.data.model.network.payments

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class OrderInfoModel() : Parcelable {

    var services: ArrayList<ServiceModel>? = arrayListOf()
    var total_without_vat: String? = ""
    var total_with_discount: String? = ""
    var vat_amount: String? = ""
    var discount: String? = ""

    constructor(parcel: Parcel) : this() {
        // createTypedArrayList mirrors writeTypedList and rebuilds each ServiceModel through its
        // CREATOR, so ServiceModel must stay Parcelable; a list written as null is read back as
        // null.
        services = parcel.createTypedArrayList(ServiceModel.CREATOR)
        total_without_vat = parcel.readString()
        total_with_discount = parcel.readString()
        vat_amount = parcel.readString()
        discount = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<OrderInfoModel> {
        override fun createFromParcel(parcel: Parcel): OrderInfoModel {
            return OrderInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<OrderInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(services)
        // The four amount strings follow the list in a fixed order, and reordering only one side
        // would silently swap totals.
        parcel.writeString(total_without_vat)
        parcel.writeString(total_with_discount)
        parcel.writeString(vat_amount)
        parcel.writeString(discount)
    }

    override fun describeContents(): Int {
        return 0
    }
}

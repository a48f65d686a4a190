/*
 * Holds one repeating payment and passes it through parcels, writing and reading nine fields in
 * one fixed order. The nested status object is reduced to its title on the way out and rebuilt on
 * the way in.
 */
package com.zenrotia.data.model.network.payments

import android.os.Parcel
import android.os.Parcelable

/**
 * A company's repeating (regular) payment. id and type together identify it for removal.
 */
class RepeatingPaymentDetailsModel() : Parcelable {
    var id: Int? = null
    var type: Int? = null
    var type_name: String? = ""
    var date_created: String? = ""
    var price: String? = null
    var minimum_balance: String? = null
    var last_payed_date: String? = ""
    var status: StatusModel? = null
    var can_remove: Boolean? = false

    class StatusModel {
        var title: String? = ""
    }

    constructor(parcel: Parcel) : this() {
        // writeValue and readValue tag each value with its type, so the nullable id, type and
        // can_remove keep null distinct from 0 or false.
        id = parcel.readValue(Int::class.java.classLoader) as Int?
        type = parcel.readValue(Int::class.java.classLoader) as Int?
        type_name = parcel.readString()
        date_created = parcel.readString()
        price = parcel.readString()
        minimum_balance = parcel.readString()
        last_payed_date = parcel.readString()
        // Only the title crosses the parcel, so the rebuilt StatusModel holds just that title, and
        // a status whose title was null comes back as null.
        status = parcel.readString()?.let { StatusModel().apply { title = it } }
        can_remove = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(type)
        parcel.writeString(type_name)
        parcel.writeString(date_created)
        parcel.writeString(price)
        parcel.writeString(minimum_balance)
        parcel.writeString(last_payed_date)
        parcel.writeString(status?.title)
        parcel.writeValue(can_remove)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RepeatingPaymentDetailsModel> {
        override fun createFromParcel(parcel: Parcel): RepeatingPaymentDetailsModel {
            return RepeatingPaymentDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<RepeatingPaymentDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}

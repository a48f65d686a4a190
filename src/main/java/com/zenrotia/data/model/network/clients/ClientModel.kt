/*
 * Represents a client in a list. Gson maps the snake_case JSON keys orders_count and total_payout
 * onto camelCase properties, and the class supports parcelling through a matching write/read pair.
 */
package com.zenrotia.data.model.network.clients

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zenrotia.data.model.network.orders.OrderModel

class ClientModel() : Parcelable {

    var id: Long = 0
    var comment: String? = ""
    var name: String? = ""
    /**
     * Gson uses this name as the JSON key instead of the property name, so a key of orders_count
     * fills ordersCount.
     */
    @SerializedName("orders_count")
    var ordersCount: Int = 0
    var phone: String? = ""
    var email: String? = ""
    var skype: String? = ""
    var orders: ArrayList<OrderModel> = arrayListOf()
    @SerializedName("total_payout")
    var totalPayout: String? = ""
    var opinions: ArrayList<OpinionModel> = arrayListOf()

    /**
     * Reads id, comment, name, ordersCount, phone, email, skype and totalPayout in exactly the
     * order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        comment = parcel.readString()
        name = parcel.readString()
        ordersCount = parcel.readInt()
        phone = parcel.readString()
        email = parcel.readString()
        skype = parcel.readString()
        totalPayout = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(comment)
        parcel.writeString(name)
        parcel.writeInt(ordersCount)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(skype)
        parcel.writeString(totalPayout)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * requested size with every slot null.
     */
    companion object CREATOR : Parcelable.Creator<ClientModel> {
        override fun createFromParcel(parcel: Parcel): ClientModel {
            return ClientModel(parcel)
        }

        override fun newArray(size: Int): Array<ClientModel?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Wraps a client lookup result that carries the client, a flag saying whether SMS may be sent and
 * the order history, and it can be passed through a Parcel.
 */
package com.zenrotia.data.model.network.clients

import android.os.Parcel
import android.os.Parcelable

class ClientInfoResponse() : Parcelable {

    val success = true
    var client: ClientInfoModel? = ClientInfoModel()
    var can_send_sms = true
    var orders_history: ArrayList<ClientOrderHistoryModel> = arrayListOf()

    val isSuccess: Boolean get() = success

    constructor(parcel: Parcel) : this() {
        // The flag travels as one byte, written as 1 for true and 0 for false, and any non-zero
        // byte reads back as true.
        can_send_sms = parcel.readByte() != 0.toByte()
        // This read must come after the flag byte, because writeToParcel writes the byte before
        // the client.
        client = parcel.readParcelable<ClientInfoModel>(ClientInfoModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (can_send_sms) 1 else 0)
        parcel.writeParcelable(client, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClientInfoResponse> {
        override fun createFromParcel(parcel: Parcel): ClientInfoResponse {
            return ClientInfoResponse(parcel)
        }

        override fun newArray(size: Int): Array<ClientInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}

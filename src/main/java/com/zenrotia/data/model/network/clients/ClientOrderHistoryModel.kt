/*
 * Describes one past order of a client and can travel in a Parcel: writeToParcel writes its
 * sixteen fields and the Parcel constructor reads them back in the same sequence.
 */
package com.zenrotia.data.model.network.clients

import android.os.Parcel
import android.os.Parcelable

class ClientOrderHistoryModel() : Parcelable {

    var id: Long = 0
    var client_first_name: String? = ""
    var client_last_name: String? = ""
    var client_id: String? = ""
    var price_text: String? = ""
    var date_created: String? = ""
    /**
     * status_id, source, type, context and device_platform stay raw ints here, and this class
     * gives them no meaning of its own.
     */
    var status_id: Int = 0
    var region: String? = ""
    var city: String? = ""
    var num_items: Int = 0
    var title_product: String? = ""
    var source: Int = 0
    var type: Int = 0
    var context: Int = 0
    var device_platform: Int = 0
    /**
     * String fields default to empty, but after a Parcel round trip a null written by writeString
     * is read back as null.
     */
    var image: String? = ""

    /**
     * The Parcel holds one long followed by strings and ints by position; for example, swapping
     * the reads of date_created and status_id would misalign every field after them.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        client_first_name = parcel.readString()
        client_last_name = parcel.readString()
        client_id = parcel.readString()
        price_text = parcel.readString()
        date_created = parcel.readString()
        status_id = parcel.readInt()
        region = parcel.readString()
        city = parcel.readString()
        num_items = parcel.readInt()
        title_product = parcel.readString()
        source = parcel.readInt()
        type = parcel.readInt()
        context = parcel.readInt()
        device_platform = parcel.readInt()
        image = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(client_first_name)
        parcel.writeString(client_last_name)
        parcel.writeString(client_id)
        parcel.writeString(price_text)
        parcel.writeString(date_created)
        parcel.writeInt(status_id)
        parcel.writeString(region)
        parcel.writeString(city)
        parcel.writeInt(num_items)
        parcel.writeString(title_product)
        parcel.writeInt(source)
        parcel.writeInt(type)
        parcel.writeInt(context)
        parcel.writeInt(device_platform)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClientOrderHistoryModel> {
        override fun createFromParcel(parcel: Parcel): ClientOrderHistoryModel {
            return ClientOrderHistoryModel(parcel)
        }

        override fun newArray(size: Int): Array<ClientOrderHistoryModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes one client's details, including nested extra contacts, as Android Parcelables. Each
 * class writes its fields to a Parcel in writeToParcel and reads them back in a Parcel
 * constructor, and its companion CREATOR builds instances by calling that constructor. A Parcel
 * stores values by position rather than by name, so every read sequence must mirror its write
 * sequence exactly.
 */
package com.zenrotia.data.model.network.clients

import android.os.Parcel
import android.os.Parcelable

class ClientInfoModel() : Parcelable {

    /**
     * A single extra contact stored as a type/value string pair; both default to empty, but
     * reading a null string from a Parcel leaves them null.
     */
    class AdditionalContactModel() : Parcelable {

        var type: String? = ""
        var value: String? = ""

        constructor(parcel: Parcel) : this() {
            type = parcel.readString()
            value = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AdditionalContactModel> {
            override fun createFromParcel(parcel: Parcel): AdditionalContactModel {
                return AdditionalContactModel(parcel)
            }

            override fun newArray(size: Int): Array<AdditionalContactModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    var id: Long = 0
    var import_id: String? = ""
    var name: String? = ""
    var phone: String? = ""
    var stripped_phone: String? = ""
    var additional_contacts: ArrayList<AdditionalContactModel> = ArrayList()
    var comment: String? = ""
    var total_payout: String? = ""
    var orders_count: Int = 0
    var avg_rating: String? = ""
    var email: String? = ""

    /**
     * Reads a long, then strings with one int in between, in the same sequence writeToParcel
     * writes them; adding or reordering a field on only one side would shift every later read.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        import_id = parcel.readString()
        name = parcel.readString()
        phone = parcel.readString()
        stripped_phone = parcel.readString()
        comment = parcel.readString()
        total_payout = parcel.readString()
        orders_count = parcel.readInt()
        avg_rating = parcel.readString()
        email = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(import_id)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(stripped_phone)
        parcel.writeString(comment)
        parcel.writeString(total_payout)
        parcel.writeInt(orders_count)
        parcel.writeString(avg_rating)
        parcel.writeString(email)
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClientInfoModel> {
        override fun createFromParcel(parcel: Parcel): ClientInfoModel {
            return ClientInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<ClientInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}

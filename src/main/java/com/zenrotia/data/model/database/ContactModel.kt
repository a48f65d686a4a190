/*
 * Holds one contact's name, emails and phones so it can be passed in a parcel. writeToParcel
 * writes the three fields, and the parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.zenrotia.data.model.database

import android.os.Parcel
import android.os.Parcelable

/**
 * A contact of the device's address book with all its emails and phones.
 */
class ContactModel() : Parcelable {
    var name: String? = ""
    var emails: ArrayList<String>? = arrayListOf()
    var phones: ArrayList<String>? = arrayListOf()

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        // A list written as null comes back as null, not as an empty list.
        emails = parcel.createStringArrayList()
        phones = parcel.createStringArrayList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeStringList(emails)
        parcel.writeStringList(phones)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactModel> {
        override fun createFromParcel(parcel: Parcel): ContactModel {
            return ContactModel(parcel)
        }

        override fun newArray(size: Int): Array<ContactModel?> {
            return arrayOfNulls(size)
        }
    }
}

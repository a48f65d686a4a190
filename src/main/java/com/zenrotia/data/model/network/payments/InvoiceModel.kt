/*
 * Describes one invoice together with its nested order details and parcels it, with OrderInfoModel
 * nested as its own Parcelable.
 */
package com.zenrotia.data.model.network.payments

import android.os.Parcel
import android.os.Parcelable

class InvoiceModel() : Parcelable {

    var invoice_no: String? = ""
    var date_created: String? = ""
    var date_expired: String? = ""
    var email_recipient: String? = ""
    /**
     * Starts true, so the flag stays set unless the data assigns false.
     */
    var can_be_paid: Boolean = true
    var invoice_id: Long = 0L
    var order_info: OrderInfoModel? = null

    /**
     * Reads follow the write order, not the declaration order: number, id, order info, the two
     * dates, email, then the flag. Keep both sides in step when adding a field.
     */
    constructor(parcel: Parcel) : this() {
        invoice_no = parcel.readString()
        invoice_id = parcel.readLong()
        order_info = parcel.readParcelable(OrderInfoModel::class.java.classLoader)
        date_created = parcel.readString()
        date_expired = parcel.readString()
        email_recipient = parcel.readString()
        can_be_paid = parcel.readByte() != 0.toByte()
    }

    companion object CREATOR : Parcelable.Creator<InvoiceModel> {
        override fun createFromParcel(parcel: Parcel): InvoiceModel {
            return InvoiceModel(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(invoice_no)
        parcel.writeLong(invoice_id)
        // writeParcelable records the class before the content, so the read side needs a class
        // loader that can find OrderInfoModel; a null order_info is read back as null.
        parcel.writeParcelable(order_info, flags)
        parcel.writeString(date_created)
        parcel.writeString(date_expired)
        parcel.writeString(email_recipient)
        parcel.writeByte(if (can_be_paid) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}

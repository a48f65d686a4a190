/*
 * Models one product opinion and makes it Parcelable so it can pass between Android components. A
 * Parcel is read back in sequence with no field names, so writeToParcel and the Parcel constructor
 * must handle the same fields in the same order with the same types. CREATOR sends
 * createFromParcel to that constructor. Booleans travel as single bytes. Nullable strings are
 * written as they are, so a null stays null after the round trip.
 */
package com.zenrotia.data.model.network.opinions

import android.os.Parcel
import android.os.Parcelable

class ProductOpinionModel():Parcelable {
    var status:Int = 0

    var id:Long = 0

    var comment_work:String? = ""

    var company_id:Long = 0

    var moderation_result:String? = ""

    var product_img:String? = ""

    var product_id:Long = 0

    var product_name:String? = ""

    var rating:Int = 0

    var author_user_id:Long = 0

    var comments_count:Int = 0

    var author_name:String? = ""

    var date_created:String? = ""

    var blocked:Boolean = false

    /**
     * already_blocked and can_be_blocked start as true, unlike blocked, so a new instance reports
     * both as true until they are set.
     */
    var already_blocked: Boolean = true

    var can_be_blocked: Boolean = true

    var linked_order_id:Long = 0

    /**
     * Reads fields in exactly the order writeToParcel writes them; swapping the two readLong calls
     * for product_id and company_id would quietly exchange their values.
     */
    constructor(parcel: Parcel) : this() {
        status = parcel.readInt()
        rating = parcel.readInt()
        author_user_id = parcel.readLong()
        comment_work = parcel.readString()
        author_name = parcel.readString()
        moderation_result = parcel.readString()
        product_img = parcel.readString()
        // Any nonzero byte reads as true, matching the 1 or 0 written for each flag.
        blocked = parcel.readByte() != 0.toByte()
        can_be_blocked = parcel.readByte() != 0.toByte()
        linked_order_id = parcel.readLong()
        product_id = parcel.readLong()
        company_id = parcel.readLong()
        id = parcel.readLong()
        comments_count = parcel.readInt()
        date_created = parcel.readString()
        product_name = parcel.readString()
        already_blocked = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeInt(rating)
        parcel.writeLong(author_user_id)
        parcel.writeString(comment_work)
        parcel.writeString(author_name)
        parcel.writeString(moderation_result)
        parcel.writeString(product_img)
        parcel.writeByte(if (blocked) 1 else 0)
        parcel.writeByte(if (can_be_blocked) 1 else 0)
        parcel.writeLong(linked_order_id)
        parcel.writeLong(product_id)
        parcel.writeLong(company_id)
        parcel.writeLong(id)
        parcel.writeInt(comments_count)
        parcel.writeString(date_created)
        parcel.writeString(product_name)
        parcel.writeByte(if (already_blocked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductOpinionModel> {
        override fun createFromParcel(parcel: Parcel): ProductOpinionModel {
            return ProductOpinionModel(parcel)
        }

        override fun newArray(size: Int): Array<ProductOpinionModel?> {
            return arrayOfNulls(size)
        }
    }
}

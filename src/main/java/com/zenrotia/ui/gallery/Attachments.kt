/*
 * Holds one gallery attachment: its URLs, name, an optional thumbnail bitmap and a loading,
 * selected or default state. It can be passed through Parcels. The secondary constructors fill
 * only the id and URL-related fields and leave the rest at their defaults.
 */
package com.zenrotia.ui.gallery

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

class Attachments(
    var id: Int = 0,
    var previus_url_for_check: String? = null,
    var attachment_url: String? = null,
    var attachment_name: String? = null,
    var thumbnail_url: String? = null,
    var thumbnail_bitmap: Bitmap? = null,
    var state: State? = null
) : Parcelable {

    enum class State {
        LOADING,
        SELECTED,
        DEFAULT
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. State is not in the parcel,
     * so it takes its default of null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Bitmap::class.java.classLoader)
    )

    constructor(attachment_url: String?) : this() {
        this.attachment_url = attachment_url
    }

    constructor(id: Int, attachment_url: String?, attachment_name: String?, thumbnail_url: String?) : this() {
        this.id = id
        this.attachment_url = attachment_url
        this.attachment_name = attachment_name
        this.thumbnail_url = thumbnail_url
    }

    constructor(id: Int, attachment_url: String?) : this() {
        this.id = id
        this.attachment_url = attachment_url
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(previus_url_for_check)
        parcel.writeString(attachment_url)
        parcel.writeString(attachment_name)
        parcel.writeString(thumbnail_url)
        // The bitmap goes in as a nested Parcelable, so any change to this write sequence must be
        // mirrored in the Parcel constructor.
        parcel.writeParcelable(thumbnail_bitmap, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable machinery finds it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<Attachments> {
        override fun createFromParcel(parcel: Parcel): Attachments {
            return Attachments(parcel)
        }

        override fun newArray(size: Int): Array<Attachments?> {
            return arrayOfNulls(size)
        }
    }
}

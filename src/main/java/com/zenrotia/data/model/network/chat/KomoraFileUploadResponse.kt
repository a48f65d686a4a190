/*
 * Holds the result of a file upload as an optional list of KomoraMetadataModel entries, and plugs
 * into Android's Parcel mechanism through the CREATOR companion.
 */
package com.zenrotia.data.model.network.chat

import android.os.Parcel
import android.os.Parcelable

class KomoraFileUploadResponse() : Parcelable {

    var metadata: ArrayList<KomoraMetadataModel>? = null

    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up CREATOR by name when unparcelling, and createFromParcel simply hands the
     * Parcel to the secondary constructor.
     */
    companion object CREATOR : Parcelable.Creator<KomoraFileUploadResponse> {
        override fun createFromParcel(parcel: Parcel): KomoraFileUploadResponse {
            return KomoraFileUploadResponse(parcel)
        }

        override fun newArray(size: Int): Array<KomoraFileUploadResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one product's text in a given language and passes it between Android components as a
 * Parcel. The parcel constructor reads the same five values, in the same order and types, that
 * writeToParcel writes, so both sides must change together.
 */
package com.zenrotia.data.model.network.goods

import android.os.Parcel
import android.os.Parcelable

class TranslateModel()
    : Parcelable {

    /**
     * Reading name, description or keywords turns a stored null or empty value into an empty
     * string and stores it back, so these getters never return null, even after a null is read
     * from a parcel.
     */
    var name : String? = ""
        get() {
            if (field.isNullOrEmpty()) field = ""
            return field }

    var description : String? = ""
        get() {
            if (field.isNullOrEmpty()) field = ""
            return field }

    var keywords : String? = ""
        get() {
            if (field.isNullOrEmpty()) field = ""
            return field }

    var product_id = 0
    var lang : String? = ""

    constructor(parcel: Parcel) : this() {
        product_id = parcel.readInt()
        name = parcel.readString()
        description = parcel.readString()
        keywords = parcel.readString()
        lang = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(product_id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(keywords)
        parcel.writeString(lang)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TranslateModel> {
        override fun createFromParcel(parcel: Parcel): TranslateModel {
            return TranslateModel(parcel)
        }

        override fun newArray(size: Int): Array<TranslateModel?> {
            return arrayOfNulls(size)
        }
    }
}

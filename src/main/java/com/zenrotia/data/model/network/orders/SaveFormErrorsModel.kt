/*
 * Holds messages for a form, one list of strings per property named after a form field, except
 * prices, which maps string keys to ListErrorModel values. Every collection starts empty, so a
 * caller can read any property without a null check, and an empty one means nothing was reported
 * for that field.
 */
package com.zenrotia.data.model.network.orders

import android.os.Parcel
import android.os.Parcelable

class SaveFormErrorsModel() : Parcelable {

    var from_email: ArrayList<String> = arrayListOf()
    var from_first_name: ArrayList<String> = arrayListOf()
    var from_last_name: ArrayList<String> = arrayListOf()
    var from_second_name: ArrayList<String> = arrayListOf()
    var phone: ArrayList<String> = arrayListOf()
    var address_region: ArrayList<String> = arrayListOf()
    var address_city: ArrayList<String> = arrayListOf()
    var address_street: ArrayList<String> = arrayListOf()
    var address_zip_code: ArrayList<String> = arrayListOf()
    var delivery_option: ArrayList<String> = arrayListOf()
    var payment_option: ArrayList<String> = arrayListOf()
    var client_notes: ArrayList<String> = arrayListOf()
    var selling_type: ArrayList<String> = arrayListOf()
    var images: ArrayList<String> = arrayListOf()
    var price: ArrayList<String> = arrayListOf()
    var price_currency: ArrayList<String> = arrayListOf()
    /**
     * The only nested field: each key gets its own ListErrorModel, so messages here are grouped
     * per key instead of in one flat list.
     */
    var prices: HashMap<String, ListErrorModel> = hashMapOf()
    var measure_unit: ArrayList<String> = arrayListOf()
    var minimum_order_quantity: ArrayList<String> = arrayListOf()
    var presence: ArrayList<String> = arrayListOf()
    var coming_out: ArrayList<String> = arrayListOf()
    var warranty_period: ArrayList<String> = arrayListOf()
    var supply_period: ArrayList<String> = arrayListOf()
    var quantity_in_stock: ArrayList<String> = arrayListOf()
    var wholesale_prices: ArrayList<String> = arrayListOf()
    var date_period: ArrayList<String> = arrayListOf()
    var description: ArrayList<String> = arrayListOf()
    var name: ArrayList<String> = arrayListOf()
    var keywords: ArrayList<String> = arrayListOf()
    var discount: ArrayList<String> = arrayListOf()

    constructor(parcel: Parcel) : this() {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only special content Parcelable
     * reports through this value.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a Parcelable's creator through a static CREATOR field, which a companion
     * object with this name provides; createFromParcel delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<SaveFormErrorsModel> {
        override fun createFromParcel(parcel: Parcel): SaveFormErrorsModel {
            return SaveFormErrorsModel(parcel)
        }

        override fun newArray(size: Int): Array<SaveFormErrorsModel?> {
            return arrayOfNulls(size)
        }
    }
}

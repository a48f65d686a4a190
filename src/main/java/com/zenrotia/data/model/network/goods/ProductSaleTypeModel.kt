/*
 * Holds one sale type of a product: price strings, currency, measure unit, minimum order and
 * wholesale tiers. Gson fills it from the snake_case keys named in the annotations, and it moves
 * between Android components as a Parcelable. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, so a field that is added or moved must change in both places
 * together. Equality and hashing rest on id alone.
 */
package com.zenrotia.data.model.network.goods

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ProductSaleTypeModel() : Parcelable {

    @SerializedName(value = "converted_price")
    var convertedPrice: String? = ""
    var currency: CurrencyModel? = CurrencyModel()

    var id: Long = -1
    var is_price_from = false

    @SerializedName(value = "measure_unit")
    var measureUnit: String? = ""

    @SerializedName(value = "measure_unit_id")
    var measureUnitId: Long = -1

    @SerializedName(value = "minimum_order_quantity")
    var minimumOrderQuantity: String? = ""
    var name: String? = ""
    var price: String? = ""

    @SerializedName(value = "price_text")
    var priceText: String? = ""

    @SerializedName(value = "selling_type")
    var sellingType: String? = ""

    @SerializedName(value = "wholesale_prices")
    var wholesalePrices: ArrayList<WholeSalePriceModel>? = arrayListOf()
    /**
     * Reads back what writeToParcel wrote; any difference in order would shift every later value
     * into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        currency = parcel.readParcelable(CurrencyModel::class.java.classLoader)
        sellingType = parcel.readString()
        id = parcel.readLong()
        priceText = parcel.readString()
        measureUnit = parcel.readString()
        measureUnitId = parcel.readLong()
        price = parcel.readString()
        convertedPrice = parcel.readString()
        // A list that writeTypedList wrote as null comes back as null here, not as an empty list.
        wholesalePrices = parcel.createTypedArrayList(WholeSalePriceModel.CREATOR)

        minimumOrderQuantity = parcel.readString()
        is_price_from = parcel.readByte() != 0.toByte()
        name = parcel.readString()
    }

    /**
     * Only id is compared, so two sale types with the same id but different prices count as equal,
     * which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as ProductSaleTypeModel
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(currency, flags)
            writeString(sellingType)
            writeLong(id)
            writeString(priceText)
            writeString(measureUnit)
            writeLong(measureUnitId)
            writeString(price)
            writeString(convertedPrice)
            writeTypedList(wholesalePrices)
            writeString(minimumOrderQuantity)
            // The flag travels as byte 1 or 0; the constructor reads any non-zero byte back as
            // true.
            writeByte(if (is_price_from) 1 else 0)
            writeString(name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductSaleTypeModel> {
        override fun createFromParcel(parcel: Parcel): ProductSaleTypeModel {
            return ProductSaleTypeModel(parcel)
        }

        override fun newArray(size: Int): Array<ProductSaleTypeModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes one product as it comes from the network: prices and currencies, stock state, category
 * and group, images, media URLs and the manufactory, importer and service_center lists. Gson fills
 * it from JSON through the snake_case keys in the annotations. The Parcel constructor and
 * writeToParcel carry a subset of the fields between Android components in one fixed order.
 * Identity rests on id alone, so collections treat two instances with the same id as one product.
 * isAvailable and isOrder read the presence string.
 */
package com.zenrotia.data.model.network.goods

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ProductModel() : Parcelable {
    @SerializedName("portal_url")
    var portalUrl: String? = null
    @SerializedName("site_url")
    var siteUrl: String? = null
    @SerializedName("service_center")
    var serviceCenter = ArrayList<MISModel>()
    @SerializedName("warranty_period")
    var warrantyPeriod = 1
    var presence: String? = ""
    var currency: CurrencyModel? = CurrencyModel()
    @SerializedName("selling_type")
    var sellingType: String? = ""
    var images: ArrayList<ImageModel>? = ArrayList<ImageModel>()
    /**
     * -1 is the value before any data arrives; because equals compares only id, two products that
     * were never filled (both -1) count as equal.
     */
    var id = -1L
    var category: CategoryModel? = CategoryModel()
    var group: GroupModel? = GroupModel()
    @SerializedName("price_text")
    var priceText: String? = ""
    var manufactory = ArrayList<MISModel>()
    @SerializedName("converted_currency")
    var convertedCurrency: CurrencyModel? = CurrencyModel()
    var sku: String? = ""
    var description: String? = ""
    @SerializedName("measure_unit")
    var measureUnit: String? = ""
    @SerializedName("measure_unit_id")
    var measureUnitId = -1L
    var price: String? = ""
    @SerializedName("converted_price")
    var convertedPrice: String? = ""
    @SerializedName("wholesale_prices")
    var wholesalePrices: ArrayList<WholeSalePriceModel>? = ArrayList<WholeSalePriceModel>()
    @SerializedName("minimum_order_quantity")
    var minimumOrderQuantity: String? = ""
    @SerializedName("supply_period")
    var supplyPeriod = -1
    @SerializedName("coming_out")
    var comingOut = -1
    @SerializedName("main_image")
    var mainImage: String? = ""
    @SerializedName("url_main_image_200x200")
    var urlMainImage: String? = ""
    var name: String? = ""
    var url: String? = ""
    @SerializedName("importer")
    var importer = ArrayList<MISModel>()
    @SerializedName("date_modified")
    var dateModified: String? = ""
    var keywords: String? = ""
    var presence_sure = false
    @SerializedName("quantity_in_stock")
    var quantityInStock : String? = null
    var is_price_from = false
    var discount : DiscountModel? = null
    /**
     * Has no JSON annotation, but it is written as the last byte of the parcel, so its value
     * survives a parcel round trip.
     */
    var isChecked = false

    /**
     * Must read with the same types and in the same order as writeToParcel, or every later value
     * shifts. For example, reading supplyPeriod before quantityInStock would take string data as
     * an int.
     */
    constructor(parcel: Parcel) : this() {
        warrantyPeriod = parcel.readInt()
        presence = parcel.readString()
        currency = parcel.readParcelable(CurrencyModel::class.java.classLoader)
        sellingType = parcel.readString()
        id = parcel.readLong()
        category = parcel.readParcelable(CategoryModel::class.java.classLoader)
        group = parcel.readParcelable(GroupModel::class.java.classLoader)
        priceText = parcel.readString()
        convertedCurrency = parcel.readParcelable(CurrencyModel::class.java.classLoader)

        sku = parcel.readString()
        description = parcel.readString()
        measureUnit = parcel.readString()
        measureUnitId = parcel.readLong()
        price = parcel.readString()
        convertedPrice = parcel.readString()
        presence_sure = parcel.readByte() != 0.toByte()
        minimumOrderQuantity = parcel.readString()
        quantityInStock = parcel.readString()
        supplyPeriod = parcel.readInt()
        comingOut = parcel.readInt()
        mainImage = parcel.readString()
        urlMainImage = parcel.readString()
        name = parcel.readString()
        url = parcel.readString()
        dateModified = parcel.readString()
        keywords = parcel.readString()
        is_price_from = parcel.readByte() != 0.toByte()
        // A null discount written by writeParcelable reads back as null.
        discount = parcel.readParcelable(DiscountModel::class.java.classLoader)

        isChecked = parcel.readByte() != 0.toByte()
    }

    /**
     * Equality and hashCode both use only id, so they stay consistent for HashSet and HashMap
     * keys; price, presence or isChecked may differ between equal products.
     */
    override fun equals(other: Any?): Boolean {
        // comparing references

        if (this === other) return true
        // Needs an exact class match, so an instance of a subclass never equals a ProductModel.
        if (other?.javaClass != javaClass) return false
        return id == (other as ProductModel).id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Writes the parceled fields in the order the Parcel constructor reads them. Booleans go as
     * single bytes of 1 or 0, and nested models go through writeParcelable with the caller's
     * flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(warrantyPeriod)
        parcel.writeString(presence)
        parcel.writeParcelable(currency, flags)
        parcel.writeString(sellingType)
        parcel.writeLong(id)
        parcel.writeParcelable(category, flags)
        parcel.writeParcelable(group, flags)
        parcel.writeString(priceText)
        parcel.writeParcelable(convertedCurrency, flags)

        parcel.writeString(sku)
        parcel.writeString(description)
        parcel.writeString(measureUnit)
        parcel.writeLong(measureUnitId)
        parcel.writeString(price)
        parcel.writeString(convertedPrice)
        parcel.writeByte(if (presence_sure) 1 else 0)
        parcel.writeString(minimumOrderQuantity)
        parcel.writeString(quantityInStock)
        parcel.writeInt(supplyPeriod)
        parcel.writeInt(comingOut)
        parcel.writeString(mainImage)
        parcel.writeString(urlMainImage)
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(dateModified)
        parcel.writeString(keywords)
        parcel.writeByte(if (is_price_from) 1 else 0)
        parcel.writeParcelable(discount, flags)

        parcel.writeByte(if (isChecked) 1 else 0)
    }

    /**
     * True only when presence is exactly "avail"; a null value or a value with different case
     * gives false.
     */
    fun isAvailable() = "avail".equals(presence)

    /**
     * True only for the exact string "order"; a null presence gives false.
     */
    fun isOrder() = "order".equals(presence)

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductModel> {
        override fun createFromParcel(parcel: Parcel): ProductModel {
            return ProductModel(parcel)
        }

        override fun newArray(size: Int): Array<ProductModel?> {
            return arrayOfNulls(size)
        }
    }



}

/*
 * Collects the form data for creating or saving a product: base fields, price and currency,
 * images, stock, supplier lists, wholesale tiers, SEO text and packaging sizes. Properties are
 * named in snake_case and carry no @SerializedName, so under Gson's default naming they map to
 * keys of the same names.
 */
package com.zenrotia.data.model.network.goods

import com.zenrotia.utils.helpers.ObjectHelper

class ProductSaveCreateModel : ObjectHelper() {
    // group
    var group: Long = 0



    // is price from?
    var is_price_from: Boolean = false



    // attrs
    var presence_sure: Boolean = false


    var quantity_in_stock: String? = null


    // base params
    var id: Long = -1
    var name: String? = ""
    var description: String? = ""

    var category: Long = -1

    var selling_type: String? = ""


    // images
    var images: ArrayList<Long> = arrayListOf()

    //    price
    var price: String = ""

    /** Валюта**/
    var price_currency: Long = -1
    // упаковка, измеритель, вес обьем
    var measure_unit: Long = -1


    var minimum_order_quantity: String? = ""
    var presence: String? = ""
    var sku: String? = ""

    var keywords: String? = ""
    var display_status: Int = -1

    var coming_out: Int = -1

    /**
     * Starts at 1, unlike the neighbouring numeric fields, which start at -1.
     */
    var warranty_period: Int = 1
    var supply_period: Int = -1

    //supplier params
    var manufactories: ArrayList<MISModel> = arrayListOf()
    var importers: ArrayList<MISModel> = arrayListOf()
    var service_centers: ArrayList<MISModel> = arrayListOf()


    var wholesale_prices: ArrayList<WholeSalePriceModel>? = arrayListOf()


    /**
     * Defaults to true, while the three page fields below start empty.
     */
    var use_default_seo_settings: Boolean? = true
    var product_page_title: String? = ""
    var product_page_description: String? = ""
    var product_page_keywords: String? = ""


    // packaging params
    var packaging: String = ""
    var size_measure_unit_id: Int = -1
    var size_width: String = ""
    var size_height: String = ""
    var size_length: String = ""
    var size_weight: String = ""
    var supply_ability_quantity: Int = -1
    var supply_ability_time_unit: Int = -1


}

/*
 * Holds the list of product filter sets, empty by default.
 */
package com.zenrotia.data.model.network.opinions

class ProductFiltersResult {
    var filter_set: ArrayList<ProductFilterSetModel> = arrayListOf()
}

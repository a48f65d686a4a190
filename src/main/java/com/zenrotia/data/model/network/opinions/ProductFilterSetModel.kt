/*
 * Groups filter items under an id, title and type, with active and immutable flags and a counter;
 * every parameter has a default.
 */
package com.zenrotia.data.model.network.opinions

class ProductFilterSetModel(
    var id: String = "",

    var title: String = "",

    var type: String = "",

    var filters: ArrayList<ProductFilterItem> = arrayListOf(),

    var active: Boolean = false,

    var immutable: Boolean = false,

    var counter: Int = 0
)

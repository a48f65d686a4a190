/*
 * One entry within a filter set; each of its fields is a string defaulting to empty.
 */
package com.zenrotia.data.model.network.opinions

class ProductFilterItem {
    var title = ""

    var typeLiteral = ""

    var type = ""

    var value = ""

    var attributeValueId = ""
}

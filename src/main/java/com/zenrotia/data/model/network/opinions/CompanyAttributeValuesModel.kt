/*
 * Holds one attribute value; every field starts as an empty string.
 */
package com.zenrotia.data.model.network.opinions

class CompanyAttributeValuesModel {
    var id: String = ""
    var attributeType: String = ""
    var value: String = ""
    var title: String = ""
    var filterSetType: String = ""
}

/*
 * One selectable filter entry; every field is a string that starts empty.
 */
package com.zenrotia.data.model.network.opinions

class CompanyFilterItem {
    var title: String = ""
    var typeLiteral: String = ""
    var type: String = ""
    var value: String = ""
    var attributeValueId: String = ""
}

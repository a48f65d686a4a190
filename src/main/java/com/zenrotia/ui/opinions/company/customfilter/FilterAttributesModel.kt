/*
 * One filter card: an attribute's id, type and title, plus the values offered as its radio
 * options.
 */
package com.zenrotia.ui.opinions.company.customfilter

import com.zenrotia.data.model.network.opinions.CompanyAttributeValuesModel

class FilterAttributesModel(
        var id: Int = 0,
        var type: String? = "",
        var title: String? = "",
        var filters: ArrayList<CompanyAttributeValuesModel> = arrayListOf()
)

/*
 * Filter configuration: attribute definitions, their values, grouped filter sets, plus search bar
 * text and flags.
 */
package com.zenrotia.data.model.network.opinions

import java.util.ArrayList

class CompanyFilterModel {
    /**
     * Typed Any?, so any value or null may be stored here and readers must check its type.
     */
    var temporaryFilterSet: Any? = null
    var withoutSearchBar: Boolean = false
    var smartFilterType: String = ""
    var attributes: ArrayList<CompanyAttributesModel> = ArrayList()
    var attributeValues: ArrayList<CompanyAttributeValuesModel> = ArrayList()
    var filterSets: ArrayList<CompanyFilterSetModel> = ArrayList()
    var searchPlaceholder: String = ""
    var filtersButtonText: String = ""
}

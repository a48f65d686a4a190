/*
 * Holds the filter configuration and an is_bigl flag defaulting to false.
 */
package com.zenrotia.data.model.network.opinions

class CompanyFiltersResult {
    var filter_set: CompanyFilterModel = CompanyFilterModel()
    var is_bigl: Boolean = false
}

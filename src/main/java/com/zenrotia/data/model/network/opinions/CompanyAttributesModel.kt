/*
 * All three fields are non-null, with 0 and empty strings as defaults.
 */
package com.zenrotia.data.model.network.opinions

class CompanyAttributesModel {
    var id: Int = 0
    var type: String = ""
    var title: String = ""
}

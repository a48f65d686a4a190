package com.zenrotia.data.model.network.opinions

class CompanyAttributesModel {
    var id: String = ""
    var type: String = ""
    var title: String = ""
}

/*
 * Carries the editable fields of a client, including extra contacts, for an update request, and
 * every string defaults to empty.
 */
package com.zenrotia.data.model.network.clients

class EditClientRequest {

    var id: String = ""
    var name: String = ""
    var email: String = ""
    var phone: String = ""
    var comment: String = ""
    var additional_contacts: ArrayList<ClientInfoModel.AdditionalContactModel> = arrayListOf()
}

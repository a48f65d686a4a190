/*
 * Summarises a contact import as the IDs of created clients plus lists of invalid and already
 * existing emails. Gson maps the snake_case keys onto camelCase properties.
 */
package com.zenrotia.data.model.network.clients

import com.google.gson.annotations.SerializedName

class ImportNewContactsResponse {

    val status: String = ""
    @SerializedName("created_clients")
    val createdClients: ArrayList<Int> = arrayListOf()
    @SerializedName("non_valid_emails")
    val nonValidEmails: ArrayList<String> = arrayListOf()
    @SerializedName("existing_emails")
    val existingEmails: ArrayList<String> = arrayListOf()

    /**
     * The comparison is case-sensitive, so a status of "Success" gives false.
     */
    val isSuccess: Boolean get() = status == "success"
}

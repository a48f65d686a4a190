/*
 * Holds the result of creating a shipment: status, document number, delivery fields id and error
 * details.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.generate

class CreateShipmentResponse {
    var errors: HashMap<String, ArrayList<String>>? = null
    private var status: String = ""
    var int_doc_number: String = ""
    var delivery_fields_id: String = ""
    var error: String = ""
    var reason: String = ""

    /**
     * True only when status is exactly "success"; an empty status gives false.
     */
    val isSuccess: Boolean get() = !status.isNullOrEmpty() && status == "success"
}

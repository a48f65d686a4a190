/*
 * Holds the data for a shipment-creation request: the order and delivery ids, sender name and
 * phone, send date and order cost, service, cargo and payer types, and the recipient city,
 * warehouse and street address as refs and names. It also carries redelivery settings, packing
 * details, box items and a document number. Every field except is_redelivery_set starts as null,
 * so a caller fills in only the parts that apply.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.generate

import com.zenrotia.data.model.network.orders.delivery.novaposhta.BoxItemModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.CargoTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.NpPayerTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.ServiceTypeModel

/**
 * Every property is a var with a default, so an instance can be built empty and filled step by
 * step; is_redelivery_set defaults to false, and redelivery_amount and document_weight are strings
 * rather than numbers.
 */
class CreateShipmentRequest(
        var order_id: Long? = null,
        var delivery_option_id: Long? = null,
        var delivery_fields_id: Long? = null,
        var from_first_name: String? = null,
        var from_last_name: String? = null,
        var from_second_name: String? = null,
        var phone: String? = null,
        var send_date: String? = null,
        var order_cost: Float? = null,
        var service_type: ServiceTypeModel? = null,
        var cargo_type: CargoTypeModel? = null,
        var np_payer_type: NpPayerTypeModel? = null,
        var city_ref: String? = null,
        var city_name: String? = null,
        var warehouse_ref: String? = null,
        var warehouse_name: String? = null,
        var street_ref: String? = null,
        var street_name: String? = null,
        var building_num: String? = null,
        var flat: String? = null,
        var is_redelivery_set: Boolean = false,
        var redelivery_payer_type: NpPayerTypeModel? = null,
        var redelivery_cargo_type: CargoTypeModel? = null,
        var redelivery_string: String? = null,
        var redelivery_amount: String? = null,
        var addition_info: String? = null,
        var sender_address_ref: String? = null,
        var sender_warehouse_ref: String? = null,
        var document_weight: String? = null,
        var packing_number: String? = null,
        var box_items: ArrayList<BoxItemModel>? = null,
        var int_doc_number: String? = null
)

/*
 * Holds a full delivery info response: the from_ name fields and phone, city, warehouse and street
 * references, redelivery settings, cargo, service and payer types, box items and error details.
 * Most fields are nullable and stay null unless they are filled. The enum fields take
 * CargoTypeModel, ServiceTypeModel and NpPayerTypeModel values. status is private, so callers can
 * read success only through isSuccess.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.fullinfo

import com.zenrotia.data.model.network.orders.delivery.novaposhta.BoxItemModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.CargoTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.NpPayerTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.ServiceTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesItemModel

class DeliveryInfoResponseNP {
    var from_second_name: String? = null
    var city_name: String? = null
    var from_first_name: String? = null
    var warehouses_from: ArrayList<WarehousesItemModel>? = null
    var phone: String? = null
    var addition_info: String? = null
    var warehouse_from: String? = null
    var warehouse_name: String? = null
    var street_ref: String? = null
    var from_last_name: String? = null
    var city_ref: String? = null
    var warehouse_ref: String? = null
    /**
     * Each key maps to a list of strings.
     */
    var errors: HashMap<String, ArrayList<String>>? = null
    var document_weight: String? = null
    var is_redelivery_set: Boolean = false
    var redelivery_string: String? = null
    var redelivery_amount: String? = null
    var redelivery_cargo_type: CargoTypeModel? = null
    var redelivery_payer_type: NpPayerTypeModel? = null
    private var status: String? = ""
    var error: String? = ""
    var reason: String? = ""
    var packing_number: String? = null
    var send_date: String? = null
    var order_cost: Float = 0f
    var street_name: String? = null
    var building_num: String? = null
    var flat: String? = null
    var cargo_type: CargoTypeModel? = null
    var service_type: ServiceTypeModel? = null
    var np_payer_type: NpPayerTypeModel? = null
    var box_items: ArrayList<BoxItemModel>? = null

    /**
     * Gives true only when status is exactly "success", and the match is case-sensitive. A null
     * status, the initial "", or "Success" all give false.
     */
    val isSuccess: Boolean get() = !status.isNullOrEmpty() && status == "success"
}

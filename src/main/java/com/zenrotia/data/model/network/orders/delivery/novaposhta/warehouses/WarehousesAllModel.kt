/*
 * Holds warehouse lists grouped under string keys in a map, which stays null until it is assigned.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.warehouses

import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesItemModel

import java.util.ArrayList
import java.util.HashMap

class WarehousesAllModel {
    var warehouses: HashMap<String, ArrayList<WarehousesItemModel>>? = null
}

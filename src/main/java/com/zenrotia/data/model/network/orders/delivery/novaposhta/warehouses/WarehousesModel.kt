/*
 * Wraps a single flat list of warehouse items, which stays null until it is assigned.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.warehouses

import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesItemModel

import java.util.ArrayList

class WarehousesModel {
    var warehouses: ArrayList<WarehousesItemModel>? = null
}

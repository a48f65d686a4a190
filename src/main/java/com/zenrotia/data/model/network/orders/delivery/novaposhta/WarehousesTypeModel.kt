/*
 * Lists four warehouse kinds, carried in each WarehousesItemModel and parcelled through
 * writeValue.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta

enum class WarehousesTypeModel {
    post_office, np_postomate, Warehouse, Doors
}

/*
 * Declares what the warehouse screen asks its presenter to do: load warehouses for a request,
 * filter them by text, and report failures.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.warehouse

import com.zenrotia.data.model.network.orders.delivery.novaposhta.warehouses.WarehousesRequest

interface IWarehouseNPPresenter {
    fun loadDeliveryWarehouses(warehousesRequest: WarehousesRequest? = null)
    fun searchWarehouse(query: String)
    fun handleError(throwable: Throwable)
}

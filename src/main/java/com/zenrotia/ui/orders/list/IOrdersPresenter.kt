/*
 * Contract for the orders presenter: loading orders by status, loading statuses, searching,
 * changing an order's status and handling errors.
 */
package com.zenrotia.ui.orders.list

import com.zenrotia.data.model.network.orders.SetOrderStatusModel

interface IOrdersPresenter {

    fun setStatus(setOrderStatusModel: SetOrderStatusModel)

    fun handleError(throwable: Throwable)

    fun loadOrders(status: Int)

    fun loadOrders(status: Int, isFirstLoad: Boolean)

    fun loadOrdersStatuses(isFromDB: Boolean)

    fun searchOrders(query: String, reset: Boolean)

}

/*
 * Screen-side contract driven by the orders presenter: progress indicators, order and status
 * lists, search results, status-change results and errors.
 */
package com.zenrotia.ui.orders.list

import com.zenrotia.data.model.network.orders.GetOrderStatusModel
import com.zenrotia.data.model.network.orders.OrderModel
import com.zenrotia.data.model.network.orders.SetOrderStatusModel
import com.zenrotia.data.model.network.orders.StatusOrderModel

interface OrdersView {

    fun showError(resId: Int)

    fun noNetwork()

    fun showError(text: String)

    fun showProgress()

    fun hideProgress()

    fun showBottomLoad()

    fun hideBottomLoad()

    /**
     * The reset defaults differ: true for showOrders and false for showSearchOrders, while the
     * presenter always passes reset explicitly.
     */
    fun showOrders(orders: ArrayList<OrderModel>, reset: Boolean = true)

    fun showStatuses(statuses: ArrayList<StatusOrderModel>, reset: Boolean)

    fun showSetStatusProgress()

    fun hideSetStatusProgress()

    fun showSearchOrders(orders: ArrayList<OrderModel>, reset: Boolean = false)

    fun showSearchProgress()

    fun hideSearchProgress()

    /**
     * Receives both the server response and the original request for an order whose status change
     * succeeded.
     */
    fun onStatusOrderChange(orderStatusModelRes: GetOrderStatusModel, orderStatusModelReq: SetOrderStatusModel)

}

/*
 * Presenter operations to load a cart's delivery options, read or save an order's delivery info,
 * and report errors.
 */
package com.zenrotia.ui.orders.delivery

import java.util.HashMap

interface IOrderDeliveryPresenter {

    fun getDeliveryOptions(cart_id: Long)

    fun getDeliveryInfo(order_id: Long)

    fun setDeliveryInfo(editOrderMap: HashMap<String, Any>, typeName: String?)

    fun handleError(throwable: Throwable)
}

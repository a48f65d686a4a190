/*
 * The operations the order info screen asks of its presenter: loading the order, its client and
 * the list of order statuses, and changing the order's quantities, items, discount, payment
 * option, client, status, note and saved state. Adding products takes a list of product ids plus a
 * cart id, through either addItemsToCard or next. Failures come back through two error handlers,
 * one of them only for saving the order.
 */
package com.zenrotia.ui.orders.info

import com.zenrotia.data.model.network.orders.CartItemModel
import com.zenrotia.data.model.network.orders.ItemOrderRequest
import com.zenrotia.data.model.network.orders.SaveOrderModel
import com.zenrotia.data.model.network.orders.SetDiscountRequest
import com.zenrotia.data.model.network.orders.SetOptionsModel
import com.zenrotia.data.model.network.orders.SetOrderStatusModel
import java.util.ArrayList

interface IOrderInfoPresenter {

    fun loadOrderInfo(orderId: Long)
    fun getClient(buyerClientId: Long)
    fun changeQuantity(itemOrderRequest: ItemOrderRequest)
    fun changeQuantity_(itemOrderRequest: ItemOrderRequest)
    fun deleteItem(item: CartItemModel, cart_id: Long, order_id: Long)
    fun setDiscount(setDiscountRequest: SetDiscountRequest)
    fun setPaymentOption(setOptionsModel: SetOptionsModel)
    fun loadOrderStatuses()
    fun setClient(clientId: Long, orderId: Long)
    fun setStatus(setOrderStatusModel: SetOrderStatusModel, needToRefund: Boolean)
    fun handleError(throwable: Throwable)
    fun handleErrorSaveOrder(throwable: Throwable)
    fun addNote(order_id: Long, text: String)
    fun bindItem()
    fun addItemsToCard(productIds: ArrayList<Long>, cart_id: Long)
    fun saveOrder(saveOrderModel: SaveOrderModel)
    fun next(productIds: ArrayList<Long>, cart_id: Long)

}

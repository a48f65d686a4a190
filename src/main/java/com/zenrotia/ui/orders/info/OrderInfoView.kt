/*
 * The callbacks a presenter uses to drive the order info screen. They toggle progress, report
 * errors as text or a string resource, no network, or a failed save, and push results back: an
 * updated cart, a discount change, order statuses, client info, a status change together with the
 * request that caused it, the order itself, a note result and a saved order. showOrderInfo takes
 * an optional flag telling whether products are being added to the cart.
 */
package com.zenrotia.ui.orders.info

import com.zenrotia.data.model.network.HttpRespAuthModel
import com.zenrotia.data.model.network.clients.ClientInfoModel
import com.zenrotia.data.model.network.orders.CartModel
import com.zenrotia.data.model.network.orders.GetOrderStatusModel
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.data.model.network.orders.SaveOrderResponse
import com.zenrotia.data.model.network.orders.SetDiscountResponse
import com.zenrotia.data.model.network.orders.SetOrderStatusModel
import com.zenrotia.data.model.network.orders.StatusOrderModel
import java.util.ArrayList

interface OrderInfoView {
    fun hideProgress()
    fun showProgress()
    fun showError(text: String)
    fun showError(resId: Int)
    fun onChangeItem(it: CartModel)
    fun addItemsToCard(productIds: ArrayList<Long>, cart_id: Long)
    fun onDiscountChange(setDiscountResponse: SetDiscountResponse)
    fun showOrderStatuses(list: ArrayList<StatusOrderModel>)
    fun onClientInfo(clientInfoModel: ClientInfoModel?)
    fun onStatusOrderChange(it: GetOrderStatusModel, orderStatusModel: SetOrderStatusModel)
    fun showOrderInfo(orderInfoModel: OrderInfoModel, isAddItemToCard: Boolean)
    fun showOrderInfo(orderInfoModel: OrderInfoModel)
    fun onNote(status: Boolean)
    fun noNetwork()
    fun onSaveOrder(response: SaveOrderResponse)
    fun onSaveOrderError(error: HttpRespAuthModel)

}

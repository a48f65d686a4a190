/*
 * Declares the order operations that callers use: listing and searching orders, editing an order's
 * client, items, payment, discount, note and status, delivery regions, options and shipment
 * details, refunds, and reference lists of statuses and cancellation reasons. Every method returns
 * an RxJava Single, so each call delivers exactly one result or one error to its subscriber.
 * Several methods take Any as their request, so for those the compiler does not check the request
 * type. Others use typed request models.
 */
package com.zenrotia.domain.interactor.orders

import com.zenrotia.data.model.network.clients.ClientInfoResponse
import com.zenrotia.data.model.network.orders.AddItemToCartResponse
import com.zenrotia.data.model.network.orders.CancellationReasonModel
import com.zenrotia.data.model.network.orders.DeliveryOptionsResponse
import com.zenrotia.data.model.network.orders.GetOrderStatusModel
import com.zenrotia.data.model.network.orders.ItemOrderRequest
import com.zenrotia.data.model.network.orders.ItemOrderResponse
import com.zenrotia.data.model.network.orders.OrderInfoResponse
import com.zenrotia.data.model.network.orders.OrdersPaginationModel
import com.zenrotia.data.model.network.orders.PaymentOptionsResponse
import com.zenrotia.data.model.network.orders.SaveOrderResponse
import com.zenrotia.data.model.network.orders.SetDiscountRequest
import com.zenrotia.data.model.network.orders.SetDiscountResponse
import com.zenrotia.data.model.network.orders.SetOptionsModel
import com.zenrotia.data.model.network.orders.SetOrderNoteRequest
import com.zenrotia.data.model.network.orders.SetOrderNoteResponse
import com.zenrotia.data.model.network.orders.StatusOrderModel
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoResponse
import com.zenrotia.data.model.network.orders.delivery.DeliveryRegionsModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.fullinfo.DeliveryInfoRequestNP
import com.zenrotia.data.model.network.orders.delivery.novaposhta.fullinfo.DeliveryInfoResponseNP
import com.zenrotia.data.model.network.orders.delivery.novaposhta.generate.CreateShipmentRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.generate.CreateShipmentResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.save.TtnNovaPoshtaRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.save.TtnNovaPoshtaResponse
import com.zenrotia.ui.payWay.models.RalteNiaRefundResponse

import io.reactivex.Single

import java.util.ArrayList

interface IOrdersInteractor {

    /**
     * Neither list call takes a page number, so any paging position is kept by the implementation.
     * The reset flag is the caller's only control over it.
     */
    fun getOrders(status: Int, type: String, reset: Boolean): Single<OrdersPaginationModel>
    fun searchOrders(query: String, reset: Boolean): Single<OrdersPaginationModel>

    fun getDeliveryInfoNP(deliveryInfoRequestNP: DeliveryInfoRequestNP): Single<DeliveryInfoResponseNP>
    /**
     * order_id is a String here, while the other order calls identify orders by Long.
     */
    fun refundRalteNia(order_id: String, reason_id: Int): Single<RalteNiaRefundResponse>

    fun getOrderInfo(id: Long): Single<OrderInfoResponse>
    fun getDeliveryRegions(): Single<DeliveryRegionsModel>

    /**
     * setClient and setPaymentOption both return OrderInfoResponse, so the caller gets the order
     * back after the change.
     */
    fun setClient(client_id: Long, order_id: Long): Single<OrderInfoResponse>
    /**
     * saveOrder, removeItem, setDeliveryInfo and setStatus accept Any, so a wrong request object
     * is not caught at compile time.
     */
    fun saveOrder(order: Any): Single<SaveOrderResponse>
    /**
     * The map's values are non-nullable Any, unlike the HashMap<String, Any?> maps used by the
     * opinion calls.
     */
    fun addItemToCart(map: Map<String, Any>): Single<AddItemToCartResponse>
    fun setItemQuantity(itemOrderRequest: ItemOrderRequest): Single<ItemOrderResponse>
    /**
     * removeItem returns the same ItemOrderResponse as setItemQuantity but takes its request as
     * Any instead of ItemOrderRequest.
     */
    fun removeItem(itemOrderRequest: Any): Single<ItemOrderResponse>

    /**
     * Delivery options are looked up by cart_id, not by order id.
     */
    fun getDeliveryOptions(cart_id: Long): Single<DeliveryOptionsResponse>
    fun getPaymentOptions(): Single<PaymentOptionsResponse>

    fun setPaymentOption(setOptionsModel: SetOptionsModel): Single<OrderInfoResponse>

    fun setDiscount(setDiscountRequest: SetDiscountRequest): Single<SetDiscountResponse>
    fun addOrderNote(setOrderNoteRequest: SetOrderNoteRequest): Single<SetOrderNoteResponse>

    fun getClient(buyerClientId: Long): Single<ClientInfoResponse>

    /**
     * Both lists come back as a bare ArrayList rather than inside a response model.
     */
    fun getOrdersStatuses(isFromDB: Boolean): Single<ArrayList<StatusOrderModel>>
    fun getCancellationReasons(): Single<ArrayList<CancellationReasonModel>>

    /**
     * createShipmentNP and saveShipmentNP share the same request and response types and differ
     * only by the operation they name.
     */
    fun createShipmentNP(createShipmentRequest: CreateShipmentRequest): Single<CreateShipmentResponse>
    fun saveShipmentNP(createShipmentRequest: CreateShipmentRequest): Single<CreateShipmentResponse>

    fun setDeliveryInfo(deliveryInfo: Any): Single<DeliveryInfoResponse>
    fun setStatus(setOrderStatusModel: Any): Single<GetOrderStatusModel>

    fun setNovaPoshtaTTN(ttnNovaPoshtaRequest: TtnNovaPoshtaRequest): Single<TtnNovaPoshtaResponse>

    /**
     * This is the read counterpart to setDeliveryInfo and returns the same DeliveryInfoResponse
     * type, keyed by the order's Long id.
     */
    fun getDeliveryInfo(order_id: Long): Single<DeliveryInfoResponse>
}

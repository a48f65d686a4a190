/*
 * Serves the order screens as RxJava Singles built on ApiInterface and the order and status DAOs.
 * The order list and the status list are fetched from the network, and first-page results are
 * written to the local cache. That cache is read back once when the device is offline. Search is
 * paged separately and needs the network. Paging counters and a shared offline flag live in
 * mutable fields, so results depend on the order of repeated calls, and reset or a new query
 * restarts the count. Every other method checks connectivity first and returns a failed Single
 * with NoNetworkException, otherwise calls one ApiInterface endpoint, sometimes after packing its
 * arguments into a model or map, and applies ExecutorSingleTransformer.
 */
package com.zenrotia.domain.interactor.orders

import com.zenrotia.application.AppStatus
import com.zenrotia.data.db.orders.dao.OrderDao
import com.zenrotia.data.db.orders.dao.StatusOrderDao
import com.zenrotia.data.db.orders.mapper.mapOrderToDao
import com.zenrotia.data.db.orders.mapper.mapOrderToNetwork
import com.zenrotia.data.db.orders.mapper.mapOrderStatusToDao
import com.zenrotia.data.db.orders.mapper.mapOrderStatusToNetwork
import com.zenrotia.data.error.NoNetworkException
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
import com.zenrotia.data.model.network.orders.SetClientOrderModel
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
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.ExecutorSingleTransformer
import com.zenrotia.domain.service.NetworkServiceImplKoin
import com.zenrotia.ui.payWay.models.RalteNiaRefundResponse
import com.zenrotia.utils.toMap

import io.reactivex.Single

/**
 * Paging state lives in instance fields, so two callers paging through one instance share the same
 * counters.
 */
class OrdersInteractor(
    private val apiInterface: ApiInterface,
    private val statusOrderDao: StatusOrderDao,
    private val orderDao: OrderDao,
    private val executorService: ExecutorService,
    networkService: NetworkServiceImplKoin
) : IOrdersInteractor {

    /**
     * page is the next order page to request and maxPage the last page the server reported; page >
     * maxPage means the list is exhausted. Example: lastPage 3 gives requests for pages 1, 2 and
     * 3, then page 4 returns an empty result with no network call.
     */
    private var page = 1
    private var maxPage = 1
    /**
     * Same pair for search results, kept apart from the order-list counters so searching does not
     * move the order list's position.
     */
    private var searchPage = 1
    private var searchMaxPage = 1
    private val networkService = networkService
    /**
     * Query of the previous search; a different query restarts search paging at page 1.
     */
    private var lastQuery = ""
    /**
     * Number of orders read from the cache on the offline path; zero means the cache has not yet
     * yielded data, so the next offline call reads it.
     */
    private var countGetOrders = 0
    private var countGetStatuses = 0
    /**
     * Shared by getOrders and getOrdersStatuses. It is set once an offline NoNetworkException has
     * been emitted after cached data was shown, so later offline calls return an empty result
     * instead of another error. Any call that finds the network up clears it.
     */
    private var catchNoNetwork = false

    override fun getOrders(status: Int, type: String, reset: Boolean): Single<OrdersPaginationModel> {
        // Reset only rewinds the counters; catchNoNetwork keeps its value.
        if (reset) {
            page = 1
            maxPage = 1
            countGetOrders = 0
        }
        if (!networkService.isConnected()) {
            // Offline trace: the first call, with countGetOrders 0, reads the cache. The next
            // call, with cached orders shown and the flag clear, fails with NoNetworkException and
            // sets the flag. Calls after that fall through to the empty result.
            if (countGetOrders > 0 && !catchNoNetwork) {
                catchNoNetwork = true
                return Single.error(NoNetworkException())
            } else if (countGetOrders == 0) {
                // Offline: fall back to the cached orders of the current company
                return orderDao.getAll(AppStatus.getInstance().companyId)
                    .map {
                        // Recording the size marks the cache as read; an empty cache leaves it at
                        // zero and throws, so the next offline call reads the cache again.
                        countGetOrders = it.size
                        if (it.size > 0) {
                            // Advances paging as if the cached orders were a served page: from
                            // page 1 and maxPage 1 this leaves page 2 and maxPage 2, so the next
                            // online call requests page 2.
                            page++
                            if (maxPage < page) maxPage = page
                            OrdersPaginationModel(false, ArrayList(mapOrderToNetwork(it)))
                        } else throw NoNetworkException()
                    }.compose(ExecutorSingleTransformer(executorService))
            }
            // The first argument is true here and on the exhausted path below, with an empty list,
            // and false whenever orders are carried.
            return Single.just(OrdersPaginationModel(true, ArrayList()))
        }
        // Finding the network up re-arms the one-time offline error for both lists.
        catchNoNetwork = false
        if (page > maxPage) return Single.just(OrdersPaginationModel(true, ArrayList()))
        val filters = HashMap<String, Any>()
        // A status of -1 sends no status filter; type is always sent.
        if (status != -1) {
            filters["status"] = status
        }
        filters["type"] = type
        return apiInterface.getOrders(page, filters).map {
            // On an unsuccessful response maxPage is kept, yet doOnSuccess still advances page;
            // from page 1 and maxPage 1, the next call then returns the empty result.
            if (it.isSuccess) maxPage = it.pagination.lastPage
            if (it.pagination.currentPage == 1) {
                // Only first-page responses are written to the cache, tagged with the current
                // company id. The insert runs inside map, so if it throws, the Single fails and
                // page is not advanced.
                orderDao.insert(mapOrderToDao(it.orders, AppStatus.getInstance().companyId))
            }
            OrdersPaginationModel(false, it.orders)
        }.doOnSuccess { page++ }
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun getOrdersStatuses(isFromDB: Boolean): Single<ArrayList<StatusOrderModel>> {
        // Cache-only read that leaves the counters and the offline flag untouched.
        if (isFromDB) {
            return statusOrderDao.getAll(AppStatus.getInstance().companyId).map {
                return@map ArrayList(mapOrderStatusToNetwork(it))
            }.compose(ExecutorSingleTransformer(executorService))
        }
        if (!networkService.isConnected()) {
            // Same one-shot offline scheme as getOrders, counted with countGetStatuses but sharing
            // catchNoNetwork. Once statuses have loaded from the cache, an offline error already
            // raised by the order list makes this return an empty list instead.
            if (countGetStatuses > 0 && !catchNoNetwork) {
                catchNoNetwork = true
                return Single.error(NoNetworkException())
            } else if (countGetStatuses == 0) {
                return statusOrderDao.getAll(AppStatus.getInstance().companyId).map {
                    // As with orders, an empty cache keeps the count at zero and fails, so the
                    // cache is read again on the next offline call.
                    countGetStatuses = it.size
                    if (it.size > 0) {
                        ArrayList(mapOrderStatusToNetwork(it))
                    } else throw NoNetworkException()
                }.compose(ExecutorSingleTransformer(executorService))
            }
            return Single.just(ArrayList())
        }
        catchNoNetwork = false
        // Statuses are requested as page 1 only; the cache write below depends on the response
        // reporting page 1.
        return apiInterface.getOrdersStatuses(1)
            .map {
                if (it.pagination.currentPage == 1)
                    statusOrderDao.insert(mapOrderStatusToDao(it.statuses, AppStatus.getInstance().companyId))
                it.statuses
            }.doOnSuccess {
            }.compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * Search has no cache fallback, so offline it always fails.
     */
    override fun searchOrders(query: String, reset: Boolean): Single<OrdersPaginationModel> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        // Example: a query pages through 1 and 2, then a longer query restarts at page 1, with
        // searchMaxPage 1 until its first successful response sets it.
        if (lastQuery != query || reset) {
            searchPage = 1
            searchMaxPage = 1
        }
        lastQuery = query
        if (searchPage > searchMaxPage) return Single.just(OrdersPaginationModel(true, ArrayList()))
        return apiInterface.searchOrders(searchPage, query).map {
            // An unsuccessful response keeps searchMaxPage, and searchPage still advances after
            // it.
            if (it.isSuccess) searchMaxPage = it.pagination.lastPage
            OrdersPaginationModel(false, it.orders)
        }.doOnSuccess {
            searchPage++
        }.compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * Like the methods below, a connectivity check fails fast with NoNetworkException before any
     * request is made. That error Single is returned without ExecutorSingleTransformer.
     */
    override fun getOrderInfo(id: Long): Single<OrderInfoResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.getOrderInfo(id).compose(ExecutorSingleTransformer(executorService))
    }

    override fun getDeliveryRegions(): Single<DeliveryRegionsModel> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.getDeliveryRegions().compose(ExecutorSingleTransformer(executorService))
    }

    override fun getPaymentOptions(): Single<PaymentOptionsResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.getPaymentOptions().compose(ExecutorSingleTransformer(executorService))
    }

    override fun getDeliveryOptions(cart_id: Long): Single<DeliveryOptionsResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.getDeliveryOptions(cart_id).compose(ExecutorSingleTransformer(executorService))
    }

    override fun getCancellationReasons(): Single<ArrayList<CancellationReasonModel>> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.getCancellationReasons().compose(ExecutorSingleTransformer(executorService))
    }

    override fun getDeliveryInfo(order_id: Long): Single<DeliveryInfoResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.getDeliveryInfo(order_id).compose(ExecutorSingleTransformer(executorService))
    }

    override fun getDeliveryInfoNP(deliveryInfoRequestNP: DeliveryInfoRequestNP): Single<DeliveryInfoResponseNP> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        // The request object is flattened into a map by the toMap helper before sending;
        // createShipmentNP and saveShipmentNP do the same.
        return apiInterface.getDeliveryInfoNP(deliveryInfoRequestNP.toMap("")).compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * The body is typed Any and passed straight through, so its shape is set entirely by the
     * caller; saveOrder, setStatus and removeItem work the same way.
     */
    override fun setDeliveryInfo(obj: Any): Single<DeliveryInfoResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.setDeliveryInfo(obj).compose(ExecutorSingleTransformer(executorService))
    }

    override fun saveOrder(obj: Any): Single<SaveOrderResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.saveOrder(obj).compose(ExecutorSingleTransformer(executorService))
    }

    override fun setDiscount(setDiscountRequest: SetDiscountRequest): Single<SetDiscountResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.setDiscount(setDiscountRequest).compose(ExecutorSingleTransformer(executorService))
    }

    override fun setStatus(setOrderStatusModel: Any): Single<GetOrderStatusModel> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.setStatusOrder(setOrderStatusModel).compose(ExecutorSingleTransformer(executorService))
    }


    override fun setClient(client_id: Long, order_id: Long): Single<OrderInfoResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        // SetClientOrderModel takes the order id first and the client id second, the reverse of
        // this method's parameter order.
        return apiInterface.setClient(SetClientOrderModel(order_id, client_id)).compose(ExecutorSingleTransformer(executorService))
    }

    override fun getClient(buyerClientId: Long): Single<ClientInfoResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.getClientInfo(buyerClientId).compose(ExecutorSingleTransformer(executorService))
    }

    override fun setPaymentOption(setOptionsModel: SetOptionsModel): Single<OrderInfoResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.setPaymentOption(setOptionsModel).compose(ExecutorSingleTransformer(executorService))
    }

    override fun setItemQuantity(itemOrderRequest: ItemOrderRequest): Single<ItemOrderResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.setChangeItemQuantity(itemOrderRequest).compose(ExecutorSingleTransformer(executorService))
    }

    override fun removeItem(itemOrderRequest: Any): Single<ItemOrderResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.removeItem(itemOrderRequest).compose(ExecutorSingleTransformer(executorService))
    }

    override fun addOrderNote(setOrderNoteRequest: SetOrderNoteRequest): Single<SetOrderNoteResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.setOrderNote(setOrderNoteRequest).compose(ExecutorSingleTransformer(executorService))
    }

    /**
     * The caller's map is sent unchanged as the request.
     */
    override fun addItemToCart(map: Map<String, Any>): Single<AddItemToCartResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.addItemToCart(map).compose(ExecutorSingleTransformer(executorService))
    }

    override fun setNovaPoshtaTTN(ttnNovaPoshtaRequest: TtnNovaPoshtaRequest): Single<TtnNovaPoshtaResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.setNovaPoshtaTTN(ttnNovaPoshtaRequest).compose(ExecutorSingleTransformer(executorService))
    }

    override fun createShipmentNP(createShipmentRequest: CreateShipmentRequest): Single<CreateShipmentResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.createShipmentNP(createShipmentRequest.toMap("")).compose(ExecutorSingleTransformer(executorService))
    }

    override fun saveShipmentNP(createShipmentRequest: CreateShipmentRequest): Single<CreateShipmentResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        // Takes the same request as createShipmentNP but posts it to saveDeliveryInfoNP, returning
        // the same response type.
        return apiInterface.saveDeliveryInfoNP(createShipmentRequest.toMap("")).compose(ExecutorSingleTransformer(executorService))
    }

    override fun refundRalteNia(order_id: String, reason_id: Int): Single<RalteNiaRefundResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["order_id"] = order_id
        // The reason id is sent as its decimal string, e.g. 7 becomes "7", while order_id goes in
        // as given.
        hashMap["reason"] = "$reason_id"

        return apiInterface.refundRalteNia(hashMap).compose(ExecutorSingleTransformer(executorService))
    }


}

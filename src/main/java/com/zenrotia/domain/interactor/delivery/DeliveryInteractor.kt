/*
 * Wraps the delivery HTTP API and a local DAO store behind RxJava Singles. Each network call first
 * checks connectivity and fails fast with NoNetworkException. Most calls then stamp the request
 * with a language code from getLang and route the API Single through ExecutorSingleTransformer.
 * The two dynamic select calls flatten the returned rows and store them in
 * dynamicDeliverySelectDao under dataKey. The two data source methods read those rows back, so
 * cached rows exist only after a select has been fetched or posted.
 */
package com.zenrotia.domain.interactor.delivery

import android.util.Log

import com.zenrotia.application.AppStatus
import com.zenrotia.data.db.orders.dynamicdelivery.DynamicDeliverySelectDao
import com.zenrotia.data.db.orders.mapper.mapSelectToDao
import com.zenrotia.data.db.orders.mapper.mapSelectToNetwork
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.orders.delivery.general.ShipmentInfoRequest
import com.zenrotia.data.model.network.orders.delivery.general.ShipmentInfoResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CitiesRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CitiesResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.info.TtnNovaPoshtaInfoRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.info.TtnNovaPoshtaInfoResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet.SuggestStreetsRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet.SuggestStreetsResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.warehouses.WarehousesRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.warehouses.WarehousesResponse
import com.zenrotia.data.network.api.ApiInterfaceDelivery
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.ExecutorSingleTransformer
import com.zenrotia.domain.service.NetworkServiceImplKoin
import com.zenrotia.ui.orders.delivery.dynamic.datasource.models.DataResponse
import com.zenrotia.utils.toMap

import io.reactivex.Single

import java.util.Locale

class DeliveryInteractor(
    private val apiInterface: ApiInterfaceDelivery,
    private val executorService: ExecutorService,
    private val networkService: NetworkServiceImplKoin,
    private val dynamicDeliverySelectDao: DynamicDeliverySelectDao
) : IDeliveryInteractor {

    /**
     * Log tag used only by the error path of getLang.
     */
    private val TAG = "DeliveryInteractor"

    override fun getShipmentInfo(shipmentInfoRequest: ShipmentInfoRequest): Single<ShipmentInfoResponse> {
        // The check runs when the method is called, not on subscription, so a connection that
        // appears later cannot rescue a Single already returned as an error.
        if (!networkService.isConnected()) return Single.error(NoNetworkException())

        // The language is written before toMap so the query map carries it, and the caller's
        // request object is changed as a side effect.
        shipmentInfoRequest.language = getLang()
        return apiInterface.getShipmentInfo(shipmentInfoRequest.toMap())
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun getNovaPoshtaCities(citiesRequest: CitiesRequest): Single<CitiesResponse> {
        if (!networkService.isConnected()) return Single.error(NoNetworkException())

        citiesRequest.language = getLang()
        return apiInterface
            .getNovaPoshtaCities(citiesRequest.toMap())
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun getNovaPoshtaWarehouses(warehousesRequest: WarehousesRequest): Single<WarehousesResponse> {
        if (!networkService.isConnected()) return Single.error(NoNetworkException())

        warehousesRequest.language = getLang()
        return apiInterface.
            getNovaPoshtaWarehouses(warehousesRequest.toMap())
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun getNovaPoshtaStreets(suggestStreetsRequest: SuggestStreetsRequest): Single<SuggestStreetsResponse> {
        if (!networkService.isConnected()) return Single.error(NoNetworkException())

        suggestStreetsRequest.language = getLang()
        return apiInterface
            .getNovaPoshtaSuggestStreet(suggestStreetsRequest.toMap())
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun getNovaPoshtaTTN(ttnNovaPoshtaInfoRequest: TtnNovaPoshtaInfoRequest): Single<TtnNovaPoshtaInfoResponse> {
        if (!networkService.isConnected()) return Single.error(NoNetworkException())

        // This call sets no language and sends the request map as the caller built it.
        return apiInterface.getNovaPoshtaTTN(ttnNovaPoshtaInfoRequest.toMap())
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun getDynamicDeliverySelectData(
        fullUrl: String, map: HashMap<String, Any>,
        dataKey: String, isSuggester: Boolean?
    ): Single<DataResponse> {
        if (!networkService.isConnected()) return Single.error(NoNetworkException())

        // The map step runs inside the Single chain, so the DAO write happens when the response
        // arrives and before subscribers receive it.
        return apiInterface.getDynamicDeliverySelectData(fullUrl, map)
            .map {
                // Null is handled like false, so only an explicit true skips storing the rows.
                if (isSuggester == null || isSuggester == false) {
                    val result = ArrayList<HashMap<String, Any>>()
                    // Every value of data is a list of rows, and all of them are merged into one
                    // list; for example, two lists of 3 and 2 rows give 5. If data is null the
                    // list stays empty, and mapSelectToDao still receives it and its result is
                    // still inserted.
                    it.data?.values?.forEach { it1 -> result.addAll(it1) }

                    dynamicDeliverySelectDao.insert(mapSelectToDao(result, dataKey))
                }
                // The response is emitted unchanged, and storing is only a side effect.
                it
            }
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun postDynamicDeliverySelectData(
        fullUrl: String, map: HashMap<String, Any>,
        dataKey: String
    ): Single<DataResponse> {
        if (!networkService.isConnected()) return Single.error(NoNetworkException())

        return apiInterface.postDynamicDeliverySelectData(fullUrl, map)
            .map {
                // This is the same flattening as the GET path, but posted results are always
                // stored, with no suggester switch.
                val result = ArrayList<HashMap<String, Any>>()
                it.data?.values?.forEach { it1 -> result.addAll(it1) }

                dynamicDeliverySelectDao.insert(mapSelectToDao(result, dataKey))
                it
            }
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun getAllFromDataSource(dataKey: String): Single<List<HashMap<String, Any>>> {
        // Reads only the local store, so it needs no connectivity check, and converts the rows
        // saved under this dataKey back into maps.
        return dynamicDeliverySelectDao.getAll(dataKey)
            .map { mapSelectToNetwork(it) }
            .compose(ExecutorSingleTransformer(executorService))
    }

    override fun getItemByIdFromDataSource(keyValue: String): Single<HashMap<String, Any>> {
        // Looks up one stored row by key value without touching the network; what is emitted when
        // no row matches is decided by the DAO.
        return dynamicDeliverySelectDao.getByKeyValue(keyValue)
            .map { mapSelectToNetwork(it) }
            .compose(ExecutorSingleTransformer(executorService))
    }

    // App language if set, otherwise the device language when it is uk or ru, else "ru"
    private fun getLang(): String {
        try {
            // Lower-casing uses the default locale. For example, an empty langApp with device
            // language "uk" gives "uk", while "en" falls through to "ru".
            val lang = if (AppStatus.getInstance().langApp.isNotEmpty())
                AppStatus.getInstance().langApp
            else if (Locale.getDefault().language.toLowerCase(Locale.getDefault()) == "uk" ||
                    Locale.getDefault().language.toLowerCase(Locale.getDefault()) == "ru")
                Locale.getDefault().language.toLowerCase(Locale.getDefault())
            else
                "ru" // default

            return lang

        } catch (ex: Exception) {
            // Any exception is logged and swallowed, so building a request never fails because of
            // the language lookup.
            Log.e(TAG, "getLang >>> " + ex.message)
        }

        return "ru" // default
    }
}

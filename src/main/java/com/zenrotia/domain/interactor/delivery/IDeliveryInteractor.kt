/*
 * Declares the delivery operations that DeliveryInteractor implements: network lookups returned as
 * Singles, dynamic select fetches that also store their rows, and reads of those stored rows by
 * data key or key value.
 */
package com.zenrotia.domain.interactor.delivery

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
import com.zenrotia.ui.orders.delivery.dynamic.datasource.models.DataResponse

import io.reactivex.Single

interface IDeliveryInteractor {
    fun getShipmentInfo(shipmentInfoRequest: ShipmentInfoRequest): Single<ShipmentInfoResponse>
    fun getNovaPoshtaCities(citiesRequest: CitiesRequest): Single<CitiesResponse>
    fun getNovaPoshtaWarehouses(warehousesRequest: WarehousesRequest): Single<WarehousesResponse>
    fun getNovaPoshtaStreets(suggestStreetsRequest: SuggestStreetsRequest): Single<SuggestStreetsResponse>
    fun getNovaPoshtaTTN(ttnNovaPoshtaInfoRequest: TtnNovaPoshtaInfoRequest): Single<TtnNovaPoshtaInfoResponse>
    /**
     * These two read only the local store filled by the dynamic select methods, so they hold rows
     * for a key only after one of those has run for it.
     */
    fun getAllFromDataSource(dataKey: String): Single<List<HashMap<String, Any>>>
    fun getItemByIdFromDataSource(keyValue: String): Single<HashMap<String, Any>>
    fun getDynamicDeliverySelectData(
        fullUrl: String, map: HashMap<String, Any>,
        dataKey: String, isSuggester: Boolean? = false
    ): Single<DataResponse>
    /**
     * There is no suggester flag here, because the implementation stores every posted result under
     * dataKey.
     */
    fun postDynamicDeliverySelectData(
        fullUrl: String, map: HashMap<String, Any>,
        dataKey: String
    ): Single<DataResponse>
}

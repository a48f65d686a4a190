/*
 * Declares Retrofit endpoints for delivery data, each returning an RxJava Single: shipment info,
 * Nova Poshta cities, street suggestions, warehouses and TTN info, plus two calls to
 * caller-supplied URLs. The query endpoints take a HashMap whose entries Retrofit appends as query
 * parameters. The two dynamic methods put an already-encoded path into the URL template.
 */
package com.zenrotia.data.network.api

import com.zenrotia.data.model.network.orders.delivery.general.ShipmentInfoResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CitiesResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.info.TtnNovaPoshtaInfoResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet.SuggestStreetsResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.warehouses.WarehousesAllResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.warehouses.WarehousesResponse
import com.zenrotia.ui.orders.delivery.dynamic.datasource.models.DataResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ApiInterfaceDelivery{

    /**
     * Only this endpoint sends the fixed X-SOURCE header; the map's entries become query
     * parameters.
     */
    @GET("/general/shipment/v1/shipment_info")
    @Headers("X-SOURCE: prom_ua")
    fun getShipmentInfo(@QueryMap shipmentInfoRequest: HashMap<String, Any>):
            Single<ShipmentInfoResponse>

    @GET("/nova_poshta/cities")
    fun getNovaPoshtaCities(@QueryMap citiesRequest: HashMap<String, Any>):
            Single<CitiesResponse>

    @GET("/nova_poshta/suggest_street")
    fun getNovaPoshtaSuggestStreet(@QueryMap suggestStreetsRequest: HashMap<String, Any>):
            Single<SuggestStreetsResponse>

    @GET("/nova_poshta/all_warehouses")
    fun getNovaPoshtaAllWarehouses(@QueryMap warehousesRequest: HashMap<String, Any>):
            Single<WarehousesAllResponse>

    @GET("/nova_poshta/warehouses")
    fun getNovaPoshtaWarehouses(@QueryMap warehousesRequest: HashMap<String, Any>):
            Single<WarehousesResponse>

    @GET("/nova_poshta/mobile/shipment/v1/shipment_info")
    fun getNovaPoshtaTTN(@QueryMap ttnNovaPoshtaInfoRequest: HashMap<String, Any>):
            Single<TtnNovaPoshtaInfoResponse>


    /**
     * encoded = true inserts fullUrl unescaped, so its slashes stay path separators; the map's
     * entries are still added as query parameters.
     */
    @GET("{fullUrl}")
    fun getDynamicDeliverySelectData(@Path(value = "fullUrl", encoded = true) fullUrl: String, @QueryMap map: HashMap<String, Any>
    ): Single<DataResponse>

    /**
     * URL handling matches the GET variant, but the map is serialized by the configured converter
     * into the request body instead of the query.
     */
    @POST("{fullUrl}")
    fun postDynamicDeliverySelectData(@Path(value = "fullUrl", encoded = true) fullUrl: String, @Body obj: HashMap<String, Any>
    ): Single<DataResponse>

}

/*
 * Declares Retrofit endpoints for delivery data: two generic calls whose path the caller supplies,
 * plus fixed-path lookups for cities, warehouses, street suggestions and shipment info. Every
 * method returns an RxJava Single, so each subscription sends one request and yields one parsed
 * response or an error. Parameters travel as string-keyed maps.
 */
package com.zenrotia.data.api

import com.zenrotia.data.model.network.orders.delivery.general.ShipmentInfoResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CitiesResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.info.TtnNovaPoshtaInfoResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet.SuggestStreetsResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.warehouses.WarehousesAllResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.warehouses.WarehousesResponse
import com.zenrotia.ui.orders.delivery.dynamic.datasource.models.DataResponse

import io.reactivex.Single

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ApiInterfaceDelivery {

    /**
     * encoded = true puts the caller's value into the path as given, so slashes in it stay path
     * separators instead of being escaped. Map entries become query parameters, and Retrofit
     * rejects a null value in a QueryMap.
     */
    @GET("{fullUrl}")
    fun getDynamicDeliverySelectData(@Path("fullUrl", encoded = true) fullUrl : String, @QueryMap dynamicDeliverySelectDataRequest : HashMap<String, Any?>) : Single<DataResponse>

    /**
     * Uses the same caller-supplied path, but the converter of the building Retrofit instance
     * serializes the map as the request body.
     */
    @POST("{fullUrl}")
    fun postDynamicDeliverySelectData(@Path("fullUrl", encoded = true) fullUrl : String, @Body createTtnRequest : HashMap<String, Any?>) : Single<DataResponse>

    @GET("/nova_poshta/all_warehouses")
    fun getNovaPoshtaAllWarehouses(@QueryMap warehousesRequest : HashMap<String, Any?>) : Single<WarehousesAllResponse>

    @GET("/nova_poshta/cities")
    fun getNovaPoshtaCities(@QueryMap citiesRequest : HashMap<String, Any?>) : Single<CitiesResponse>

    @GET("/nova_poshta/suggest_street")
    fun getNovaPoshtaSuggestStreet(@QueryMap suggestStreetsRequest : HashMap<String, Any?>) : Single<SuggestStreetsResponse>

    @GET("/nova_poshta/warehouses")
    fun getNovaPoshtaWarehouses(@QueryMap warehousesRequest : HashMap<String, Any?>) : Single<WarehousesResponse>

    @GET("/nova_poshta/mobile/shipment/v1/shipment_info")
    fun getNovaPoshtaTTN(@QueryMap ttnNovaPoshtaInfoRequest : HashMap<String, Any?>) : Single<TtnNovaPoshtaInfoResponse>

    /**
     * The static header is added to this call only.
     */
    @GET("/general/shipment/v1/shipment_info")
    @Headers("X-SOURCE: prom_ua")
    fun getShipmentInfo(@QueryMap shipmentInfoRequest : HashMap<String, Any?>) : Single<ShipmentInfoResponse>
}

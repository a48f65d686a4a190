/*
 * Warehouse query for a city; both type flags default to true and language defaults to "ru".
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.warehouses

class WarehousesRequest(
        var city_id: String? = null,
        var post_office: Boolean = true,
        var np_postomate: Boolean = true,
        var language: String? = "ru"
)

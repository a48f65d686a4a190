/*
 * Street suggestion query; city_id defaults to null and language defaults to "ru".
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet

class SuggestStreetsRequest(var city_id: String? = null,
                            var street_name: String? = "",
                            var language: String? = "ru"
)

/*
 * Wraps a list of CityModel entries, which stays null until it is assigned.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.cities

class CitiesModel {
    var cities: ArrayList<CityModel>? = null
}

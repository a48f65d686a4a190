/*
 * Lists four delivery type constants, which CityModel holds as a list.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta

enum class DeliveryTypeModel {
    W2W, W2D, D2D, D2W
}

/*
 * Wraps the list of suggested streets, which stays null until it is set.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet

import java.util.ArrayList

class StreetsModel {
    var streets: ArrayList<StreetModel>? = null
}

/*
 * Holds lists of error messages for price and minimum order quantity.
 */
package com.zenrotia.data.model.network.orders

class ListErrorModel {
    var price: ArrayList<String> = ArrayList()

    var minimum_order_quantity: ArrayList<String> = ArrayList()
}

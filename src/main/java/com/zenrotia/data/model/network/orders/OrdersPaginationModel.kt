/*
 * Holds one page of orders and a flag marking the last page.
 */
package com.zenrotia.data.model.network.orders

class OrdersPaginationModel (
    var isLastPage: Boolean = false,
    var orders: ArrayList<OrderModel> = ArrayList()
)

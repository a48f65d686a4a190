/*
 * Callback through which list code asks its host to open one order's screen.
 */
package com.zenrotia.ui.orders.list

interface ActivityCallback {

    fun openOrderActivity(order_id: Int)
}

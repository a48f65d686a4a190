/*
 * Pairs an order ID with a client ID, both fixed at construction.
 */
package com.zenrotia.data.model.network.orders

class SetClientOrderModel(
        val order_id: Long,
        val client_id: Long)

/*
 * Holds an option id and an order id fixed at construction, with no getters to read them.
 */
package com.zenrotia.data.model.network.orders;

public class SetOptionsModel {

    private final long option_id;

    private final long order_id;

    public SetOptionsModel (long option_id, long order_id) {
        this.option_id = option_id;
        this.order_id = order_id;
    }
}

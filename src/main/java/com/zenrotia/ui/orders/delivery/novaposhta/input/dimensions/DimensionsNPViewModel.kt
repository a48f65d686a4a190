/*
 * Plain mutable holder for display strings (price, count to order, currency, measurement) and a
 * flag for whether the entry may be deleted. Every field starts empty or false; the first
 * constructor sets only the flag, currency and measurement, while the second also sets count and
 * price.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.dimensions

class DimensionsNPViewModel {
    var price: String = ""
    var countToOrder: String = ""
    var currency: String = ""
    var measurement: String = ""
    var canBeDeleted: Boolean = false

    constructor(
            canBeDeleted: Boolean = false,
            currency: String = "",
            measurement: String = ""
    ) {
        this.canBeDeleted = canBeDeleted
        this.currency = currency
        this.measurement = measurement
    }

    constructor(
            canBeDeleted: Boolean = false,
            currency: String = "",
            measurement: String = "",
            countToOrder: String = "",
            price: String = ""
    ) {
        this.canBeDeleted = canBeDeleted
        this.currency = currency
        this.measurement = measurement
        this.countToOrder = countToOrder
        this.price = price
    }
}

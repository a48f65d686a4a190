/*
 * A mutable row of a wholesale price list that holds its currency, measurement, count to order and
 * price as strings.
 */
package com.zenrotia.ui.goods.saletype

class WholesalePriceViewModel(
    var canBeDeleted: Boolean = false,
    var currency: String = "",
    var measurement: String = "",
    var countToOrder: String = "",
    var price: String = ""
) {
    /**
     * Builds a row with a blank count and price.
     */
    constructor(
        canBeDeleted: Boolean = false,
        currency: String = "",
        measurement: String = ""
    ) : this(canBeDeleted, currency, measurement, "", "")
}

/*
 * Has the same id, name and value shape as CurrencyUnitModel, but no conversion.
 */
package com.zenrotia.data.model.network.goods

class MeasureUnitModel {
    var id: Long = 0
    var name: String? = ""
    var value: String? = ""
}

/*
 * Turns a currency list entry into a CurrencyModel.
 */
package com.zenrotia.data.model.network.goods

/**
 * One entry of the currency list: name is the ISO code, value the sign shown after prices.
 */
class CurrencyUnitModel {
    var id: Long = 0
    var name: String? = ""
    var value: String? = ""

    /**
     * Returns a new CurrencyModel on each call: id as is, name into code, value into literal.
     */
    fun toCurrency(): CurrencyModel {
        val currencyModel = CurrencyModel()
        currencyModel.id = id
        currencyModel.code = name
        currencyModel.literal = value
        return currencyModel
    }
}

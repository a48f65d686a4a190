/*
 * Holds a fixed set of currencies, each known by a numeric server code and an ISO code, and builds
 * lookup maps over them. Identity rests on the server code alone, so instances with the same code
 * are equal and hash alike. toCurrency copies the code, id and title into a network currency model
 * and leaves the label out.
 */
package com.zenrotia.data.model.hardcode

import com.zenrotia.data.model.network.goods.CurrencyModel

import java.util.TreeMap

class CurrencyType(val serverCode: Int, val isoCode: String, val title: String, val label: String) {

    override fun equals(o: Any?): Boolean {
        // Equality requires the exact same class and a matching serverCode. isoCode, title and
        // label are ignored, which is consistent with hashCode.
        return if (this === o) true else !(o == null || javaClass != o.javaClass) && serverCode == (o as CurrencyType).serverCode
    }

    override fun hashCode(): Int {
        return serverCode
    }

    fun toCurrency(): CurrencyModel {
        val currencyModel = CurrencyModel()
        currencyModel.code = isoCode
        // The Int server code widens to the model's Long id, so 4001 becomes 4001L.
        currencyModel.id = serverCode.toLong()
        currencyModel.literal = title
        return currencyModel
    }

    companion object {

        /**
         * Each call returns fresh instances in a TreeMap keyed by server code, so iteration runs
         * in ascending code order. An unknown code maps to null.
         */
        fun createIntCodeMap(): Map<Int, CurrencyType> {
            val types = TreeMap<Int, CurrencyType>()
            types[4000] = CurrencyType(4000, "USD", "доллар", "$")
            types[4001] = CurrencyType(4001, "EUR", "евро", "€")
            types[4002] = CurrencyType(4002, "CHF", "швейцарский франк", "SwF")
            types[4003] = CurrencyType(4003, "RUB", "рубль", "руб")
            types[4004] = CurrencyType(4004, "UAH", "грн", "грн")
            types[4005] = CurrencyType(4005, "GBP", "фунт стерлингов", "£")
            types[4006] = CurrencyType(4006, "JPY", "йена", "¥")
            types[4007] = CurrencyType(4007, "PLN", "злотый", "PLN")
            types[4009] = CurrencyType(4009, "BYR", "бел.рубль", "бел.руб")
            types[4010] = CurrencyType(4010, "KZT", "тенге", "Тг")
            types[4011] = CurrencyType(4011, "MDL", "лей", "лей")

            return types
        }

        /**
         * Holds the same eleven currencies keyed by ISO code in alphabetical order. For example,
         * "EUR" yields the 4001 entry, which equals the one from createIntCodeMap.
         */
        fun createIsoCodeMap(): TreeMap<String, CurrencyType> {
            val types = TreeMap<String, CurrencyType>()
            types["USD"] = CurrencyType(4000, "USD", "доллар", "$")
            types["EUR"] = CurrencyType(4001, "EUR", "евро", "€")
            types["CHF"] = CurrencyType(4002, "CHF", "швейцарский франк", "SwF")
            types["RUB"] = CurrencyType(4003, "RUB", "рубль", "руб")
            types["UAH"] = CurrencyType(4004, "UAH", "грн", "грн")
            types["GBP"] = CurrencyType(4005, "GBP", "фунт стерлингов", "£")
            types["JPY"] = CurrencyType(4006, "JPY", "йена", "¥")
            types["PLN"] = CurrencyType(4007, "PLN", "злотый", "PLN")
            types["BYR"] = CurrencyType(4009, "BYR", "бел.рубль", "бел.руб")
            types["KZT"] = CurrencyType(4010, "KZT", "тенге", "Тг")
            types["MDL"] = CurrencyType(4011, "MDL", "лей", "лей")

            return types
        }
    }
}

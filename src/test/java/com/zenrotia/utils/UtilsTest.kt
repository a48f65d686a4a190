/*
 * Plain JUnit tests of the price helpers in Utils: parsing typed amounts, formatting them for
 * display, choosing the Russian plural form of a count, and picking a cart item's wholesale price
 * tier.
 */
package com.zenrotia.utils

import com.zenrotia.data.model.network.orders.CartItemModel
import com.zenrotia.data.model.network.orders.GoodsWholeSalePrices
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

/** The price helpers the order, goods and payment screens show amounts with. */
class UtilsTest {

    @Test
    fun readsAndWritesAmounts() {
        assertEquals(12.5f, Utils.getFloatFromString("12,5"), 0f)
        // Spaces used as thousands separators and a currency suffix are dropped before parsing;
        // text with no number gives 0.
        assertEquals(1250f, Utils.getFloatFromString("1 250"), 0f)
        assertEquals(1500f, Utils.getFloatFromString("1 500 грн"), 0f)
        assertEquals(0f, Utils.getFloatFromString("abc"), 0f)
        assertEquals("3", Utils.getStringFromFloat(3.0))
        // Values are rounded to two decimals and trailing zeros are cut, so 3.0 becomes "3".
        assertEquals("2.46", Utils.getStringFromFloat(2.456))
        assertEquals("0.1", Utils.getStringFromFloat(0.1f))
    }

    @Test
    fun formatsPrices() {
        // Pins the default locale, since the expected strings use a point as the decimal mark; the
        // setting stays in force for later tests in the same JVM.
        Locale.setDefault(Locale.US)
        assertEquals("12 500.5 грн", Utils.formatingValue("12500.5 грн"))
        assertEquals("1 250 000 руб.", Utils.formatingValue("1250000 руб."))
        // A comma decimal is accepted, and the total is written with two decimals; null gives "0"
        // and non-numeric text comes back as it was.
        assertEquals("1250.50 грн", Utils.formatPriceTotals(listOf("1250,5 грн")))
        assertEquals("0", Utils.formatPriceTotals(null))
        assertEquals("by agreement", Utils.formatPriceTotals(listOf("by agreement")))
    }

    @Test
    fun declinesCounts() {
        // Endings in 1 take the first form (1, 21), endings in 2–4 the second (3, 22), and
        // everything else the third, including 11, 12 and 111.
        val forms = listOf(1, 3, 5, 11, 12, 21, 22, 25, 111).map { Utils.Decline(it, "товар", "товара", "товаров") }
        assertEquals(listOf("товар", "товара", "товаров", "товаров", "товаров", "товар", "товара", "товаров", "товаров"), forms)
    }

    @Test
    fun wholesalePriceFollowsTheQuantity() {
        val item = CartItemModel().apply {
            price = 100.0
            wholesale_prices = arrayListOf(
                GoodsWholeSalePrices().apply { min_order_quantity = 10.0; price = 90.0 },
                GoodsWholeSalePrices().apply { min_order_quantity = 50.0; price = 80.0 })
        }
        // Below the 10-unit tier the base price of 100 applies; exactly 10 gives 90, and 60 passes
        // both tiers, so the higher one, 80, applies.
        assertEquals(100.0, Utils.getSum(9.0, item), 0.0)
        assertEquals(90.0, Utils.getSum(10.0, item), 0.0)
        assertEquals(80.0, Utils.getSum(60.0, item), 0.0)
    }
}

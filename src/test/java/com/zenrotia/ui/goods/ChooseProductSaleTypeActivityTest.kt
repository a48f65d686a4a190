/*
 * Drives the sale-type screen under Robolectric with a product model put into its start intent,
 * then reads the model it hands back as its result. Each test signs in through StartRule, waits
 * with idleUntil until the screen shows the product's currency, acts on the views and then checks
 * either the result intent or the wholesale price rows.
 */
package com.zenrotia.ui.goods

import com.zenrotia.StartRule
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.CurrencyModel
import com.zenrotia.data.model.network.goods.ProductSaleTypeModel
import com.zenrotia.ui.goods.saletype.ChooseProductSaleTypeActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** Sale type and price as the product screen opens it for a retail product priced in hryvnias. */
@RunWith(RobolectricTestRunner::class)
class ChooseProductSaleTypeActivityTest {

    @get:Rule
    val app = StartRule()

    @Before
    fun setUp() = app.signIn()

    @Test
    fun retailPriceInAnotherCurrencyOfTheServersListIsHandedBack() {
        val model = ProductSaleTypeModel().apply {
            // The incoming model is retail at 38 in currency 4004, shown as UAH; price and
            // currency both change below, so every asserted field except sellingType differs from
            // the input.
            id = 7002; sellingType = "retail"; price = "38"; measureUnit = "шт."
            currency = CurrencyModel().apply { id = 4004; code = "грн"; literal = "UAH" }
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ChooseProductSaleTypeActivity::class.java)
            .putExtra(ChooseProductSaleTypeActivity.KEY_PRODUCT_MODEL, model)
        val screen = Robolectric.buildActivity(ChooseProductSaleTypeActivity::class.java, intent).setup().get()
        val currency = screen.findViewById<EditText>(R.id.editRetailPriceCurrency)
        // Waiting on this text shows the extras were read and bound before anything is clicked.
        app.idleUntil { currency.text.toString() == "UAH" }

        // The currency menu is filled in the background once the server's list has come.
        app.idleUntil { currency.performClick(); ShadowPopupMenu.getLatestPopupMenu()?.menu?.size() ?: 0 > 1 }
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // first throws when no item is titled USD, so a missing currency fails here rather than at
        // the result.
        val usd = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == "USD" }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(usd)
        app.idleUntil { currency.text.toString() == "USD" }
        screen.findViewById<EditText>(R.id.editRetailPrice).setText("2.5")
        screen.findViewById<android.view.View>(R.id.saveButton).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent.getParcelableExtra<ProductSaleTypeModel>(ChooseProductSaleTypeActivity.KEY_PRODUCT_MODEL)!!
        assertEquals("retail", result.sellingType)
        assertEquals("2.5", result.price)
        // 4000 is what the picked USD item hands back, not the 4004 the screen opened with, which
        // shows the picked currency replaced the original.
        assertEquals(4000L, result.currency!!.id)
    }

    @Test
    fun wholesaleForAProductWithoutAPriceStartsWithAnEmptyPriceRow() {
        // As the product screen passes a product the server sends with no price.
        val model = ProductSaleTypeModel().apply {
            // price is null here, and the wholesale row checked below must come up empty rather
            // than carrying it over.
            id = 7002; sellingType = "retail"; price = null; measureUnit = "шт."
            currency = CurrencyModel().apply { id = 4004; code = "грн"; literal = "UAH" }
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ChooseProductSaleTypeActivity::class.java)
            .putExtra(ChooseProductSaleTypeActivity.KEY_PRODUCT_MODEL, model)
        val screen = Robolectric.buildActivity(ChooseProductSaleTypeActivity::class.java, intent).setup().get()
        app.idleUntil { screen.findViewById<EditText>(R.id.editRetailPriceCurrency).text.toString() == "UAH" }

        screen.findViewById<android.view.View>(R.id.radioButtonWholesale).performClick()
        val rows = screen.findViewById<RecyclerView>(R.id.recyclerViewForWholesalePrices)
        // measure(0, 0) passes UNSPECIFIED specs, and the layout gives the list room to bind both
        // rows so their view holders are not null.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 2000)
        // One price row to fill, then the add button.
        assertEquals(2, rows.adapter!!.itemCount)
        assertEquals("", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.editWholesalePrice).text.toString())
    }
}

/*
 * Opens the search screen after signing in and types a query. It then waits until the stub
 * server's results fill the list, reads each row's product name, and checks that tapping a result
 * starts product details with that product's id.
 */
package com.zenrotia.ui.goods

import com.zenrotia.StartRule
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import com.zenrotia.ui.goods.search.SearchGoodsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Product search as the goods list's search action opens it. */
@RunWith(RobolectricTestRunner::class)
class SearchGoodsActivityTest {

    @get:Rule
    val app = StartRule()

    @Before
    fun setUp() = app.signIn()

    @Test
    fun typedQueryListsMatchingProductsAndOpensOne() {
        val search = Robolectric.buildActivity(SearchGoodsActivity::class.java).setup().get()
        // No search button is pressed; the list fills from the typed text alone.
        search.findViewById<EditText>(R.id.editSearch).setText("seeds")

        val list = search.findViewById<RecyclerView>(R.id.recyclerView)
        app.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // measure(0, 0) passes an unspecified spec. The 4000 px height then lets every result row
        // be laid out and get a holder.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val names = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.textProductName).text.toString()
        }
        // The names are compared as a set, so the order of the results is not checked.
        assertEquals(setOf("Tomato seeds Cherry", "Cucumber seeds"), names.toSet())

        list.findViewHolderForAdapterPosition(names.indexOf("Cucumber seeds"))!!.itemView.performClick()
        val opened = shadowOf(search).nextStartedActivity
        assertEquals(ProductDetailsActivity::class.java.name, opened.component!!.className)
        // The default of 0 makes a missing id fail the check.
        assertEquals(7002L, opened.getLongExtra(ProductDetailsActivity.KEY_PRODUCT_ID, 0))
    }
}

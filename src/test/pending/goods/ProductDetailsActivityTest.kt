package com.zenrotia.ui.goods

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.zenrotia.R
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The product screen as the goods list and the search open it (ProductDetailsActivity.start). */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsActivityTest {

    @Before
    fun setUp() = signInMerchant()

    @After
    fun tearDown() = stopKoin()

    private fun open(id: Long): ProductDetailsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity::class.java)
            .putExtra(ProductDetailsActivity.KEY_PRODUCT_ID, id).putExtra(ProductDetailsActivity.IS_COPY, false)
        val product = Robolectric.buildActivity(ProductDetailsActivity::class.java, intent).setup().get()
        idleUntil { product.findViewById<EditText>(R.id.textProductName).text.isNotEmpty() }
        return product
    }

    @Test
    fun editedNameIsSavedAndTheScreenCloses() {
        val product = open(7002)
        product.findViewById<EditText>(R.id.textProductName).setText("Cucumber seeds F1")
        product.findViewById<android.view.View>(R.id.saveButton).performClick()

        idleUntil { storedProduct(7002)["name"].asString == "Cucumber seeds F1" }
        idleUntil { product.isFinishing }
    }

    @Test
    fun emptyNameIsRefusedBeforeAnyRequest() {
        val product = open(7002)
        val name = product.findViewById<EditText>(R.id.textProductName)
        name.setText("   ")
        product.findViewById<android.view.View>(R.id.saveButton).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(product.getString(R.string.error_field_required), (name as com.rengwuxian.materialedittext.MaterialEditText).error)
        assertEquals("Cucumber seeds", storedProduct(7002)["name"].asString)
        assertFalse(product.isFinishing)
    }
}

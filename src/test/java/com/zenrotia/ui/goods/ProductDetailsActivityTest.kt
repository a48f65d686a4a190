package com.zenrotia.ui.goods

import com.zenrotia.StartRule
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.zenrotia.data.model.network.goods.DiscountModel
import com.zenrotia.ui.goods.discount.DiscountActivity
import com.zenrotia.ui.goods.discount.DiscountRangeActivity
import com.zenrotia.R
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** The product screen as the goods list and the search open it (ProductDetailsActivity.start). */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsActivityTest {

    @get:Rule
    val app = StartRule()

    @Before
    fun setUp() = app.signIn()

    private fun open(id: Long): ProductDetailsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity::class.java)
            .putExtra(ProductDetailsActivity.KEY_PRODUCT_ID, id).putExtra(ProductDetailsActivity.IS_COPY, false)
        val product = Robolectric.buildActivity(ProductDetailsActivity::class.java, intent).setup().get()
        app.idleUntil { product.findViewById<EditText>(R.id.textProductName).text.isNotEmpty() }
        return product
    }

    @Test
    fun editedNameIsSavedAndTheScreenCloses() {
        val product = open(7002)
        product.findViewById<EditText>(R.id.textProductName).setText("Cucumber seeds F1")
        product.findViewById<android.view.View>(R.id.saveButton).performClick()

        assertTrue(app.idleUntil { stored(7002)!!["name"].asString == "Cucumber seeds F1" })
        // The screen closes three seconds after the save's answer.
        assertTrue(app.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); product.isFinishing })
    }

    private fun stored(id: Long) = app.snapshot("products").firstOrNull { it["id"].asLong == id }

    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun confirmedDeleteRemovesTheProduct() {
        val product = open(7002)
        // The toolbar's actions are set up a second after the screen starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        product.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.delete_action, 0)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()

        assertTrue(app.idleUntil { stored(7002) == null })
        assertTrue(app.idleUntil { product.isFinishing })
    }

    @Test
    fun discountWithItsPeriodIsSavedAfterTheProduct() {
        val product = open(7002)
        row(product.findViewById(R.id.recyclerViewProductPreferences), 4).performClick()
        val asked = shadowOf(product).nextStartedActivityForResult
        val discount = Robolectric.buildActivity(DiscountActivity::class.java, asked.intent).setup().get()
        discount.findViewById<RadioButton>(R.id.rb_percent).performClick()
        discount.findViewById<EditText>(R.id.sizeDiscountText).setText("10")
        discount.findViewById<View>(R.id.periodDiscountText).performClick()
        val range = shadowOf(discount).nextStartedActivityForResult
        val period = DiscountModel().apply { dateStart = "01.06.2030"; dateEnd = "10.06.2030" }
        shadowOf(discount).receiveResult(range.intent, Activity.RESULT_OK, Intent().putExtra(DiscountRangeActivity.DISCOUNT_MODEL_KEY, period))
        discount.findViewById<View>(R.id.addButton).performClick()
        shadowOf(product).receiveResult(asked.intent, shadowOf(discount).resultCode, shadowOf(discount).resultIntent)
        product.findViewById<View>(R.id.saveButton).performClick()

        assertTrue(app.idleUntil { stored(7002)!!["discount"]?.isJsonObject == true })
        val saved = stored(7002)!!["discount"].asJsonObject
        assertEquals(listOf("p", "10", "01.06.2030", "10.06.2030"),
            listOf("type", "percent", "date_start", "date_end").map { saved[it].asString })
    }

    @Test
    fun emptyNameIsRefusedBeforeAnyRequest() {
        val product = open(7002)
        val name = product.findViewById<EditText>(R.id.textProductName)
        name.setText("   ")
        product.findViewById<android.view.View>(R.id.saveButton).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(product.getString(R.string.error_field_required), (name as com.rengwuxian.materialedittext.MaterialEditText).error)
        assertEquals("Cucumber seeds", stored(7002)!!["name"].asString)
        assertFalse(product.isFinishing)
    }
}

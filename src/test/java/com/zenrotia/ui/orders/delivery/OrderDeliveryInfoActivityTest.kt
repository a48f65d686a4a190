package com.zenrotia.ui.orders.delivery

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.StartRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order card's delivery screen: choose the option, fill the address and the recipient, save. */
@RunWith(RobolectricTestRunner::class)
class OrderDeliveryInfoActivityTest {

    @get:Rule
    val app = StartRule()

    @Before
    fun signIn() = app.signIn()

    @Test
    fun courierWithRegionStreetAndPhoneIsSavedOnTheOrder() {
        val activity = app.deliveryOf(5002)
        val phone = activity.findViewById<EditText>(R.id.tv_phone)
        app.idleUntil { phone.text.isNotEmpty() }

        val list = activity.findViewById<RecyclerView>(R.id.deliveryRecyclerView)
        app.idleUntil {
            openOptions(activity, list)
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<android.widget.TextView>(R.id.tv_delivery_text).text == "Courier" }
                ?.findViewById<View>(R.id.paymentParentView)?.performClick()
            activity.findViewById<android.widget.TextView>(R.id.tv_delivery_text).text == "Courier"
        }
        // The choice asks for the order's saved delivery again, and its answer refills the form.
        app.idleUntil { activity.findViewById<EditText>(R.id.tv_address_city).text.isNotEmpty() }

        activity.findViewById<View>(R.id.tv_address_region).performClick()
        app.pickIn(activity, "Kyiv region")
        activity.findViewById<EditText>(R.id.tv_address_city).setText("Bucha")
        activity.findViewById<EditText>(R.id.tv_address_street).setText("Vokzalna St, 5")
        phone.setText("+38 (067) 555-44-33")
        activity.findViewById<View>(R.id.saveButton).performClick()

        app.idleUntil { activity.isFinishing }
        val order = app.order(5002)
        assertEquals(23, order["delivery_option_id"].asInt)
        assertEquals("Vokzalna St, 5", order["delivery_address"].asString)
        assertEquals("Bucha", order["delivery_city"].asString)
        assertEquals("kyiv_region", order["delivery_region_id"].asString)
        assertEquals("+380675554433", order["client_phone"].asString)
    }

    @Test
    fun optionsLoadAgainWhenTheScreenIsRecreated() {
        val activity = app.deliveryOf(5002, recreated = true)
        app.idleUntil { activity.findViewById<EditText>(R.id.tv_phone).text.isNotEmpty() }
        val list = activity.findViewById<RecyclerView>(R.id.deliveryRecyclerView)
        assertTrue(app.idleUntil { openOptions(activity, list); list.childCount == 3 })
    }

    /**
     * Opens the option list from the header while it is shut: the screen asks for its options
     * twice (onPostCreate and onStart), and each answer shuts the list on the order's option, so an
     * answer that lands after the tap shuts it again and the user taps once more.
     */
    private fun openOptions(activity: OrderDeliveryInfoActivity, list: RecyclerView) {
        if (!list.isShown) activity.findViewById<View>(R.id.deliveryParentView).performClick()
    }
}

/*
 * Tests the waybill screen for order 5001, opened by following the order card's delivery screen,
 * under Robolectric against the stub server. Some tests set up an existing waybill or shipment
 * through direct stub API calls and check what the screen shows. Others add or generate a waybill
 * through the UI and read the stub server's order back. City, warehouse, street and seat pickers
 * are driven by pickIn, which runs the picker activity the screen started and returns its result.
 */
package com.zenrotia.ui.orders.delivery

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.StartRule
import com.google.gson.JsonObject
import com.zenrotia.application.AppStatus
import com.zenrotia.ui.orders.delivery.novaposhta.NovaPoshtaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import ua.midanor.b2b.StubCalls
import org.robolectric.RobolectricTestRunner

/** The Nova Poshta waybill of an order: an existing number entered, a new one generated. */
@RunWith(RobolectricTestRunner::class)
class NovaPoshtaActivityTest {

    @get:Rule
    val app = StartRule()

    @Before
    fun signIn() = app.signIn()

    /** As the order card's delivery screen sends a Nova Poshta order on. */
    private fun open(orderId: Long): NovaPoshtaActivity = app.follow(app.deliveryOf(orderId))

    @Test
    fun anExistingWaybillShowsItsStatusAndAddresses() {
        val body = JsonObject().apply { addProperty("order_id", 5001); addProperty("declaration_id", "20450000000017") }
        // The waybill is attached by a direct stub API call, so the screen opens on an existing
        // number.
        StubCalls.call("/api/_/delivery/nova_poshta/v1/save_created_declaration_number", body, AppStatus.getInstance().token)

        val activity = open(5001)

        val status = activity.findViewById<TextView>(R.id.statusTtnTv)
        app.idleUntil { status.text.isNotEmpty() }
        assertEquals("Created", status.text.toString())
        // The number label only has to end with the number, so text before it is allowed.
        assertTrue(activity.findViewById<TextView>(R.id.numberTtnTv).text.endsWith("20450000000017"))
        assertEquals("Kyiv", activity.findViewById<TextView>(R.id.toAddressTv).text.toString())
    }

    @Test
    fun aGeneratedWaybillShowsTheRecipientItWasMadeFor() {
        val body = JsonObject().apply {
            listOf("order_id" to "5001", "from_first_name" to "Olena", "from_last_name" to "Shevchuk", "phone" to "+380501112233",
                "city_ref" to "city-kyiv", "warehouse_ref" to "wh-kyiv-2", "send_date" to "2030-06-01").forEach { (k, v) -> addProperty(k, v) }
        }
        // A shipment is created directly with sender, phone, city and warehouse refs. The screen
        // must show the recipient made from it.
        StubCalls.call("/api/_/delivery/nova_poshta/v1/create_shipment", body, AppStatus.getInstance().token)

        val rows = open(5001).findViewById<LinearLayout>(R.id.infoNpListLl)
        // Checks the value text of each row in infoNpListLl, so phone and name may appear in any
        // row and in any order.
        val shown = { text: String -> (0 until rows.childCount).any { rows.getChildAt(it).findViewById<TextView>(R.id.valueTv).text.toString() == text } }
        // The name is checked as the first and last names from the request joined by a space.
        assertTrue(app.idleUntil { shown("+380501112233") && shown("Olena Shevchuk") })
    }

    @Test
    fun anExistingNumberIsSavedOnTheOrder() {
        val activity = open(5001)
        val add = activity.findViewById<View>(R.id.addENBtn)
        activity.findViewById<EditText>(R.id.ttnNpEt).setText("20450000000017")
        // The add button is clicked only after it reports enabled.
        app.idleUntil { add.isEnabled }

        add.performClick()

        app.idleUntil { activity.isFinishing }
        assertEquals("20450000000017", app.order(5001)["declaration_id"].asString)
    }

    @Test
    fun aNumberOfAnotherLengthCannotBeAdded() {
        val activity = open(5001)
        val number = activity.findViewById<EditText>(R.id.ttnNpEt)
        val add = activity.findViewById<View>(R.id.addENBtn)

        // Tries 13, 15 and 14 digits. Only 14 enables adding, and the button follows each setText
        // with no wait.
        number.setText("2045000000001")
        assertFalse(add.isEnabled)
        number.setText("204500000000170")
        assertFalse(add.isEnabled)
        number.setText("20450000000017")
        assertTrue(add.isEnabled)
    }

    @Test
    fun aNewWaybillToAWarehouseIsGeneratedWithTwoSeats() {
        val activity = open(5001)
        activity.findViewById<View>(R.id.switchAddOrGenerateTtnNpSv).findViewById<View>(R.id.secondTabTv).performClick()
        // Picks start only after the generate tab has filled the recipient name and phone field.
        app.idleUntil { activity.findViewById<EditText>(R.id.recipientFIOPhoneEt).text.isNotEmpty() }

        activity.findViewById<View>(R.id.recipientCityEt).performClick()
        app.pickIn(activity, "Kyiv")
        activity.findViewById<View>(R.id.recipientWarehouseEt).performClick()
        app.pickIn(activity, "Warehouse No. 2: Bohatyrska St, 11")
        activity.findViewById<View>(R.id.cargoDimensionsEt).performClick()
        app.pickIn(activity) { dimensions ->
            val boxes = dimensions.findViewById<RecyclerView>(R.id.recyclerViewDimensions)
            fun row(i: Int): View {
                // The RecyclerView holds view holders only for laid-out positions. row therefore
                // scrolls to i and settles before findViewHolderForAdapterPosition looks it up.
                boxes.scrollToPosition(i)
                settle()
                return boxes.findViewHolderForAdapterPosition(i)!!.itemView
            }
            // Row 1 holds the add button. Tapping it gives three items: two seats and the button
            // row.
            row(1).findViewById<View>(R.id.addDimensionCv).performClick()
            assertEquals(3, boxes.adapter!!.itemCount)
            listOf(listOf("2", "30", "20", "10"), listOf("1.5", "20", "20", "20")).forEachIndexed { i, box ->
                val fields = row(i)
                listOf(R.id.weightEt, R.id.lengthEt, R.id.widthEt, R.id.heightEt).zip(box)
                    .forEach { (field, value) -> fields.findViewById<EditText>(field).setText(value) }
            }
            dimensions.findViewById<View>(R.id.saveButton).performClick()
        }
        // The summary shows the sizes as decimals, so 30, 20 and 10 typed appear as
        // 30.0x20.0x10.0.
        assertTrue(activity.findViewById<EditText>(R.id.cargoDimensionsEt).text.contains("30.0x20.0x10.0"))
        activity.findViewById<View>(R.id.generateBtn).performClick()

        app.idleUntil { activity.isFinishing }
        val order = app.order(5001)
        assertEquals(14, order["declaration_id"].asString.length)
        val shipment = order["shipment"].asJsonObject
        // This screen sends city_ref, warehouse_ref and box_items, with one box_items entry for
        // each filled seat.
        assertEquals("city-kyiv", shipment["city_ref"].asString)
        assertEquals("wh-kyiv-2", shipment["warehouse_ref"].asString)
        assertEquals(2, shipment["box_items"].asJsonArray.size())
    }

    /** A new waybill to the door with Kyiv and the street found picked (its pickers turned when [turned]). */
    private fun toTheDoors(turned: Boolean = false) = open(5001).also { activity ->
        activity.findViewById<View>(R.id.switchAddOrGenerateTtnNpSv).findViewById<View>(R.id.secondTabTv).performClick()
        app.idleUntil { activity.findViewById<EditText>(R.id.recipientFIOPhoneEt).text.isNotEmpty() }
        // The second tab of the warehouse-or-doors switch brings up the street and house fields.
        activity.findViewById<View>(R.id.switchWarehouseOrDoorsNpSv).findViewById<View>(R.id.secondTabTv).performClick()

        activity.findViewById<View>(R.id.recipientCityEt).performClick()
        app.pickIn(activity, "Kyiv", turned)
        activity.findViewById<View>(R.id.recipientStreetEt).performClick()
        // The street picker's search gets khresh, and the row must appear among the streets found.
        app.pickIn(activity, "Khreshchatyk St", turned) { it.findViewById<EditText>(R.id.et_search_regions).setText("khresh") }
    }

    @Test
    fun theCityAndStreetPickersStillFindWhenTurned() {
        val activity = toTheDoors(turned = true)
        assertEquals("Khreshchatyk St", activity.findViewById<EditText>(R.id.recipientStreetEt).text.toString())
    }

    @Test
    fun aNewWaybillToTheDoorsTakesTheStreetFound() {
        val activity = toTheDoors()
        activity.findViewById<EditText>(R.id.recipientHouseNumberEt).setText("22")
        activity.findViewById<View>(R.id.cargoDimensionsEt).performClick()
        app.pickIn(activity) { dimensions ->
            val box = dimensions.findViewById<RecyclerView>(R.id.recyclerViewDimensions).getChildAt(0)
            // The child at 0 is the only seat, and it gets 10 in all four sizes.
            listOf(R.id.weightEt, R.id.lengthEt, R.id.widthEt, R.id.heightEt).forEach { box.findViewById<EditText>(it).setText("10") }
            dimensions.findViewById<View>(R.id.saveButton).performClick()
        }
        activity.findViewById<View>(R.id.generateBtn).performClick()

        app.idleUntil { activity.isFinishing }
        val shipment = app.order(5001)["shipment"].asJsonObject
        assertEquals("WarehouseDoors", shipment["service_type"].asString)
        // The door address is sent as street_ref and building_num.
        assertEquals("st-kyiv-1", shipment["street_ref"].asString)
        assertEquals("22", shipment["building_num"].asString)
    }
}

/*
 * Tests the schema-driven delivery form of order 5001 with the dynamic delivery flag on, under
 * Robolectric against the stub server. Tests reach the form through shared helpers: generateForm
 * follows the order's delivery screen to the generate tab, and warehouseForm or doorsForm then
 * pick the city and a warehouse or a street. Each pick goes through pickIn, which runs the picker
 * screen the form started and hands its result back. Fields are found by view tags equal to their
 * schema keys, and typed values are awaited in the presenter's schema JSON before a button is
 * pressed. Outcomes are read back from the stub server's order record.
 */
package com.zenrotia.ui.orders.delivery

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.StartRule
import com.zenrotia.application.AppStatus
import com.zenrotia.domain.service.fcm.FBRemoteConfig
import com.zenrotia.ui.main.MainActivity
import com.zenrotia.ui.orders.delivery.deliveryinfo.DeliveryInfoActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.ui.orders.delivery.dynamic.DynamicDeliveryActivity
import com.zenrotia.ui.orders.delivery.dynamic.DynamicDeliveryPresenter
import com.zenrotia.ui.orders.delivery.dynamic.IPresenter
import com.zenrotia.ui.orders.delivery.dynamic.npboxitems.NPBoxItemsPresenter
import com.zenrotia.ui.orders.delivery.dynamic.npboxitems.NPBoxItemsActivity
import com.zenrotia.ui.orders.delivery.dynamic.subobject.SubObjectPresenter
import com.zenrotia.ui.orders.delivery.dynamic.subobject.SubObjectActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer
import ua.midanor.b2b.StubCalls

/** With the dynamic delivery flag on: the schema-driven form, and the read-only delivery info. */
@RunWith(RobolectricTestRunner::class)
class DynamicDeliveryActivityTest {

    @get:Rule
    val app = StartRule()

    /** The flag on in Remote Config, read as the app reads it: by the main screen's fetch. */
    @Before
    fun signIn() {
        app.signIn()
        StubServer.remoteConfig("isDynamicDelivery", "true")
        app.bindChat()
        app.start(MainActivity::class.java)
        // Each test relies on the flag already reading true before any delivery screen opens, so
        // the wait comes last in the setup.
        assertTrue(app.idleUntil { FBRemoteConfig.isDynamicDelivery() })
    }

    /**
     * Looks a field up by tag across the whole window, so a schema key is found wherever the form
     * placed its field. A null result means the field is not drawn yet, and the helpers wait on
     * that.
     */
    private fun Activity.field(key: String): View? = window.decorView.findViewWithTag(key)

    @Test
    fun aWaybillIsGeneratedFromTheFormWithCityAndWarehouseChosen() {
        val form = warehouseForm()
        // The default warehouse passed to warehouseForm must show in the warehouse field before
        // generating.
        assertEquals("Warehouse No. 2: Bohatyrska St, 11", (form.field("warehouse") as EditText).text.toString())
        form.findViewById<View>(R.id.generateBtn).performClick()

        // The form finishing is the sign that generation has run, so the order is read only after
        // it.
        app.idleUntil { form.isFinishing }
        val order = app.order(5001)
        // A generated declaration number is not known in advance, so only its length of 14
        // characters is checked.
        assertEquals(14, order["declaration_id"].asString.length)
        // City and warehouse are stored as the refs of the picked rows, not their shown names:
        // Kyiv becomes city-kyiv and Warehouse No. 2 becomes wh-kyiv-2.
        assertEquals("city-kyiv", order["shipment"].asJsonObject["city"].asString)
        assertEquals("wh-kyiv-2", order["shipment"].asJsonObject["warehouse"].asString)
    }

    /** The order's delivery form on its generate tab, drawn. */
    private fun generateForm(): DynamicDeliveryActivity = app.follow<DynamicDeliveryActivity>(app.deliveryOf(5001)).also { form ->
        form.findViewById<View>(R.id.switchAddOrGenerateTtnNpSv).findViewById<View>(R.id.secondTabTv).performClick()
        // The generate tab draws its schema fields after the tab switch, so the appearance of the
        // warehouse field marks the form as ready.
        app.idleUntil { form.field("warehouse") != null }
    }

    /** The generate tab with Kyiv and one of its warehouses chosen. */
    private fun warehouseForm(warehouse: String = "Warehouse No. 2: Bohatyrska St, 11") = generateForm().also { form ->
        form.field("city")!!.performClick()
        // pickIn takes the picker that the tap on the city field started for a result, taps the
        // row showing Kyiv and returns the result to the form. Only then is the warehouse field
        // opened.
        app.pickIn(form, "Kyiv")
        form.field("warehouse")!!.performClick()
        app.pickIn(form, warehouse)
    }

    /** The form's fields as the screen's presenter would send them. */
    private fun sent(presenter: IPresenter) = presenter.schema?.schema.toString()

    /** The form to the door with Kyiv and the street the suggester finds picked (its pickers turned when [turned]). */
    private fun doorsForm(turned: Boolean = false) = generateForm().also { form ->
        form.field("service_type")!!.findViewById<View>(R.id.secondTabTv).performClick()
        // The second tab of service_type brings up the door fields. The picks below need the
        // street field to exist, so the wait comes first.
        app.idleUntil { form.field("street") != null }
        form.field("city")!!.performClick()
        app.pickIn(form, "Kyiv", turned)

        form.field("street")!!.performClick()
        // The query khre is typed into the street picker's search box before the row is looked
        // for. The row must therefore come from the streets found for that text. With turned set,
        // the search runs in the recreated picker.
        app.pickIn(form, "Khreshchatyk St", turned) { it.findViewById<EditText>(R.id.et_search_data).setText("khre") }
    }

    @Test
    fun aStreetFoundByTheSuggesterTakesTheWaybillToTheDoor() {
        val form = doorsForm()
        (form.field("house") as EditText).setText("5")
        // The test waits for the house to appear in the presenter's schema JSON as "house":"5".
        // Generating earlier could send the schema without it.
        app.idleUntil { sent(form.getViewModel<DynamicDeliveryPresenter>()).contains(""""house":"5"""") }
        form.findViewById<View>(R.id.generateBtn).performClick()

        app.idleUntil { form.isFinishing }
        val shipment = app.order(5001)["shipment"].asJsonObject
        // Picking the second service_type tab sends WarehouseDoors. st-kyiv-1 is the ref behind
        // the Khreshchatyk St row.
        assertEquals("WarehouseDoors", shipment["service_type"].asString)
        assertEquals("st-kyiv-1", shipment["street"].asString)
        assertEquals("5", shipment["house"].asString)
    }

    @Test
    fun theCityAndStreetPickersStillFindWhenTurned() {
        val form = doorsForm(turned = true)
        // The city and street pickers were recreated before their rows were tapped, yet the street
        // field still shows the picked name.
        assertEquals("Khreshchatyk St", (form.field("street") as EditText).text.toString())
    }

    @Test
    @Config(qualifiers = "h2000dp") // room for two seats and the add button
    fun aSeatAddedOnTheSeatsScreenAndEachSeatEditedGoWithTheWaybill() {
        val form = warehouseForm()
        val sizes = listOf("weight", "length", "width", "height")

        form.field("box_items")!!.performClick()
        // The lambda works inside the seats screen and ends by saving. pickIn then hands the seats
        // back to the form.
        app.pickIn(form) { seats ->
            val list = seats.findViewById<RecyclerView>(R.id.recyclerViewDimensions)
            // The list starts with two children: the first seat and a row holding the add button.
            // settle lets the list lay them out.
            app.idleUntil { settle(); list.childCount == 2 }
            list.getChildAt(1).findViewById<View>(R.id.addDimensionCv).performClick()
            // Tapping add inserts a second seat ahead of the button row, giving three children.
            app.idleUntil { settle(); list.childCount == 3 }
            listOf(listOf("2.4", "45", "30", "12"), listOf("0.7", "20", "15", "8")).forEachIndexed { row, values ->
                listOf(R.id.weightEt, R.id.lengthEt, R.id.widthEt, R.id.heightEt).zip(sizes).zip(values) { (id, key), value ->
                    list.getChildAt(row).findViewById<EditText>(id).setText(value)
                    // Each size is awaited in NPBoxItemsPresenter's schema as an unquoted number
                    // under its key, such as "weight":2.4, before the next one is typed. This
                    // keeps every value from being lost.
                    app.idleUntil { sent((seats as NPBoxItemsActivity).getViewModel<NPBoxItemsPresenter>()).contains(""""$key":$value""") }
                }
            }
            seats.findViewById<View>(R.id.saveButton).performClick()
        }
        // Once the saved seats are back, the box_items field shows a summary containing a
        // parenthesis. Generating before that would miss them.
        app.idleUntil { (form.field("box_items") as EditText?)?.text?.contains("(") == true }
        form.findViewById<View>(R.id.generateBtn).performClick()

        app.idleUntil { form.isFinishing }
        val seats = app.order(5001)["shipment"].asJsonObject["seats"].asJsonArray
        // Sizes come back as JSON numbers, so 45 typed is read as 45.0. Seats keep the order in
        // which they were filled.
        assertEquals(listOf(listOf(2.4, 45.0, 30.0, 12.0), listOf(0.7, 20.0, 15.0, 8.0)),
            seats.map { seat -> sizes.map { seat.asJsonObject[it].asDouble } })
    }

    @Test
    fun sizesTypedOneAfterAnotherInASeatAllGoWithTheWaybill() {
        val form = warehouseForm()
        val sizes = listOf("weight", "length", "width", "height")

        form.field("box_items")!!.performClick()
        app.pickIn(form) { seats ->
            val list = seats.findViewById<RecyclerView>(R.id.recyclerViewDimensions)
            // Waits until the first seat row has been laid out and its weight field can be found.
            app.idleUntil { settle(); list.getChildAt(0)?.findViewById<EditText>(R.id.weightEt) != null }
            // each size typed 0.4 s after the one before, sooner than a field's change is sent
            listOf(R.id.weightEt, R.id.lengthEt, R.id.widthEt, R.id.heightEt).zip(listOf("2.4", "45", "30", "12")) { id, value ->
                list.getChildAt(0).findViewById<EditText>(id).setText(value)
                // The deadline comes from the system clock, so each size waits out 400 real
                // milliseconds.
                val next = System.currentTimeMillis() + 400
                app.idleUntil { System.currentTimeMillis() >= next }
            }
            // Only the last size is awaited. The earlier three must already be in the schema,
            // which the assertion at the end checks.
            app.idleUntil { sent((seats as NPBoxItemsActivity).getViewModel<NPBoxItemsPresenter>()).contains(""""height":12""") }
            seats.findViewById<View>(R.id.saveButton).performClick()
        }
        // Here the summary is recognised by its Cyrillic kilogram unit rather than a parenthesis.
        app.idleUntil { (form.field("box_items") as EditText?)?.text?.contains("кг") == true }
        form.findViewById<View>(R.id.generateBtn).performClick()

        app.idleUntil { form.isFinishing }
        val seat = app.order(5001)["shipment"].asJsonObject["seats"].asJsonArray[0].asJsonObject
        assertEquals(listOf(2.4, 45.0, 30.0, 12.0), sizes.map { seat[it].asDouble })
    }

    @Test
    fun aSeatTheServerRefusesShowsItsErrorOnTheSeatsField() {
        val form = warehouseForm()
        form.field("box_items")!!.performClick()
        app.pickIn(form) { seats ->
            val list = seats.findViewById<RecyclerView>(R.id.recyclerViewDimensions)
            app.idleUntil { settle(); list.getChildAt(0)?.findViewById<EditText>(R.id.weightEt) != null }
            list.getChildAt(0).findViewById<EditText>(R.id.weightEt).setText("0")
            // The match includes the comma after 0, so only a weight of exactly zero satisfies it,
            // while a weight such as 0.5 would not.
            app.idleUntil { sent((seats as NPBoxItemsActivity).getViewModel<NPBoxItemsPresenter>()).contains(""""weight":0,""") }
            seats.findViewById<View>(R.id.saveButton).performClick()
        }

        // Generate is pressed straight after saving. The server refuses the seat, and the form
        // shows the message as an error on the box_items field.
        form.findViewById<View>(R.id.generateBtn).performClick()

        app.idleUntil { (form.field("box_items") as MaterialEditText?)?.error != null }
        assertEquals("Enter the weight and sizes of seat 1", (form.field("box_items") as MaterialEditText).error.toString())
        // After the refusal, no declaration number is stored on the order.
        assertTrue(app.order(5001)["declaration_id"].isJsonNull)
    }

    @Test
    fun theCargoIsDescribedOnItsOwnScreen() {
        val form = warehouseForm()

        form.field("cargo")!!.performClick()
        // The cargo field opens a SubObjectActivity whose own fields are also found by tag.
        app.pickIn(form) { cargo ->
            app.idleUntil { cargo.field("description") != null }
            (cargo.field("description") as EditText).setText("Books")
            app.idleUntil { sent((cargo as SubObjectActivity).getViewModel<SubObjectPresenter>()).contains(""""description":"Books"""") }
            cargo.findViewById<View>(R.id.saveButton).performClick()
        }
        // The cargo field shows Parcel: followed by the description, which marks the sub form's
        // result as applied.
        app.idleUntil { (form.field("cargo") as EditText?)?.text?.toString() == "Parcel: Books" }
        form.findViewById<View>(R.id.generateBtn).performClick()

        app.idleUntil { form.isFinishing }
        // The description is sent directly on the shipment object.
        assertEquals("Books", app.order(5001)["shipment"].asJsonObject["description"].asString)
    }

    @Test
    fun aSavedFormReopensWithTheChoicesItWasSavedWith() {
        val form = warehouseForm("Warehouse No. 1: Pyrohivskyi way, 135")
        // Save stores the choices without making a waybill, as the null declaration_id below
        // checks.
        form.findViewById<View>(R.id.saveBtn).performClick()
        app.idleUntil { form.isFinishing }

        // Following the delivery screen again opens a new form instance, which must fill city and
        // warehouse from what was saved.
        val again: DynamicDeliveryActivity = app.follow(app.deliveryOf(5001))

        // settle inside the wait lets posted work run on each check until the warehouse text
        // arrives.
        app.idleUntil { settle(); (again.field("warehouse") as EditText?)?.text?.isNotEmpty() == true }
        assertEquals("Kyiv", (again.field("city") as EditText).text.toString())
        assertEquals("Warehouse No. 1: Pyrohivskyi way, 135", (again.field("warehouse") as EditText).text.toString())
        assertTrue(app.order(5001)["declaration_id"].isJsonNull)
    }

    @Test
    fun aSavedFormTurnedOnTheScreenStillShowsItsChoices() {
        val form = warehouseForm("Warehouse No. 1: Pyrohivskyi way, 135")
        form.findViewById<View>(R.id.saveBtn).performClick()
        app.idleUntil { form.isFinishing }

        // The form is built directly from the intent the delivery screen starts, then rebuilt at
        // once by recreate(). The restored instance must load the saved choices again.
        val screen = Robolectric.buildActivity(DynamicDeliveryActivity::class.java, app.nextScreen(app.deliveryOf(5001))).setup()
        screen.recreate()
        val again = screen.get()

        app.idleUntil { settle(); (again.field("warehouse") as EditText?)?.text?.isNotEmpty() == true }
        assertEquals("Kyiv", (again.field("city") as EditText).text.toString())
        assertEquals("Warehouse No. 1: Pyrohivskyi way, 135", (again.field("warehouse") as EditText).text.toString())
    }

    @Test
    fun anExistingNumberIsSavedFromTheForm() {
        val form: DynamicDeliveryActivity = app.follow(app.deliveryOf(5001))
        // the order's delivery fields, which the screen sends with the number, have come
        val fields = DynamicDeliveryActivity::class.java.getDeclaredField("deliveryFieldsModel").apply { isAccessible = true }
        // Reflection reads the private deliveryFieldsModel, and the number is typed only once it
        // is non-null.
        app.idleUntil { fields.get(form) != null }
        // The existing number has 14 characters, the same length generated numbers have above.
        form.findViewById<EditText>(R.id.ttnNpEt).setText("20450000000017")

        form.findViewById<View>(R.id.addENBtn).performClick()

        app.idleUntil { form.isFinishing }
        assertEquals("20450000000017", app.order(5001)["declaration_id"].asString)
    }

    @Test
    fun anOrderWithAWaybillShowsItsDeliveryInfo() {
        val body = JsonObject().apply { addProperty("order_id", 5001); addProperty("declaration_id", "20450000000017") }
        // The number is stored on the order through the stub API before any screen opens. The
        // delivery screen then leads to DeliveryInfoActivity instead of the form.
        StubCalls.call("/api/_/delivery/nova_poshta/v1/save_created_declaration_number", body, AppStatus.getInstance().token)

        val info: DeliveryInfoActivity = app.follow(app.deliveryOf(5001))

        val status = info.findViewById<TextView>(R.id.statusTtnTv)
        app.idleUntil { status.text.isNotEmpty() }
        // Status and recipient city come from the stub server's record for that number.
        assertEquals("Created", status.text.toString())
        assertEquals("Kyiv", info.findViewById<TextView>(R.id.toAddressTv).text.toString())
    }
}

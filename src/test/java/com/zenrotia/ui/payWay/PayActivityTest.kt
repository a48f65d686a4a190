/*
 * Tests the payment screen's chain of fragments. A package list or a tariff passed in leads to the
 * bill fragment, where a payment way is chosen. Creating the bill then moves to the card payment
 * fragments or to the offline-bill confirmation. shown waits for a fragment whose view exists, and
 * chooseWay waits for the two payment ways and clicks one. Each test finds the invoice it created
 * as the one with the highest invoice_id in the server snapshot, then checks its service, payment
 * type, amount or status.
 */
package com.zenrotia.ui.payWay

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.StartRule
import com.zenrotia.application.AppStatus
import com.zenrotia.data.model.network.payments.TariffPackageModel
import com.zenrotia.ui.chat.service.ChatService
import com.zenrotia.ui.main.MainActivity
import com.zenrotia.ui.main.WebViewActivity
import com.zenrotia.ui.payments.payinvoice.PayInvoiceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.midanor.b2b.StubCalls

/** Buying a package or topping up the ad budget through a bill, as the store and payments tabs and pushes open it. */
@RunWith(RobolectricTestRunner::class)
class PayActivityTest {
    @get:Rule val app = StartRule()
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() = app.signIn()

    /**
     * Exact 1080 by 1920 specs give the list a real size. The list can then create holders for its
     * visible positions, and findViewHolderForAdapterPosition can return them instead of null.
     */
    private fun laidOut(list: RecyclerView) = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private inline fun <reified T : Fragment> shown(pay: PayActivity): T {
        // A fragment counts only once its view exists, because callers go on to call requireView,
        // which throws before the view is created.
        assertTrue(app.idleUntil { pay.supportFragmentManager.fragments.any { it is T && it.view != null } })
        return pay.supportFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /** Chooses the payment way at [position] on the bill screen, once the ways are loaded. */
    private fun chooseWay(pay: PayActivity, position: Int): View {
        val bill = shown<CreateBillFragmentNew>(pay).requireView()
        val ways = bill.findViewById<RecyclerView>(R.id.rv_list)
        // Exactly two ways are expected. In these tests position 0 leads to the card flow and
        // position 1 to bank transfer, as the payment_type assertions show.
        assertTrue(app.idleUntil { (ways.adapter?.itemCount ?: 0) == 2 })
        // The radio button is clicked rather than set as checked, so its click handling runs as it
        // would for a user tap.
        laidOut(ways).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<RadioButton>(R.id.rb).performClick()
        return bill
    }

    /**
     * The newest invoice is the one with the largest invoice_id. The !! fails the test when the
     * invoices table is empty.
     */
    private fun newInvoice() = app.snapshot("invoices").maxByOrNull { it["invoice_id"].asLong }!!

    @Test
    fun aPackageFromTheListIsBilledAndPaidThroughTheWebForm() {
        // Type 0 opens the package list, and type 1 (used below) opens the bill for a tariff or
        // sum passed in the intent.
        val pay = app.start(PayActivity::class.java, PayActivity.newIntent(context, 0))
        val offers = shown<ListOfPackagesNewFragment>(pay).requireView().findViewById<RecyclerView>(R.id.viewpager)
        assertTrue(app.idleUntil { (offers.adapter?.itemCount ?: 0) == 5 })
        // The first offer's card (position 0 is the list's leading spacer), bound as the list binds it.
        @Suppress("UNCHECKED_CAST") val adapter = offers.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The card is built outside the list with the adapter's own create and bind calls, so its
        // buy button can be reached without a layout pass.
        val card = adapter.createViewHolder(offers, adapter.getItemViewType(1)).also { adapter.bindViewHolder(it, 1) }
        card.itemView.findViewById<View>(R.id.ll_bye).performClick()

        chooseWay(pay, 0).findViewById<View>(R.id.button_create_bill).performClick()
        shown<FootTheBillFragment>(pay).requireView().findViewById<View>(R.id.button_pay_bill).performClick()
        // The test only waits for the web form to appear. Its content is not inspected here.
        shown<WebViewFragment>(pay)

        val invoice = newInvoice()
        assertEquals(31L, invoice["service_id"].asLong)
        // A value above 7702 shows that the invoice was created during this test and is not one
        // already in the seed data.
        assertTrue(invoice["invoice_id"].asLong > 7702)
        assertEquals("card", invoice["payment_type"].asString)
        assertEquals("unpaid", invoice["status"].asString)
    }

    @Test
    fun anAdBudgetBillByBankTransferIsEmailed() {
        // The tariff is serialized with Gson under "quarodex", the form in which the payments tab
        // passes a chosen tariff to this screen.
        val tariff = TariffPackageModel().apply { service_id = 42; period = 3; price = "3000"; title = "Ads budget 3000"; discount = "150" }
        val intent = PayActivity.newIntent(context, 1).putExtra("quarodex", Gson().toJson(tariff))
        val pay = app.start(PayActivity::class.java, intent)

        val bill = chooseWay(pay, 1)
        // Bank transfer adds a form, and its field is found by the "edrpou" tag. It is filled so
        // the bill can be created.
        bill.findViewById<View>(R.id.ll_form).findViewWithTag<EditText>("edrpou").setText("12345678")
        bill.findViewById<View>(R.id.button_create_bill).performClick()
        // Bank transfer ends on the offline-bill fragment instead of the card payment fragments.
        shown<DoneOfflineBillFragment>(pay)

        val invoice = newInvoice()
        assertEquals(42L, invoice["service_id"].asLong)
        assertEquals(3L, invoice["period_id"].asLong)
        assertEquals("bank", invoice["payment_type"].asString)
    }

    @Test
    fun anAdBudgetTopUpOfOnesOwnSumIsBilledForThatSum() {
        // As the payments tab hands its custom sum on: the stub's custom_sum with the sum typed.
        val tariffs = StubCalls.call("/api/_/product_adv/v2/tariff_packages", token = AppStatus.getInstance().token)
        // addProperty changes only this parsed copy of the response, which is sent as a string
        // extra. The invoice amount must then equal the 750 set here.
        val custom = tariffs.getAsJsonObject("result").getAsJsonObject("custom_sum").apply { addProperty("sum", "750") }
        val pay = app.start(PayActivity::class.java, PayActivity.newIntent(context, 1).putExtra("prosalecustom", custom.toString()))

        chooseWay(pay, 0).findViewById<View>(R.id.button_create_bill).performClick()
        shown<FootTheBillFragment>(pay)

        val invoice = newInvoice()
        assertEquals(750.0, invoice["amount"].asDouble, 0.0)
        assertEquals("unpaid", invoice["status"].asString)
    }

    @Test
    fun aPushWithAServiceOpensItsPageAndBuyBillsIt() {
        // The real chat service's binder is registered with Robolectric, so MainActivity's
        // bindService connects to it.
        val chat = Robolectric.buildService(ChatService::class.java).create().get()
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, ChatService::class.java), chat.onBind(Intent()))
        // The push carries service "31", which must come back as the new invoice's service_id.
        val main = app.start(MainActivity::class.java, MainActivity.openServicePackUrlIntent(context, "https://my.shop.example/offer", "31"))
        val page = app.nextScreen(main)!!
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)

        val web = app.start(WebViewActivity::class.java, page)
        web.findViewById<View>(R.id.generateBtn).performClick()
        val next = app.nextScreen(web)!!
        assertEquals(PayInvoiceActivity::class.java.name, next.component!!.className)
        // newInvoice is read twice. Both reads see the same invoice, because nothing creates
        // another between them.
        assertEquals(31L, newInvoice()["service_id"].asLong)
        assertEquals(newInvoice()["invoice_id"].asString, next.getStringExtra("invoice_id"))
    }
}

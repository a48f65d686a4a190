/*
 * Tests the invoices screen and the pay screen it opens for the seeded unpaid invoice 7701. The
 * invoices screen holds two InvoiceListFragment instances, told apart by their "isPaid" argument.
 * list waits for one fragment's adapter to have rows, then lays it out. payScreen follows the pay
 * tap into PayInvoiceActivity and waits for its two payment types, and choose checks one of them.
 * The effect of each payment is read back from the server's invoices table, where 7701 starts with
 * payment type card and status unpaid.
 */
package com.zenrotia.ui.payments

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.StartRule
import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.ui.payWay.DoneOfflineBillFragment
import com.zenrotia.ui.payWay.WebViewFragment
import com.zenrotia.ui.payments.invoice.InvoiceListFragment
import com.zenrotia.ui.payments.invoice.InvoicesActivity
import com.zenrotia.ui.payments.payinvoice.PayInvoiceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The invoice list (unpaid and paid tabs) and paying one invoice, as the payments tab opens them. */
@RunWith(RobolectricTestRunner::class)
class InvoicesActivityTest {
    @get:Rule val app = StartRule()

    @Before
    fun signIn() = app.signIn()

    /**
     * measure(0, 0) passes an unspecified spec, and layout then gives a 1080 by 1920 frame so that
     * visible rows get view holders.
     */
    private fun laidOut(list: RecyclerView) = list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    private fun list(activity: InvoicesActivity, paid: Boolean): RecyclerView {
        // first throws when no fragment carries the wanted flag, and that fails the test.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<InvoiceListFragment>()
            .first { it.requireArguments().getBoolean("isPaid") == paid }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.ordersRecyclerView)
        // The list is laid out only after rows exist, because laying out an empty list gives no
        // holders to fetch.
        assertTrue(app.idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
        return laidOut(list)
    }

    private fun invoice(id: Long) = app.snapshot("invoices").first { it["invoice_id"].asLong == id }

    /** The pay screen of the seeded unpaid invoice, as the invoice list opens it, with its payment types shown. */
    private fun payScreen(): PayInvoiceActivity {
        val activity = app.start(InvoicesActivity::class.java, InvoicesActivity.newIntent(RuntimeEnvironment.getApplication(), null))
        list(activity, paid = false).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvInvoicePay).performClick()
        // The pay screen is started with the intent the list recorded, so it receives the same
        // extras the list put there.
        val pay = app.start(PayInvoiceActivity::class.java, app.nextScreen(activity)!!)
        val types = pay.findViewById<RecyclerView>(R.id.rv_list)
        assertTrue(app.idleUntil { (types.adapter?.itemCount ?: 0) == 2 })
        laidOut(types)
        return pay
    }

    private fun choose(pay: PayInvoiceActivity, position: Int) {
        // The list is laid out again, because the holder at the position must exist before its
        // radio button can be reached.
        val types = laidOut(pay.findViewById(R.id.rv_list))
        types.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<RadioButton>(R.id.rb).isChecked = true
    }

    @Test
    fun unpaidAndPaidInvoicesListAndPayingOneOpensItsPayment() {
        val intent = InvoicesActivity.newIntent(RuntimeEnvironment.getApplication(), null)
        val activity = app.start(InvoicesActivity::class.java, intent)

        val unpaid = list(activity, paid = false)
        val row = unpaid.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Start", row.findViewById<TextView>(R.id.tvInvoiceText).text.toString())
        // Each tab holds exactly one invoice in the seed data.
        assertEquals(1, unpaid.adapter!!.itemCount)
        assertEquals(1, list(activity, paid = true).adapter!!.itemCount)

        row.findViewById<TextView>(R.id.tvInvoicePay).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PayInvoiceActivity::class.java.name, started.component!!.className)
        // The whole invoice is passed as a parcelable under "invoiceModel", and its invoice_id
        // must be 7701.
        assertEquals(7701L, started.getParcelableExtra<InvoiceModel>("invoiceModel")!!.invoice_id)
    }

    @Test
    fun invoicesLoadAgainWhenTheScreenIsRecreated() {
        val intent = InvoicesActivity.newIntent(RuntimeEnvironment.getApplication(), null)
        val screen = Robolectric.buildActivity(InvoicesActivity::class.java, intent).setup()
        list(screen.get(), paid = false)

        // recreate destroys and rebuilds the activity with new fragments. The list must fill
        // again, which shows that the invoices are fetched after recreation and not lost with the
        // old instance.
        screen.recreate()
        assertEquals(1, list(screen.get(), paid = false).adapter!!.itemCount)
    }

    @Test
    fun payingByCardPostsThePaymentFormAndTheInvoiceStaysUnpaid() {
        val pay = payScreen()
        choose(pay, 0)
        pay.findViewById<View>(R.id.btnPay).performClick()

        assertTrue(app.idleUntil { pay.supportFragmentManager.fragments.any { it is WebViewFragment } })
        val form = pay.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        // The card payment form is shown as a WebView placed as the first child of ll_body.
        assertTrue(form.requireView().findViewById<LinearLayout>(R.id.ll_body).getChildAt(0) is WebView)
        // Paying by card leaves payment_type as card and status as unpaid. Opening the form does
        // not mark the invoice paid.
        assertEquals("card", invoice(7701)["payment_type"].asString)
        assertEquals("unpaid", invoice(7701)["status"].asString)
    }

    @Test
    fun aBillByBankTransferNeedsItsRequiredFieldThenIsSent() {
        val pay = payScreen()
        choose(pay, 1)
        val code = pay.findViewById<LinearLayout>(R.id.ll_form).findViewWithTag<EditText>("edrpou")

        pay.findViewById<View>(R.id.btnPay).performClick()
        // With the required field empty, the tap puts an error on that field.
        assertNotNull(code.error)
        // payment_type is still card, so the refused tap did not change the invoice on the server.
        assertEquals("card", invoice(7701)["payment_type"].asString)

        code.setText("12345678")
        pay.findViewById<View>(R.id.btnPay).performClick()
        assertTrue(app.idleUntil { pay.supportFragmentManager.fragments.any { it is DoneOfflineBillFragment } })
        assertEquals("bank", invoice(7701)["payment_type"].asString)
        assertEquals("unpaid", invoice(7701)["status"].asString)
    }
}

/*
 * Tests the payments tab as MainActivity hosts it, and the intents its taps start. main registers
 * the chat service's binder so the main screen can bind it, then starts MainActivity. paymentsTab
 * also waits for the Remote Config flag, taps bottom bar position 3, and waits until the invoice
 * rows and tariff titles are bound. Tests check the balance, tariffs, invoices and regular payment
 * shown, and what each tap launches. Pushes are checked through the screen MainActivity opens from
 * its start intent.
 */
package com.zenrotia.ui.payments

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.roughike.bottombar.BottomBar
import com.zenrotia.R
import com.zenrotia.StartRule
import com.zenrotia.data.model.network.payments.BalanceModel
import com.zenrotia.data.model.network.payments.TariffPackageModel
import com.zenrotia.domain.service.fcm.FBRemoteConfig
import com.google.gson.Gson
import com.zenrotia.ui.chat.service.ChatService
import com.zenrotia.ui.main.MainActivity
import com.zenrotia.ui.payWay.PayActivity
import com.zenrotia.ui.payments.balance.BalanceInfoActivity
import com.zenrotia.ui.payments.invoice.InvoicesActivity
import com.zenrotia.ui.payments.payinvoice.PayInvoiceActivity
import com.zenrotia.ui.payments.regularpayment.RegularPaymentActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The payments tab as the main screen hosts it, and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class PaymentsTabTest {
    @get:Rule val app = StartRule()
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() = app.signIn()

    /** The main screen, with the real chat service's binder handed to its bindService as Android would. */
    private fun main(intent: Intent? = null): MainActivity {
        val chat = Robolectric.buildService(ChatService::class.java).create().get()
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, ChatService::class.java), chat.onBind(Intent()))
        return app.start(MainActivity::class.java, intent)
    }

    /** The tab, opened once the main screen's Remote Config fetch has put the seed's flags in force. */
    private fun paymentsTab(): PaymentsFragment {
        val main = main()
        // idleUntil's result is asserted, so a fetch that never applies its flags fails here
        // instead of inside a later step.
        assertTrue(app.idleUntil { FBRemoteConfig.isTurnRP() })
        // Position 3 of the bottom bar opens the payments tab, and the cast below fails if another
        // fragment fills the container.
        main.findViewById<BottomBar>(R.id.bottomBar).getTabAtPosition(3).performClick()
        val tab = main.supportFragmentManager.findFragmentById(R.id.section_container_layout) as PaymentsFragment
        val invoices = tab.requireView().findViewById<LinearLayout>(R.id.llInvoiceList)
        val tariffs = tab.requireView().findViewById<LinearLayout>(R.id.llQuaroDexItems)
        // Invoices and tariffs fill in separately, so the wait covers both: invoice rows added,
        // and the first tariff row holding its title view.
        assertTrue(app.idleUntil { invoices.childCount > 0 && tariffs.getChildAt(0)?.findViewById<View>(R.id.tvQuaroDexTitle) != null })
        return tab
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    @Test
    fun tabShowsBalanceTariffsAndUnpaidInvoicesAndPaysOne() {
        val tab = paymentsTab()
        val view = tab.requireView()

        assertEquals("Account balance", text(view, R.id.tvBalanceName))
        val tariffs = view.findViewById<LinearLayout>(R.id.llQuaroDexItems)
        // The two tariffs appear in the seed's order, and the first two rows are read.
        assertEquals(listOf("Ads budget 1000", "Ads budget 3000"), (0..1).map { text(tariffs.getChildAt(it), R.id.tvQuaroDexTitle) })
        val invoices = view.findViewById<LinearLayout>(R.id.llInvoiceList)
        assertEquals(1, invoices.childCount)
        assertEquals("Start", text(invoices.getChildAt(0), R.id.tvInvoiceText))

        invoices.getChildAt(0).findViewById<View>(R.id.tvInvoicePay).performClick()
        val next = app.nextScreen(tab.requireActivity())!!
        assertEquals(PayInvoiceActivity::class.java.name, next.component!!.className)
        // The invoice id is passed here as the string "7701", while the invoices screen passes a
        // whole invoice model.
        assertEquals("7701", next.getStringExtra("invoice_id"))
    }

    @Test
    fun payingForATariffNeedsOneChosenThenOpensItsBill() {
        val tab = paymentsTab()
        val view = tab.requireView()

        view.findViewById<View>(R.id.tvQuaroDexPay).performClick()
        // Paying with no tariff chosen only shows this toast.
        assertEquals(context.getString(R.string.attention_choice_quarodex_label), ShadowToast.getTextOfLatestToast())

        // Child 1 is the second tariff, whose service_id is 42, as the decoded extra shows below.
        view.findViewById<LinearLayout>(R.id.llQuaroDexItems).getChildAt(1).performClick()
        view.findViewById<View>(R.id.tvQuaroDexPay).performClick()
        val next = app.nextScreen(tab.requireActivity())!!
        assertEquals(PayActivity::class.java.name, next.component!!.className)
        // The bill screen gets type 1 and the chosen tariff as JSON under "quarodex".
        assertEquals(1, next.getIntExtra("type", 0))
        assertEquals(42L, Gson().fromJson(next.getStringExtra("quarodex"), TariffPackageModel::class.java).service_id)
    }

    @Test
    fun anInvoicePushOpensTheInvoiceListOnIt() {
        val push = MainActivity.openPaymentDetailsIntent(context, "7701")
        val main = main(push)

        val next = app.nextScreen(main)!!
        assertEquals(InvoicesActivity::class.java.name, next.component!!.className)
        assertEquals("7701", next.getStringExtra("invoice_id"))
    }

    @Test
    fun balanceOpensEveryBalance() {
        val tab = paymentsTab()
        tab.requireView().findViewById<View>(R.id.rlBalances).performClick()
        val next = app.nextScreen(tab.requireActivity())!!
        // Both of the company's balances are passed as a parcelable list, and the balance screen
        // lists the same two.
        assertEquals(2, next.getParcelableArrayListExtra<BalanceModel>("listBalanceModel")!!.size)

        val info = app.start(BalanceInfoActivity::class.java, next)
        val list = info.findViewById<RecyclerView>(R.id.balanceRecyclerView).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun regularPaymentShowsOnTheTabAndIsRemoved() {
        val tab = paymentsTab()
        val row = tab.requireView().findViewById<View>(R.id.regularPaymentCv)
        assertTrue(app.idleUntil { row.visibility == View.VISIBLE })
        // The expected text is built from the same string resource with "500" and "100", so
        // changing the resource's wording does not break the test.
        assertEquals(context.getString(R.string.payments_regular_payment_text, "500", "100"), text(row, R.id.regularPaymentTv))
        tab.requireView().findViewById<View>(R.id.regularPaymentRl).performClick()
        val screen = app.next(tab.requireActivity(), RegularPaymentActivity::class.java)
        assertEquals("61", text(screen.window.decorView, R.id.regularPaymentIdValueTv))
        assertEquals("Ads balance top-up", text(screen.window.decorView, R.id.regularPaymentTypeValueTv))

        screen.findViewById<View>(R.id.removeBtn).performClick()
        // Removal asks for confirmation in a dialog, and deleteTv confirms it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.deleteTv).performClick()
        assertTrue(app.idleUntil { screen.isFinishing })
        val company = app.snapshot("companies").first { it["id"].asLong == 1001L }
        // After removal the company keeps a repeating_payment object whose inner repeating_payment
        // field is JSON null.
        assertTrue(company.getAsJsonObject("repeating_payment")["repeating_payment"].isJsonNull)
    }
}

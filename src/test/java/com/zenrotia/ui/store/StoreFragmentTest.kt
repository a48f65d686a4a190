/*
 * Robolectric tests of the store tab inside MainActivity and of the screens its rows open.
 * openMain signs in, fetches the owner's company list straight from the stub server's sign-in
 * endpoint, stores it in AppStatus and only then starts MainActivity, so the header spinner can
 * list both companies. openStore also switches to the store tab, and tap clicks a row and returns
 * the intent it launched. Tests check results either in AppStatus, in the stub server's snapshots
 * or in the launched intents, and poll with idleUntil wherever a network answer has to arrive
 * first.
 */
package com.zenrotia.ui.store

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.roughike.bottombar.BottomBar
import com.zenrotia.R
import com.zenrotia.StartRule
import com.zenrotia.application.AppStatus
import com.zenrotia.data.model.auth.OAuth2RespModel
import com.zenrotia.domain.service.fcm.FBRemoteConfig
import com.zenrotia.domain.service.fcm.FirebaseMessagingService
import com.zenrotia.ui.main.MainActivity
import com.zenrotia.ui.notifications.NotificationsActivity
import com.zenrotia.ui.payments.cards.list.PaymentCardListActivity
import com.zenrotia.ui.statistic.StatisticActivity
import com.zenrotia.ui.store.view.ManagerActivity
import com.zenrotia.ui.store.view.StoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import stubs.server.StubServer
import ua.midanor.b2b.StubCalls
import ua.midanor.b2b.feature_write_to_us.NewWriteToUsActivity
import ua.midanor.b2b.feature_year_results.YearResultsActivity


/** The store tab as the main screen hosts it, and the screens its rows open. */
@RunWith(RobolectricTestRunner::class)
class StoreFragmentTest {

    @get:Rule
    val app = StartRule()

    /** Signed in with both of the owner's companies known, as sign-in leaves them; the main screen. */
    private fun openMain(intent: Intent? = null, company: Int = 0): MainActivity {
        // company picks which of the owner's companies the session signs in with: 0 is the first
        // (1001), 1 the second.
        app.signIn(company)
        val login = JsonObject().apply {
            addProperty("email", "merchant@shop.example")
            addProperty("password", "secret123")
        }
        // The TypeToken keeps the element type that erasure would otherwise drop, so Gson builds
        // OAuth2RespModel objects instead of maps.
        val companies: ArrayList<OAuth2RespModel> = Gson().fromJson(
            StubCalls.call("/api/_/account/v3/sign_in", login).getAsJsonArray("result"),
            object : TypeToken<ArrayList<OAuth2RespModel>>() {}.type
        )
        // This must happen before the activity starts, so the header can list both companies as
        // they are after a real sign-in.
        AppStatus.getInstance().setCompanies(companies)
        app.bindChat()
        return app.start(MainActivity::class.java, intent)
    }

    private fun openStore(): MainActivity = openMain().also {
        // Position 4 of the bottom bar is the store tab; the assertion confirms that StoreFragment
        // now fills the section container.
        it.findViewById<BottomBar>(R.id.bottomBar).getTabAtPosition(4).performClick()
        assertTrue(it.supportFragmentManager.findFragmentById(R.id.section_container_layout) is StoreFragment)
    }

    /**
     * Returns the intent the clicked view launched, or null when it launched nothing.
     */
    private fun tap(main: MainActivity, id: Int): Intent? {
        main.findViewById<View>(id).performClick()
        return app.nextScreen(main)
    }

    @Test
    fun switchingCompanySavesItsTokenAndLoadsItsSettings() {
        val main = openStore()
        // Kept so the test can show that switching company replaces the token.
        val firstToken = AppStatus.getInstance().token

        // Opening the header fills lvStores with one row per company; row 1 is the second company.
        main.findViewById<View>(R.id.spinner_header_main).performClick()
        val stores = main.findViewById<LinearLayout>(R.id.lvStores)
        assertEquals(2, stores.childCount)
        stores.getChildAt(1).performClick()

        assertEquals("1002", AppStatus.getInstance().companyId)
        assertEquals("Second Shop", AppStatus.getInstance().companyName)
        assertNotEquals(firstToken, AppStatus.getInstance().token)
        // The settings model updates only after the new company's settings load, so it is polled
        // rather than read once.
        assertTrue(app.idleUntil { AppStatus.getInstance().settingsModel.company_id == 1002 })
        // The list is emptied once a company has been chosen.
        assertEquals(0, stores.childCount)
    }

    @Test
    fun paymentCardsRowOfTheCompanyWithCardPaymentsOpensItsCards() {
        val main = openMain(company = 1)
        // the seed's Remote Config lists the second company for card payments
        assertTrue(app.idleUntil { FBRemoteConfig.isEvo_pay() })
        main.findViewById<BottomBar>(R.id.bottomBar).getTabAtPosition(4).performClick()

        assertTrue(main.findViewById<View>(R.id.rl_payment_cards).isVisible)
        // The !! makes the test fail if the row started nothing.
        assertEquals(PaymentCardListActivity::class.java.name, tap(main, R.id.rl_payment_cards)!!.component!!.className)
    }

    @Test
    fun managerCardOffersAnSmsToTheManagersPhone() {
        val main = openStore()
        val card = app.start(ManagerActivity::class.java, tap(main, R.id.rl_manager))

        assertEquals("Olena Manager", card.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("manager@shop.example", card.findViewById<TextView>(R.id.tvTextEmail).text.toString())
        val phones = card.findViewById<LinearLayout>(R.id.llContainer)
        // The seed gives the manager one phone; its SMS button asks for confirmation first, and
        // the positive button is pressed to go on.
        assertEquals(1, phones.childCount)
        phones.getChildAt(0).findViewById<View>(R.id.ibSms).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()

        val sms = app.nextScreen(card)!!
        assertEquals(Intent.ACTION_VIEW, sms.action)
        // schemeSpecificPart is the part of the URI after its scheme, here the manager's phone.
        assertEquals("+380441234567", sms.data!!.schemeSpecificPart)
    }

    @Test
    fun writeToUsSendsAReport() {
        val main = openStore()
        val form = app.start(NewWriteToUsActivity::class.java, tap(main, R.id.rl_write_us))
        // The form loads its content before its fields can be used, so the test waits for
        // rlContent first.
        app.idleUntil { form.findViewById<View>(ua.midanor.b2b.feature_write_to_us.R.id.rlContent).isVisible }

        form.findViewById<View>(ua.midanor.b2b.feature_write_to_us.R.id.etSubject).performClick()
        // The subject field answers a click with a popup menu, which may appear only after the
        // looper runs.
        app.idleUntil { ShadowPopupMenu.getLatestPopupMenu() != null }
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == "The app" }
        // Calls the menu's click listener through the shadow, as tapping the "The app" item would.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
        form.findViewById<EditText>(ua.midanor.b2b.feature_write_to_us.R.id.etText).setText("The app is fine")
        val send = form.findViewById<View>(ua.midanor.b2b.feature_write_to_us.R.id.btnSend)
        // Send becomes enabled only after a subject and a text are set.
        assertTrue(app.idleUntil { send.isEnabled })
        send.performClick()

        // The form finishes once the report is sent; the server must then hold exactly one report,
        // from company 1001, carrying the typed text.
        assertTrue(app.idleUntil { form.isFinishing })
        val report = app.snapshot("reports").single()
        assertEquals("The app is fine", report["message_text"].asString)
        assertEquals(1001L, report["company_id"].asLong)
    }

    @Test
    fun statisticShowsTheWeeksVisits() {
        // The statistics screen needs a paid package, as the refusal test below shows.
        StubServer.markPackagePaid(1001, 32)
        val main = openStore()
        val stats = app.start(StatisticActivity::class.java, tap(main, R.id.rl_statistic))

        // Each entry of days is an array; its third element is the figure compared with
        // tv_all_shows.
        val days = app.snapshot("visit_stats").first { it["company_id"].asLong == 1001L }.getAsJsonArray("days")
        val shows = stats.findViewById<TextView>(R.id.tv_all_shows)
        // today's figures first, so that their answer can't land after the week's
        assertTrue(app.idleUntil { shows.text.toString() == days.last().asJsonArray[2].asInt.toString() })
        stats.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        // The third tab sums the last seven rows; with ten seeded days that is days four through
        // ten, and with fewer than seven rows all of them are summed.
        val visits = days.toList().takeLast(7).sumOf { it.asJsonArray[2].asInt }
        assertTrue(app.idleUntil { shows.text.toString() == visits.toString() })
        assertTrue(stats.findViewById<View>(R.id.rl_all_shows).isVisible)
    }

    @Test
    fun statisticIsRefusedWithoutAPaidPackageAndToManagers() {
        // With the unpaid package, the row opens a dialog whose description is the menuStatistic
        // string and starts no screen.
        val main = openStore()
        main.findViewById<View>(R.id.rl_statistic).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(main.getString(R.string.menuStatistic), dialog.findViewById<TextView>(R.id.tv_description).text.toString())
        assertNull(shadowOf(main).nextStartedActivity)

        // Role company_manager instead gets a snackbar with the not-available-to-managers label,
        // and still no screen starts.
        AppStatus.getInstance().userRole = "company_manager"
        main.findViewById<View>(R.id.rl_statistic).performClick()
        // Looked up again on every poll, because the snackbar view is added later and is null
        // until then.
        val snackbar = { main.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) }
        assertTrue(app.idleUntil { snackbar()?.text == main.getString(R.string.not_avail_to_manager_role_label) })
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun yearResultsBannerOpensTheResults() {
        val main = openStore()
        val banner = main.findViewById<View>(R.id.clYearResultsBanner)
        // The banner shows only after its data loads.
        assertTrue(app.idleUntil { banner.isVisible })

        val results = app.start(YearResultsActivity::class.java, tap(main, R.id.clYearResultsBanner))
        val pages = results.findViewById<ViewPager2>(ua.midanor.b2b.feature_year_results.R.id.viewPager).adapter!!
        // Passes once the adapter has at least one page of results.
        assertTrue(app.idleUntil { pages.itemCount > 0 })
    }

    @Test
    fun storePushOpensTheNotificationsWhoseOrderRowOpensTheOrder() {
        // A push intent for company 1001 of the store notification kind; MainActivity started with
        // it opens NotificationsActivity.
        val push = MainActivity.openDefaultPushIntent(
            RuntimeEnvironment.getApplication(), "1001",
            FirebaseMessagingService.NOTIFICATION_STORE, FirebaseMessagingService.NOTIFICATION_2FA_TYPE
        )
        val main = openMain(push)
        val list = app.start(NotificationsActivity::class.java, app.nextScreen(main))
        val rows = list.findViewById<RecyclerView>(R.id.rvNotifications)
        // The seed gives three notifications; row 0 is an order.
        assertTrue(app.idleUntil { rows.childCount == 3 })
        assertEquals("New order No. 5001", rows.getChildAt(0).findViewById<TextView>(R.id.tvMessage).text.toString())

        // The order row reopens MainActivity with the order's id as its order_id extra.
        rows.getChildAt(0).performClick()
        val order = app.nextScreen(list)!!
        assertEquals(MainActivity::class.java.name, order.component!!.className)
        assertEquals("5001", order.getStringExtra("order_id"))
    }

    @Test
    fun invoiceRowOpensItsInvoiceBalanceRowThePaymentsAndNoneShowsTheEmptyView() {
        app.signIn()
        val list = app.start(NotificationsActivity::class.java, NotificationsActivity.newIntent(RuntimeEnvironment.getApplication()))
        val rows = list.findViewById<RecyclerView>(R.id.rvNotifications)
        assertTrue(app.idleUntil { rows.childCount == 3 })

        // Row 1 is an invoice with id 7701; row 2 has the invoice push type but no invoice_id,
        // which opens the payments instead.
        rows.getChildAt(1).performClick()
        val invoice = app.nextScreen(list)!!
        assertEquals(FirebaseMessagingService.INVOICE_TYPE, invoice.getIntExtra("typeOfPush", -1))
        assertEquals("7701", invoice.getStringExtra("invoice_id"))
        rows.getChildAt(2).performClick()
        val payments = app.nextScreen(list)!!
        assertEquals(FirebaseMessagingService.INVOICE_TYPE, payments.getIntExtra("typeOfPush", -1))
        assertNull(payments.getStringExtra("invoice_id"))

        // The second company has no notifications in the seed.
        app.signIn(1)
        val none = app.start(NotificationsActivity::class.java, NotificationsActivity.newIntent(RuntimeEnvironment.getApplication()))
        assertTrue(app.idleUntil { none.findViewById<View>(R.id.emptyView).isVisible })
        // The empty answer's branch, not an error's: the list itself is hidden.
        assertTrue(!none.findViewById<View>(R.id.rvNotifications).isVisible)
    }
}

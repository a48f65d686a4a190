/*
 * Robolectric tests that drive the clients screens through their views, then check what the views
 * show or what the server holds, read back through app.snapshot. Every test starts signed in,
 * opens its screens through the rule's start and next, and waits through idleUntil, which fails
 * the test if its condition never turns true. Lists are laid out at fixed phone sizes so that the
 * rows a test taps have view holders. When one screen starts another for a result, the test starts
 * the recorded intent itself and passes each result back with receiveResult, innermost screen
 * first. Two tests put a tap between a list change and the next layout pass, so the tapped row is
 * stale.
 */
package com.zenrotia.ui.clients

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.zenrotia.R
import com.zenrotia.StartRule
import com.zenrotia.application.AppStatus
import com.zenrotia.data.model.network.clients.ClientModel
import com.zenrotia.ui.clients.comment.AddClientCommentActivity
import com.zenrotia.ui.clients.edit.EditClientActivity
import com.zenrotia.ui.clients.imp.ImportClientsActivity
import com.zenrotia.ui.clients.info.ClientInfoActivity
import com.zenrotia.ui.clients.info.orders.ListOrderActivity
import com.zenrotia.ui.clients.list.ClientsActivity
import com.zenrotia.ui.clients.review.AddClientReviewActivity
import com.zenrotia.ui.clients.review.list.ListReviewsActivity
import com.zenrotia.ui.orders.info.OrderInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ua.midanor.b2b.StubCalls

/** The clients screens as the store tab, the order screens and the chat open them, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ClientsTest {
    @get:Rule val app = StartRule()
    /**
     * The application context, used here for the connectivity service and for string resources in
     * assertions.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * JUnit runs this before each test, so no test body starts before app.signIn() has run.
     */
    @Before
    fun signIn() = app.signIn()

    /**
     * Turns the rule's boolean wait into an assertion, so a condition that never holds fails the
     * test at the wait instead of surfacing later as a confusing mismatch.
     */
    private fun idleUntil(done: () -> Boolean) = assertTrue(app.idleUntil(done))

    /**
     * Passes straight through to the rule; a null intent is left to the rule to handle.
     */
    private fun <T : Activity> start(screen: Class<T>, intent: Intent? = null) = app.start(screen, intent)

    /** A list laid out on a phone-sized screen, so its rows have views. */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    /**
     * first throws NoSuchElementException when no client has that id, so a wrong id fails at the
     * lookup. Each call reads a new snapshot, so a lookup made after a save sees the saved values.
     */
    private fun client(id: Long) = app.snapshot("clients").first { it["id"].asLong == id }

    /**
     * The list is found by id and laid out through laidOut, so findViewHolderForAdapterPosition
     * can return holders for the rows on screen.
     */
    private fun rows(activity: Activity, listId: Int): RecyclerView = laidOut(activity.findViewById(listId))

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Creates clients straight through the API with the current token, without the UI; names are
     * zero-padded indexes, so addBuyers(22) makes Buyer 00 to Buyer 21. Added to the three clients
     * the list already shows, that makes 25, which is why the paging tests expect a first page of
     * 20 and then 25.
     */
    private fun addBuyers(count: Int) = repeat(count) { n ->
        StubCalls.call("/api/_/clients/v2/create_client", JsonObject().apply { addProperty("name", "Buyer %02d".format(n)) },
            AppStatus.getInstance().token)
    }

    // a phone's screen holds some rows: scrolled to the last one, the next page is asked for
    private fun scrollToTheLastRow(list: RecyclerView) {
        // A 400-pixel-high list holds only a few rows, so scrolling to the last one really moves
        // it.
        list.layout(0, 0, 1080, 400)
        // Position 19 is the twentieth row, the last one on the first page.
        list.scrollToPosition(19)
        // scrollToPosition only takes effect in a layout pass, so the list is laid out again; it
        // is that pass that brings the last row on screen.
        list.layout(0, 0, 1080, 400)
    }

    /**
     * Opens a client card the way other screens do and returns it once loaded. Each extra goes in
     * as an Int if it is one, otherwise it is cast to String, so any other type throws
     * ClassCastException; for example card(6001, "room_id" to "room-1", "blocked" to 0) adds one
     * string extra and one int extra.
     */
    private fun card(id: Long, vararg extras: Pair<String, Any>): ClientInfoActivity {
        // The card receives the id twice: inside a ClientModel that has only its id set, and as a
        // plain long under "client_id".
        val intent = Intent().putExtra("client_model_key", ClientModel().apply { this.id = id }).putExtra("client_id", id)
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v as String) }
        val activity = start(ClientInfoActivity::class.java, intent)
        // The card counts as loaded only when the name is filled in and the progress bar is no
        // longer visible, so tests never read fields that are half loaded.
        idleUntil { text(activity, R.id.tvFIO).isNotEmpty() && activity.findViewById<View>(R.id.progressBar).visibility != View.VISIBLE }
        return activity
    }

    @Test
    fun listShowsTheCompanysClientsAndSearchFindsOne() {
        // The company starts with three clients, which several tests below take for granted.
        val activity = start(ClientsActivity::class.java)
        val list = rows(activity, R.id.clientsRecyclerView)
        idleUntil { list.adapter!!.itemCount == 3 }

        // The search field only exists once the search menu item has been clicked, so the click
        // comes before the lookup of et_search_clients.
        shadowOf(activity).clickMenuItem(R.id.search_clients)
        // The query is lowercase while the expected name is capitalised, so the search has to find
        // it regardless of case.
        activity.findViewById<EditText>(R.id.et_search_clients).setText("koval")
        idleUntil { list.adapter!!.itemCount == 1 }
        // Replacing the adapter's data leaves the rows unbound until the next layout, so the list
        // is laid out before a holder is read.
        list.layout(0, 0, 1080, 1920)
        assertEquals("Maria Koval", (list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.nameTextView)).text)
    }

    @Test
    fun aRowTappedAsASearchReplacesTheListOpensNothing() {
        val activity = start(ClientsActivity::class.java)
        val list = rows(activity, R.id.clientsRecyclerView)
        idleUntil { list.adapter!!.itemCount == 3 }
        // This row view is taken before the search, so once the search replaces the list it no
        // longer stands for any current row.
        val row = laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView

        // frames come one at a time: the tap lands after the search's answer has replaced the list
        // and before the next frame lays it out again
        ShadowChoreographer.setPaused(true)
        shadowOf(activity).clickMenuItem(R.id.search_clients)
        activity.findViewById<EditText>(R.id.et_search_clients).setText("koval")
        // With frames paused, polling alone never moves the UI on. Each failed check advances the
        // main looper by one frame delay, and the loop stops at the first check that counts one
        // row, before another frame lays the list out again.
        idleUntil { (list.adapter!!.itemCount == 1).also { if (!it) shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay()) } }
        row.findViewById<View>(R.id.clientParentView).performClick()
        // nextStartedActivity is null when nothing was started, so this proves the stale tap
        // opened no screen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        // Twenty-two more clients, 25 in all, so there is a second page of five.
        addBuyers(22)
        val activity = start(ClientsActivity::class.java)
        val list = rows(activity, R.id.clientsRecyclerView)
        // The first page holds 20 of the 25 clients.
        idleUntil { list.adapter!!.itemCount == 20 }
        scrollToTheLastRow(list)
        // After the next page loads, all 25 clients are in the adapter.
        idleUntil { list.adapter!!.itemCount == 25 }
        // the next page's rows come as the list scrolls on, down to the last client
        list.scrollBy(0, 100000)
        // The safe calls mean that if row 24 never got a holder, the assertion fails against null
        // instead of throwing a NullPointerException.
        assertEquals("Petro Bondar", list.findViewHolderForAdapterPosition(24)?.itemView?.findViewById<TextView>(R.id.nameTextView)?.text)
    }

    @Test
    fun offlineTheListAndACardComeFromTheCacheOfTheFirstPage() {
        // This first online load is what the offline start below has to reproduce.
        val online = start(ClientsActivity::class.java)
        idleUntil { online.findViewById<RecyclerView>(R.id.clientsRecyclerView).adapter!!.itemCount == 3 }

        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info, the app's connectivity check finds no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // A new list screen, started while offline, so its three rows cannot have come from the
        // network.
        val offline = start(ClientsActivity::class.java)
        idleUntil { offline.findViewById<RecyclerView>(R.id.clientsRecyclerView).adapter!!.itemCount == 3 }
        // and so does a card
        assertEquals("Regular buyer", text(card(6001), R.id.tv_text_note))
    }

    @Test
    fun backOnlineAfterTheCacheTheNextPageLoads() {
        addBuyers(22)
        val online = start(ClientsActivity::class.java)
        // Only the first page of 20 is loaded while online.
        idleUntil { online.findViewById<RecyclerView>(R.id.clientsRecyclerView).adapter!!.itemCount == 20 }

        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The current network info is kept so it can be put back after the offline part of the
        // test.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = start(ClientsActivity::class.java)
        val list = rows(offline, R.id.clientsRecyclerView)
        // Offline, the list shows the 20 rows it had before.
        idleUntil { list.adapter!!.itemCount == 20 }

        // Connectivity comes back before the scroll, so the page after the cached one has to come
        // from the network.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        scrollToTheLastRow(list)
        idleUntil { list.adapter!!.itemCount == 25 }
    }

    @Test
    fun fromAnOrderTheCardPicksAnotherClientForIt() {
        // The order is fetched straight from the API so the test has the same JSON the order list
        // would pass on.
        val row = StubCalls.call("/api/_/order/v2/list", token = AppStatus.getInstance().token)["orders"].asJsonArray
            .map { it.asJsonObject }.first { it["id"].asLong == 5001L }
        // The order screen receives its order as a JSON string under ORDER_MODEL_KEY.
        val order = start(OrderInfoActivity::class.java, Intent().putExtra(OrderInfoActivity.ORDER_MODEL_KEY, row.toString()))
        idleUntil { text(order, R.id.tv_client_text) == "Ivan Petrenko" }
        order.findViewById<View>(R.id.tv_client_text).performClick()
        // Robolectric records a screen started for a result without launching it, so the card is
        // started by hand with the recorded intent.
        val toCard = shadowOf(order).nextStartedActivityForResult
        val cardView = start(ClientInfoActivity::class.java, toCard.intent)
        idleUntil { text(cardView, R.id.tvFIO) == "Ivan Petrenko" }

        // This button, not the card's save, opens the clients list as a picker for result.
        cardView.findViewById<View>(R.id.btn_save_or_choice).performClick()
        val toList = shadowOf(cardView).nextStartedActivityForResult
        val list = start(ClientsActivity::class.java, toList.intent)
        val rows = rows(list, R.id.clientsRecyclerView)
        idleUntil { rows.adapter!!.itemCount == 3 }
        // Tapping the second row picks that client, and the picker closes at once, as the next
        // line checks.
        laidOut(rows).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.clientParentView).performClick()
        assertTrue(list.isFinishing)

        // Results travel back in the order the screens were opened: first the list's result goes
        // to the card, then the card, which closes too, passes its own result to the order.
        shadowOf(cardView).receiveResult(toList.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        assertTrue(cardView.isFinishing)
        shadowOf(order).receiveResult(toCard.intent, shadowOf(cardView).resultCode, shadowOf(cardView).resultIntent)
        // The test ends only when the server's copy of order 5001 points at client 6002, the
        // client in the row that was picked.
        idleUntil { app.snapshot("orders").first { it["id"].asLong == 5001L }["client_id"].asLong == 6002L }
    }

    @Test
    fun cardShowsTheClientWithTheirOrdersAndReviews() {
        val activity = card(6001)
        assertEquals("Ivan Petrenko", text(activity, R.id.tvFIO))
        assertEquals("+380671234567", text(activity, R.id.tv_text_phone))
        assertEquals("Regular buyer", text(activity, R.id.tv_text_note))
        // The counter shows that the client has two orders.
        assertEquals("2", text(activity, R.id.orderCounterTextView))
        // What the two orders come to: 4 × 45 + 620, and 2 × 620.
        assertTrue(text(activity, R.id.orderTextView).endsWith(" 2040 грн"))
        // The reviews counter fills in after the card's main fields, so it gets a wait of its own
        // rather than a plain assertion.
        idleUntil { text(activity, R.id.commensCounterTextView) == "1" }

        activity.findViewById<View>(R.id.orderView).performClick()
        // The orders list screen reuses the id reviewsRecyclerView for its list.
        assertEquals(2, rows(app.next(activity, ListOrderActivity::class.java), R.id.reviewsRecyclerView).adapter!!.itemCount)
        activity.findViewById<View>(R.id.commentsView).performClick()
        val reviews = rows(app.next(activity, ListReviewsActivity::class.java), R.id.reviewsRecyclerView)
        assertEquals("Pays on time", reviews.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.bodyTextView).text)
    }

    @Test
    fun editingAClientSavesTheNewNameAndPhone() {
        val cardView = card(6003)
        // The card's edit menu item opens the edit screen.
        shadowOf(cardView).clickMenuItem(R.id.edit_action)
        val edit = app.next(cardView, EditClientActivity::class.java)
        assertEquals("Petro Bondar", edit.findViewById<EditText>(R.id.nameEditText).text.toString())
        edit.findViewById<EditText>(R.id.nameEditText).setText("Petro Bondarenko")
        // The phone is typed with spaces, parentheses and dashes; the assertion below expects it
        // saved as a plus sign and digits only, so " +7 (999) 123-45-67 " is stored as
        // +79991234567.
        edit.findViewById<EditText>(R.id.mainPhoneEditText).setText(" +7 (999) 123-45-67 ")
        edit.findViewById<View>(R.id.saveButton).performClick()

        idleUntil { edit.isFinishing }
        // The edit screen closes with RESULT_OK, which is what tells the card to refresh.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        assertEquals("Petro Bondarenko", client(6003)["name"].asString)
        assertEquals("+79991234567", client(6003)["phone"].asString)
    }

    @Test
    fun creatingAClientAddsItAndAnEmptyNameIsRefused() {
        val list = start(ClientsActivity::class.java)
        shadowOf(list).clickMenuItem(R.id.create_action)
        val create = app.next(list, EditClientActivity::class.java)
        create.findViewById<EditText>(R.id.mainPhoneEditText).setText("+7 (999) 555-44-33")
        // The first save is made with the name left empty and only the phone filled in.
        create.findViewById<View>(R.id.saveButton).performClick()
        // The main looper is drained so that anything the save posted has run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(R.string.error_field_required), create.findViewById<EditText>(R.id.nameEditText).error)
        assertFalse(create.isFinishing)
        // Still three clients for company 1001: the refused save created nothing on the server.
        assertEquals(3, app.snapshot("clients").count { it["company_id"].asLong == 1001L })

        create.findViewById<EditText>(R.id.nameEditText).setText("Olena Marchenko")
        create.findViewById<View>(R.id.saveButton).performClick()
        idleUntil { create.isFinishing }
        // single also fails if the client was created twice, not only if it is missing.
        val added = app.snapshot("clients").single { it["name"].asString == "Olena Marchenko" }
        assertEquals("+79995554433", added["phone"].asString)
        // The create screen's result carries the new client under "clientModel" with the id the
        // server gave it.
        assertEquals(added["id"].asLong, shadowOf(create).resultIntent.getParcelableExtra<ClientModel>("clientModel")!!.id)
    }

    @Test
    fun theNoteIsEditedFromTheCard() {
        val cardView = card(6001)
        // Tapping the note area opens the note editor, already filled with the current note.
        cardView.findViewById<View>(R.id.rlNote).performClick()
        val note = app.next(cardView, AddClientCommentActivity::class.java)
        assertEquals("Regular buyer", note.findViewById<EditText>(R.id.noteEditText).text.toString())
        note.findViewById<EditText>(R.id.noteEditText).setText("Pays by card")
        note.findViewById<View>(R.id.saveButton).performClick()

        idleUntil { note.isFinishing }
        // The note is stored in the client's "comment" field.
        assertEquals("Pays by card", client(6001)["comment"].asString)
    }

    /** Test helper: the phone book, two contacts with a phone or an e-mail. */
    class PhoneBook : ContentProvider() {
        /**
         * Returning true tells Android the provider loaded, so queries reach it.
         */
        override fun onCreate() = true
        /**
         * Queries are routed by URI prefix: phone rows, email rows, or else the contact list
         * itself. The selection values are not parsed; only the first selection argument is read,
         * as the contact id.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val path = uri.toString()
            return when {
                // Only contact "1" has a phone number; args!! throws if the app queries phones
                // without selection arguments.
                path.startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString()) ->
                    MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply { if (args!![0] == "1") addRow(arrayOf("+380991112233")) }
                // Only contact "2" has an email, so each of the two contacts has exactly one way
                // to reach them.
                path.startsWith(ContactsContract.CommonDataKinds.Email.CONTENT_URI.toString()) ->
                    MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Email.DATA)).apply { if (args!![0] == "2") addRow(arrayOf("taras@mail.example")) }
                else -> MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME)).apply {
                    // Any other URI, such as the contacts list, gets both contacts with ids 1 and
                    // 2.
                    addRow(arrayOf("1", "Anna Melnyk")); addRow(arrayOf("2", "Taras Lysenko"))
                }
            }
        }
        /**
         * The import only reads contacts, so the provider ignores every write and returns null or
         * 0.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** The import screen as the clients list's button opens it, its two contacts loaded. */
    private fun importOfThePhoneBook(): ImportClientsActivity {
        // The provider is registered under the contacts authority, so the app's ContactsContract
        // queries reach PhoneBook and not the device's contacts.
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        val list = start(ClientsActivity::class.java)
        list.findViewById<View>(R.id.importButton).performClick()
        val import = app.next(list, ImportClientsActivity::class.java)
        val contacts = rows(import, R.id.contactsRecyclerView)
        // Both contacts from PhoneBook have loaded before the test goes on.
        idleUntil { contacts.adapter!!.itemCount == 2 }
        return import
    }

    @Test
    fun pickedPhoneContactsBecomeClients() {
        val import = importOfThePhoneBook()
        val contacts = rows(import, R.id.contactsRecyclerView)
        contacts.layout(0, 0, 1080, 1920)
        // Only the first contact, the one that has a phone number, is picked.
        contacts.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.clientParentView).performClick()
        import.findViewById<View>(R.id.addedPickedContacts).performClick()

        idleUntil { app.snapshot("clients").any { it["name"].asString == "Anna Melnyk" } }
        // The new client gets the phone that PhoneBook returns for contact 1.
        assertEquals("+380991112233", app.snapshot("clients").single { it["name"].asString == "Anna Melnyk" }["phone"].asString)
        // The contact that was not picked must not become a client.
        assertTrue(app.snapshot("clients").none { it["name"].asString == "Taras Lysenko" })
    }

    @Test
    fun aContactTappedAsPickAllRedrawsTheListKeepsBothPicked() {
        val import = importOfThePhoneBook()
        // This row view is taken before pick-all redraws the list.
        val row = rows(import, R.id.contactsRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView

        // picking all redraws the list; the tap comes before the next frame lays it out
        shadowOf(import).clickMenuItem(R.id.import_action)
        // The tap lands on the row view that was taken before the redraw.
        row.findViewById<View>(R.id.clientParentView).performClick()
        // The pick counter still reads two, so the stale tap did not unpick the contact.
        assertEquals(import.resources.getQuantityString(R.plurals.count_contacts, 2, 2), text(import, R.id.countPickTextView))
    }

    @Test
    fun fromTheChatTheCardBlocksOrUnblocksTheBuyer() {
        // Each call opens a fresh card as the chat would, with a room id and a blocked value, and
        // presses the block button once.
        fun press(blocked: Int): ClientInfoActivity =
            card(6001, "room_id" to "room-1", "blocked" to blocked).also { it.findViewById<View>(R.id.btnBlockUnBlock).performClick() }

        // For blocked 0 the card finishes with the action "block"; for blocked 2 it finishes with
        // "unblock".
        assertEquals("block", shadowOf(press(0)).resultIntent.getStringExtra("action"))
        assertEquals("unblock", shadowOf(press(2)).resultIntent.getStringExtra("action"))
        // A block the buyer made can't be lifted here.
        assertFalse(press(1).isFinishing)
    }

    @Test
    fun theCardsStarsOpenTheReviewWhichIsSent() {
        val cardView = card(6002)
        val stars = cardView.findViewById<SimpleRatingBar>(R.id.ratingBar)
        // The rating bar needs a size before a touch can map to a star.
        stars.layout(0, 0, 500, 100)
        // The touch lifts at x 350 of a 500-pixel bar, 70% of the way across, which the assertion
        // below expects to read as four stars.
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 350f, 50f, 0))
        val review = app.next(cardView, AddClientReviewActivity::class.java)
        // The review screen opens with the rating the card's tap chose.
        assertEquals(4f, review.findViewById<SimpleRatingBar>(R.id.ratingBar).rating)

        // The review needs at least 25 characters.
        val text = review.findViewById<EditText>(R.id.reviewEditText)
        // Ten characters, too short for the review.
        text.setText("Fine buyer")
        review.findViewById<View>(R.id.saveButton).performClick()
        assertEquals(context.getString(R.string.count_of_symbols_25_500_label), text.error)

        // Forty-five characters, long enough to be accepted.
        text.setText("Paid at once and picked the parcel up on time")
        review.findViewById<View>(R.id.saveButton).performClick()
        idleUntil { review.isFinishing }
        // single fails if the review was saved twice or not at all.
        val opinion = client(6002)["opinions"].asJsonArray.single().asJsonObject
        assertEquals(4, opinion["rating"].asInt)
        assertEquals("Paid at once and picked the parcel up on time", opinion["comment"].asString)
    }
}

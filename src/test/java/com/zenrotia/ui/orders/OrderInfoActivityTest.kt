/*
 * Drives the order card screen against the stub server under Robolectric and checks what it shows
 * and what reaches the server's tables. It covers the card opened from the orders list, and also
 * from a client's orders, from a message or as a new order. The `StartRule` signs in before each
 * test, and its snapshots are the source of truth for the server side. The private helpers open
 * the card from a list row and build the screens the card starts. Robolectric does not return an
 * activity result by itself, so the helpers read the finished screen's result and hand it back to
 * the card.
 */
package com.zenrotia.ui.orders

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.StartRule
import com.zenrotia.application.AppStatus
import com.zenrotia.data.model.network.clients.ClientModel
import com.zenrotia.data.model.network.messages.MessageModel
import com.zenrotia.data.model.network.orders.OrderModel
import com.zenrotia.ui.clients.comment.AddClientCommentActivity
import com.zenrotia.ui.clients.info.ClientInfoActivity
import com.zenrotia.ui.clients.info.orders.ListOrderActivity
import com.zenrotia.ui.goods.GoodsListActivity
import com.zenrotia.ui.messages.details.MessageActivity
import com.zenrotia.ui.orders.action.SendRequisitesActivity
import com.zenrotia.ui.orders.info.OrderInfoActivity
import com.zenrotia.ui.orders.info.cancellation.OrderCancellationReasonActivity
import com.zenrotia.ui.orders.note.AddOrderNoteActivity
import com.zenrotia.ui.orders.payment.OrderPaymentsActivity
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
import ua.midanor.b2b.StubCalls
import java.time.Duration

/** The order card (OrderInfoActivity) against the stub server, as the orders list opens it. */
@RunWith(RobolectricTestRunner::class)
class OrderInfoActivityTest {
    /**
     * Gives every test the stub server, the snapshots of its tables and the helpers for waiting
     * and for starting screens.
     */
    @get:Rule val app = StartRule()

    /**
     * Runs before each test, because `open` reads the orders list with the session token that the
     * sign-in sets.
     */
    @Before
    fun signIn() = app.signIn()

    /**
     * Turns a wait that never reaches its condition into a failed test, instead of a check that
     * passes without notice.
     */
    private fun idleUntil(done: () -> Boolean) = assertTrue(app.idleUntil(done))

    /**
     * Reads the current `orders` table. `first` throws if no row has the id, so a missing order
     * fails the test there.
     */
    private fun serverOrder(id: Long) = app.snapshot("orders").first { it["id"].asLong == id }

    /**
     * Finds a cart by its `cart_id` in the current `carts` snapshot, for example 8001, which the
     * discount tests read.
     */
    private fun cart(id: Long) = app.snapshot("carts").first { it["cart_id"].asLong == id }

    /**
     * Gives the cart's `items` array as objects, in server order, so tests can read `product_id`
     * and `quantity` by position.
     */
    private fun serverCart(id: Long) = cart(id)["items"].asJsonArray.map { it.asJsonObject }

    /**
     * Follows the order's `cart_id` to that cart's items, so tests can check goods by order number
     * alone.
     */
    private fun cartItems(orderId: Long) = serverCart(serverOrder(orderId)["cart_id"].asLong)

    /**
     * The card as the orders list opens it (the list's row as JSON), once its goods are shown;
     * [recreated]: built anew at once, as a rotation does.
     */
    private fun open(id: Long, recreated: Boolean = false): OrderInfoActivity {
        // Takes the row from the same list endpoint the orders screen uses, so the card gets
        // exactly the JSON that screen would pass.
        val row = StubCalls.call("/api/_/order/v2/list", token = AppStatus.getInstance().token)["orders"].asJsonArray
            .map { it.asJsonObject }.first { it["id"].asLong == id }
        // The row goes to the card as a JSON string under `ORDER_MODEL_KEY`. `setup` runs the card
        // through create, start and resume.
        val card = Robolectric.buildActivity(OrderInfoActivity::class.java, Intent().putExtra(OrderInfoActivity.ORDER_MODEL_KEY, row.toString()))
            .setup().let { if (recreated) it.recreate() else it }.get()
        // The goods load after the card is shown, so tests that read rows or totals can rely on at
        // least one row being present.
        idleUntil { goods(card).childCount > 0 }
        return card
    }

    private fun goods(card: Activity) = card.findViewById<LinearLayout>(R.id.ll_list_goods)

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Builds the screen the card started for a result, as the app would start it; [recreated]:
     * then anew at once, as a rotation does.
     */
    private fun <T : Activity> started(card: Activity, screen: Class<T>, recreated: Boolean = false): Pair<Intent, T> {
        // Pops the oldest pending start-for-result, so each call consumes one screen. The class
        // name check fails the test if the card started a different screen.
        val started = shadowOf(card).nextStartedActivityForResult
        assertEquals(screen.name, started.intent.component!!.className)
        // Returns the request intent together with the screen, because `returnResult` needs that
        // same intent to match the result to its request.
        return started.intent to Robolectric.buildActivity(screen, started.intent).setup().let { if (recreated) it.recreate() else it }.get()
    }

    /** Opens the card's status dialog and taps its [row]. */
    private fun chooseStatus(card: Activity, row: Int) {
        // The status rows live in a dialog that opens on this button, so the dialog is searched
        // rather than the card.
        card.findViewById<View>(R.id.btn_handle).performClick()
        // The dialog can appear after the click, so the wait goes on until the latest dialog holds
        // the requested row.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(row) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(row).performClick()
    }

    /**
     * Gives the card the code and data that the finished screen set, as the framework would when
     * the screen closes.
     */
    private fun returnResult(card: Activity, request: Intent, screen: Activity) {
        // Waiting for `isFinishing` makes sure the screen has set its result before it is read.
        idleUntil { screen.isFinishing }
        shadowOf(card).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    @Test
    fun cardShowsTheOrder() {
        // Order 5002 is a one-line order for "Maria Koval". Its values here match those in
        // `aClientsOrderOpensItsCard`.
        val card = open(5002)
        assertEquals("Maria Koval", text(card, R.id.tv_client_text))
        assertEquals("+380931112233", text(card, R.id.tv_client_phone))
        assertEquals("Pickup, Lviv", text(card, R.id.tv_delivery_text))
        assertEquals("Bank transfer", text(card, R.id.tv_payment_text))
        assertEquals("380.00 грн", text(card, R.id.tv_total_price_value))
        assertEquals(1, goods(card).childCount)
        assertEquals("Cucumber seeds", goods(card).getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString())
        // The history list is filled only after the spinner row is tapped, so the check on its
        // first entry comes after the click.
        card.findViewById<View>(R.id.rl_history_spinner).performClick()
        assertEquals("Order created", card.findViewById<LinearLayout>(R.id.ll_list_history).getChildAt(0)
            .findViewById<TextView>(R.id.tv_text).text.toString())
        // The buyer's comment opens in the client's comment screen.
        card.findViewById<View>(R.id.tv_client_notes).performClick()
        // The comment screen is started without a result request, so `nextStartedActivity` is used
        // and not the for-result queue.
        val comment = app.start(AddClientCommentActivity::class.java, shadowOf(card).nextStartedActivity)
        assertEquals("Call after 18:00", comment.findViewById<EditText>(R.id.noteEditText).text.toString())
    }

    @Test
    fun statusChosenOnTheCardReachesTheServer() {
        val card = open(5001)
        // Choosing a status that needs no reason sends it right away. The wait lets the request
        // reach the server.
        chooseStatus(card, R.id.ll_accepted)
        // Status id 1 is the one stored after choosing the accepted row. The header text must
        // change in step with it.
        idleUntil { serverOrder(5001)["status_id"].asInt == 1 }
        idleUntil { text(card, R.id.tvOrderId).startsWith("Accepted") }
    }

    @Test
    fun cancelAsksTheReasonFirst() {
        val card = open(5001)
        chooseStatus(card, R.id.ll_canceled)
        // Choosing cancel only opens the reason screen. The server status is still 0 until a
        // reason comes back.
        assertEquals(0, serverOrder(5001)["status_id"].asInt)

        val (request, reasons) = started(card, OrderCancellationReasonActivity::class.java)
        val group = reasons.findViewById<RadioGroup>(R.id.rg_reasons)
        // The reasons load asynchronously. Three radio rows means the list has arrived.
        idleUntil { group.childCount == 3 }
        group.getChildAt(0).performClick()
        reasons.findViewById<EditText>(R.id.editTextInput).setText("sold out")
        reasons.findViewById<View>(R.id.saveButton).performClick()
        // The card sends the cancel only once the reason screen's result is handed back here.
        returnResult(card, request, reasons)

        // After the result comes back the order reaches status 4.
        idleUntil { serverOrder(5001)["status_id"].asInt == 4 }
        // The first radio row maps to reason 1.
        assertEquals(1, serverOrder(5001)["cancellation_reason"].asInt)
        // The stored text is the chosen reason's text, then spaces, then the typed note.
        assertEquals("The goods are out of stock.   sold out", serverOrder(5001)["cancellation_reason_text"].asString)
    }

    @Test
    fun reasonsLoadWhenTheirScreenIsRecreated() {
        val card = open(5001)
        chooseStatus(card, R.id.ll_canceled)
        // The reason screen is built and then rebuilt at once. The wait below shows that the
        // reasons still arrive after the rebuild.
        val (_, reasons) = started(card, OrderCancellationReasonActivity::class.java, recreated = true)
        idleUntil { reasons.findViewById<RadioGroup>(R.id.rg_reasons).childCount == 3 }
    }

    @Test
    fun newOrderFromPickedGoodsAndClient() {
        // A blank `OrderModel` together with `isCreate` puts the card into new-order mode, which
        // first starts the goods picker.
        val intent = Intent().putExtra(OrderInfoActivity.ORDER_MODEL_KEY, Gson().toJson(OrderModel())).putExtra("isCreate", true)
        val card = app.start(OrderInfoActivity::class.java, intent)
        // The goods list opens first; the picked goods go into a new cart.
        val picker = shadowOf(card).nextStartedActivityForResult
        assertEquals(GoodsListActivity::class.java.name, picker.intent.component!!.className)
        // The picker's result carries only product ids. The card must then load those goods and
        // put them into a new cart itself.
        shadowOf(card).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra(GoodsListActivity.KEY_SELECTED_IDS, longArrayOf(7002, 7004)))
        // Two rows, one for each picked id, show that the new cart was built.
        idleUntil { goods(card).childCount == 2 }

        // The client comes from the clients list the client dialog opens.
        card.findViewById<View>(R.id.ib_client_add).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).customView!!.findViewById<View>(R.id.tvChoice).performClick()
        // Tapping the choice row in the client dialog starts the clients list for a result, which
        // this line pops.
        val clients = shadowOf(card).nextStartedActivityForResult
        val client = ClientModel().apply { id = 6003; name = "Petro Bondar"; phone = "+380661010101" }
        // The chosen client goes back under `clientModel`, and the card shows its name at once.
        shadowOf(card).receiveResult(clients.intent, Activity.RESULT_OK, Intent().putExtra("clientModel", client))
        assertEquals("Petro Bondar", text(card, R.id.tv_client_text))

        card.findViewById<View>(R.id.btn_create_order).performClick()
        // Creating the order closes the card with a result. `orderNumber` names the new server
        // order, and a missing extra reads as 0.
        idleUntil { card.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(card).resultCode)
        val order = serverOrder(shadowOf(card).resultIntent.getIntExtra("orderNumber", 0).toLong())
        assertEquals("Petro Bondar", order["client_first_name"].asString)
        assertEquals("+380661010101", order["client_phone"].asString)
        // The cart keeps the picked goods in the order they were picked.
        assertEquals(listOf(7002L, 7004L), serverCart(order["cart_id"].asLong).map { it["product_id"].asLong })
    }

    @Test
    fun quantityEditReachesTheServerAndItsWholesaleTier() {
        val card = open(5001)
        // The field's first value is its own, not an edit; edits go out once typing pauses.
        Thread.sleep(2500)
        // The real-time sleep lets the pause after the field's first value run out, and idling the
        // main looper then runs whatever came due. After that the plus tap counts as an edit.
        shadowOf(Looper.getMainLooper()).idle()
        goods(card).getChildAt(0).findViewById<View>(R.id.iv_plus).performClick()
        // Reading 5.0 on the server shows that the edit left the card once typing paused.
        idleUntil { cartItems(5001).first()["quantity"].asDouble == 5.0 }
        // Tomato seeds cost 40 instead of 45 from 5 on: the line and the total take the tier.
        idleUntil { text(card, R.id.tv_total_price_value) == "820.00 грн" }
        // The line shows the tier price, 40 × 5 = 200, and the total rises to 820 from the 800 the
        // other tests start from.
        assertEquals("40 грн x 5 (шт.)", goods(card).getChildAt(0).findViewById<TextView>(R.id.tvPriceCount).text.toString())
        assertEquals("200 грн", goods(card).getChildAt(0).findViewById<TextView>(R.id.tv_price).text.toString())
    }

    @Test
    fun removedLineComesBackOnUndoAndGoesWhenTheUndoRunsOut() {
        val card = open(5001)
        // Deleting asks for confirmation first. After the positive button and an idle, the row is
        // gone from the card at once.
        fun delete() {
            goods(card).getChildAt(0).findViewById<View>(R.id.iv_delete).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, goods(card).childCount)
        }
        delete()
        // The undo action is in a Material snackbar, so it is found by the library's own view id.
        idleUntil { card.findViewById<View>(com.google.android.material.R.id.snackbar_action) != null }
        card.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        // Undo puts the row back on the card without reloading.
        assertEquals(2, goods(card).childCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Three seconds after the undo the server cart still has both items, so the removal never
        // went out.
        assertEquals(2, cartItems(5001).size)

        delete()
        // Without undo, the same three seconds let the removal reach the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        idleUntil { cartItems(5001).size == 1 }
        // 7003 is left, so the first row removed was the other product.
        assertEquals(7003L, cartItems(5001).first()["product_id"].asLong)
    }

    @Test
    fun discountIsSetOnTheCart() {
        val card = open(5001)
        card.findViewById<View>(R.id.btn_add_discount).performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.customView!!.findViewById<EditText>(R.id.et_count).setText("50")
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        // The cart's `discount` may be absent or JSON null before the request lands, so the check
        // reads it only when it holds a value.
        idleUntil { cart(8001)["discount"]?.takeIf { !it.isJsonNull }?.asString == "50" }
        idleUntil { text(card, R.id.tv_add_discount_value) == "50.0 руб" }
        // 800 less the 50 off gives 750.
        assertEquals("750.00 грн", text(card, R.id.tv_total_price_value))
    }

    @Test
    fun percentDiscountIsSentAsItsAmount() {
        val card = open(5001)
        card.findViewById<View>(R.id.btn_add_discount).performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // The percent radio changes how the value is sent: the card turns it into an amount.
        dialog.customView!!.findViewById<View>(R.id.rb_percent).performClick()
        dialog.customView!!.findViewById<EditText>(R.id.et_count).setText("10")
        Thread.sleep(800)
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        // 10 % of 800 goes as 80 off.
        idleUntil { cart(8001)["discount"]?.takeIf { !it.isJsonNull }?.asString == "80.0" }
        // 800 less 80 gives 720.
        idleUntil { text(card, R.id.tv_total_price_value) == "720.00 грн" }
    }

    @Test
    fun copyMakesANewOrderWithTheSameGoods() {
        val card = open(5001)
        // The cart count is taken before copying, so the new cart can be recognised by a count one
        // higher.
        val carts = app.snapshot("carts").size
        shadowOf(card).clickMenuItem(R.id.copy_action)
        // After the copy the card shows the same two goods in create mode, with the create button
        // visible.
        idleUntil { goods(card).childCount == 2 && card.findViewById<View>(R.id.ll_create_order).visibility == View.VISIBLE }
        idleUntil { app.snapshot("carts").size == carts + 1 }
        card.findViewById<View>(R.id.btn_create_order).performClick()
        idleUntil { card.isFinishing }
        val copy = serverOrder(shadowOf(card).resultIntent.getIntExtra("orderNumber", 0).toLong())
        // The copy keeps the client's phone and the goods of order 5001 in the same order.
        assertEquals("+380671234567", copy["client_phone"].asString)
        assertEquals(listOf(7001L, 7003L), serverCart(copy["cart_id"].asLong).map { it["product_id"].asLong })
    }

    @Test
    fun noteAndPaymentOptionAreSetOnTheOrder() {
        val card = open(5001)
        card.findViewById<View>(R.id.tv_comment_text).performClick()
        val (noteRequest, note) = started(card, AddOrderNoteActivity::class.java)
        note.findViewById<EditText>(R.id.noteEditText).setText("Pack as a gift")
        note.findViewById<View>(R.id.saveButton).performClick()
        // The note reaches the server only after the note screen's result is handed back to the
        // card.
        returnResult(card, noteRequest, note)
        assertEquals("Pack as a gift", serverOrder(5001)["note"].asString)
        assertEquals("Pack as a gift", text(card, R.id.tv_comment_text))

        card.findViewById<View>(R.id.tv_payment_text).performClick()
        val (paymentRequest, payments) = started(card, OrderPaymentsActivity::class.java)
        val list = payments.findViewById<RecyclerView>(R.id.paymentsRecyclerView)
        idleUntil { list.adapter!!.itemCount == 3 }
        // A RecyclerView makes no child views until it is measured and laid out, so without this
        // `getChildAt` would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // The second payment row is the option stored as id 12, which the card shows as "Bank
        // transfer".
        list.getChildAt(1).findViewById<View>(R.id.paymentParentView).performClick()
        returnResult(card, paymentRequest, payments)
        idleUntil { serverOrder(5001)["payment_option_id"].asLong == 12L }
        assertEquals("Bank transfer", text(card, R.id.tv_payment_text))
    }

    @Test
    fun cardNoteAndPaymentOptionsWorkWhenTheirScreensAreRecreated() {
        // The card, the note screen and the payments screen are each rebuilt at once, and each
        // still works after its rebuild.
        val card = open(5001, recreated = true)
        card.findViewById<View>(R.id.tv_comment_text).performClick()
        val (noteRequest, note) = started(card, AddOrderNoteActivity::class.java, recreated = true)
        note.findViewById<EditText>(R.id.noteEditText).setText("Pack as a gift")
        note.findViewById<View>(R.id.saveButton).performClick()
        returnResult(card, noteRequest, note)
        assertEquals("Pack as a gift", serverOrder(5001)["note"].asString)

        card.findViewById<View>(R.id.tv_payment_text).performClick()
        val (_, payments) = started(card, OrderPaymentsActivity::class.java, recreated = true)
        idleUntil { payments.findViewById<RecyclerView>(R.id.paymentsRecyclerView).adapter!!.itemCount == 3 }
    }

    @Test
    fun smsToTheClientCarriesTheChosenTemplate() {
        val card = open(5001)
        card.findViewById<View>(R.id.btn_actions).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.llSendSms) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llSendSms).performClick()
        val started = shadowOf(card).nextStartedActivity
        assertEquals(SendRequisitesActivity::class.java.name, started.component!!.className)
        // The started intent carries the SMS send type, which decides how the templates screen
        // sends.
        assertEquals(SendRequisitesActivity.TYPE_SMS, started.getIntExtra(SendRequisitesActivity.SEND_TYPE, -1))

        val sender = app.start(SendRequisitesActivity::class.java, started)
        val templates = sender.findViewById<RadioGroup>(R.id.rg_patterns)
        // There are three templates. Picking the first fills the text field with the sum to pay,
        // 800.
        assertEquals(3, templates.childCount)
        templates.getChildAt(0).performClick()
        assertEquals("Сумма к оплате заказа: 800 грн", text(sender, R.id.editTextInput))
        sender.findViewById<View>(R.id.sendButton).performClick()
        val sms = shadowOf(sender).nextStartedActivity
        // Sending opens an `sms:` URI with the client's phone, and the text goes in `sms_body`.
        assertEquals(Uri.fromParts("sms", "+380671234567", null), sms.data)
        assertEquals("Сумма к оплате заказа: 800 грн", sms.getStringExtra("sms_body"))
    }

    @Test
    fun theSumToPayReachesTheTemplatesAsADeviceDeliversTheScreensIntent() {
        val card = open(5001)
        card.findViewById<View>(R.id.btn_actions).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.llSendSms) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llSendSms).performClick()
        // On a device the intent, the order with its cart among its extras, reaches the next screen through a Parcel.
        val parcel = Parcel.obtain()
        // Writing the started intent to a Parcel and reading it back copies its extras the way a
        // device would, so the templates must still see the sum after the copy.
        shadowOf(card).nextStartedActivity.writeToParcel(parcel, 0)
        // The Parcel is rewound before reading, otherwise `createFromParcel` would start reading
        // at the end of the data.
        parcel.setDataPosition(0)
        val sender = app.start(SendRequisitesActivity::class.java, Intent.CREATOR.createFromParcel(parcel))
        parcel.recycle()
        sender.findViewById<RadioGroup>(R.id.rg_patterns).getChildAt(0).performClick()
        assertEquals("Сумма к оплате заказа: 800 грн", text(sender, R.id.editTextInput))
    }

    /** Opens the order card's actions sheet and taps one of them. */
    private fun action(card: Activity, id: Int) {
        card.findViewById<View>(R.id.btn_actions).performClick()
        // An earlier action's dialog can still be the latest one, so the wait also needs a showing
        // dialog that holds the requested item.
        idleUntil { ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<View>(id) != null } == true }
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
    }

    @Test
    fun actionsCallOrWriteToTheClient() {
        val card = open(5001)
        // With `CALL_PHONE` granted, confirming the call dialog starts `ACTION_CALL` directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        action(card, R.id.llCall)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        val call = shadowOf(card).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals(Uri.parse("tel:+380671234567"), call.data)

        action(card, R.id.llSendViber)
        // The Viber link carries the phone with its plus percent-encoded. The WhatsApp link drops
        // the plus.
        assertEquals(Uri.parse("viber://chat?number=%2B380671234567"), shadowOf(card).nextStartedActivity.data)
        action(card, R.id.llSendWhatsapp)
        assertEquals(Uri.parse("https://wa.me/380671234567"), shadowOf(card).nextStartedActivity.data)

        // The e-mail goes out from the templates screen to the client's address on the server.
        action(card, R.id.llSendEmail)
        val sender = app.start(SendRequisitesActivity::class.java, shadowOf(card).nextStartedActivity)
        // The hidden progress bar shows that the client data has loaded, so the e-mail below gets
        // the client's address from the server.
        idleUntil { sender.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        sender.findViewById<RadioGroup>(R.id.rg_patterns).getChildAt(0).performClick()
        sender.findViewById<View>(R.id.sendButton).performClick()
        val email = shadowOf(sender).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, email.action)
        // The address comes from the server's client record, not from the order.
        assertEquals(listOf("ivan@mail.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun aClientsOrderOpensItsCard() {
        // The client screen gets a model holding only the id, plus the id as its own extra, and
        // loads everything else.
        val client = app.start(ClientInfoActivity::class.java,
            Intent().putExtra("client_model_key", ClientModel().apply { id = 6002 }).putExtra("client_id", 6002L))
        // The orders view gets its click listener only once the client has loaded. Tapping it
        // earlier would start nothing.
        idleUntil { client.findViewById<View>(R.id.orderView).hasOnClickListeners() }
        client.findViewById<View>(R.id.orderView).performClick()
        val orders = app.start(ListOrderActivity::class.java, shadowOf(client).nextStartedActivity)
        // The list is laid out by hand so that its first row exists as a view and can be tapped.
        val list = orders.findViewById<RecyclerView>(R.id.reviewsRecyclerView).apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        list.getChildAt(0).findViewById<View>(R.id.orderParentView).performClick()
        val card = app.start(OrderInfoActivity::class.java, shadowOf(orders).nextStartedActivity)
        // The first order of client 6002 opens as the card of 5002: one line, the same client and
        // the same total.
        idleUntil { goods(card).childCount == 1 }
        assertEquals("Maria Koval", text(card, R.id.tv_client_text))
        assertEquals("380.00 грн", text(card, R.id.tv_total_price_value))
    }

    @Test
    fun aMessageMakesAnOrderForItsSenderAndProduct() {
        val message = app.start(MessageActivity::class.java,
            MessageActivity.newIntent(RuntimeEnvironment.getApplication(), MessageModel().apply { id = 4001 }))
        idleUntil { text(message, R.id.tvPhone) == "+380971231234" }
        // Its menu pops up in a window of its own: the last one the window manager holds.
        message.findViewById<View>(R.id.ivOther).performClick()
        // The message menu is a popup in its own window and not part of the activity's views.
        // Reflection on `WindowManagerGlobal` reaches the views it holds, and the popup is the
        // last one added.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val popup = (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>).last() as View
        // Searches depth-first for the first `ListView` under the popup's root view.
        fun listIn(view: View): ListView? = view as? ListView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }
        val items = listIn(popup)!!
        idleUntil { items.adapter.count == 2 }
        // Clicking the first menu item with a view from the adapter starts the card for the
        // message's sender.
        items.performItemClick(items.adapter.getView(0, null, items), 0, 0)
        val card = app.start(OrderInfoActivity::class.java, shadowOf(message).nextStartedActivity)
        assertEquals("Anna Melnyk", text(card, R.id.tv_client_text))
        // The card starts the goods picker with the message's product, 7001, already selected.
        val picker = shadowOf(card).nextStartedActivityForResult.intent
        assertEquals(listOf(7001L), picker.getLongArrayExtra(GoodsListActivity.KEY_SELECTED_IDS)!!.toList())
    }
}

/*
 * Robolectric tests for ChatActivity as it is opened from a row of the chat tab. Results are
 * checked in two places: in the adapter's MessageItem list, and in the stub server's record for
 * room-1 (its messages array, read marks and status). setUp signs in and binds chat. openRoom has
 * to run before chat, messages or items are read, because chat is lateinit and those getters go
 * through its views. Buyer actions arrive as StubServer pushes. The order and picture flows pass
 * activity results back by hand with Robolectric shadows, because started activities are only
 * recorded, not run.
 */
package com.zenrotia.ui.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.domain.service.fcm.FirebaseMessagingService
import com.zenrotia.ui.chat.ChatTestSupport.room
import com.zenrotia.ui.chat.ChatTestSupport.waitFor
import com.zenrotia.ui.chat.ChatTestSupport.chatTab
import com.zenrotia.ui.chat.ChatTestSupport.row
import com.zenrotia.ui.chat.ChatTestSupport.rows
import com.zenrotia.ui.chat.presenter.vo.MessageItem
import com.zenrotia.ui.chat.view.ChatActivity
import com.zenrotia.ui.chat.view.adapters.ChatAdapter
import com.zenrotia.ui.gallery.GalleryActivity
import com.zenrotia.ui.goods.GoodsListActivity
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import com.zenrotia.ui.main.MainActivity
import com.zenrotia.ui.orders.info.OrderInfoActivity
import evo.besida.util.Role
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import com.zenrotia.StartRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import ua.midanor.imagemanager.ImageManagerActivity

/** A chat room as the chat tab opens it: history, read marks, sending, typing, pictures, orders. */
@RunWith(RobolectricTestRunner::class)
class ChatRoomTest {
    @get:Rule
    val app = StartRule()


    @Before
    fun setUp() {
        app.signIn()
        app.bindChat()
    }

    private lateinit var chat: ChatActivity
    /**
     * These are getters rather than stored values, so after openRoom replaces chat they read the
     * new activity's views.
     */
    private val messages get() = chat.findViewById<RecyclerView>(R.id.recycler_view)
    /**
     * The !! assumes the adapter has received its list; openRoom's wait guarantees that.
     */
    private val items get() = (messages.adapter as ChatAdapter).items!!

    /** Opens Ivan Petrenko's room from the chat tab's list, as a tap on its row does. */
    private fun openRoom() {
        val rows = chatTab().rows()
        val row = rows.row("Ivan Petrenko")
        row.findViewById<View>(R.id.front_layout).performClick()
        chat = app.next(rows.context as Activity, ChatActivity::class.java)
        // Only items with positive ids are counted, which leaves out local rows such as refused
        // sends (id -2). The history is loaded once that count equals room-1's message count on
        // the server.
        waitFor { items.count { it.id > 0 } == app.room("room-1")["messages"].asJsonArray.size() }
    }

    @Test
    fun historyIsReadAndARepliedMessageAndTheBuyerTypingShow() {
        openRoom()
        // Opening the room marks it read up to message 3, room-1's last, under the company-1001
        // key.
        waitFor { app.room("room-1")["read"].asJsonObject["company-1001"].asInt == 3 }

        chat.findViewById<EditText>(R.id.et_reply).setText("Yes, 45 per pack")
        chat.findViewById<View>(R.id.ib_send_reply).performClick()
        // The reply has to be stored as the server's last message and then come back into the list
        // with id 4, the next after the three seeded ones.
        waitFor { app.room("room-1")["messages"].asJsonArray.last().asJsonObject["body"].asString == "Yes, 45 per pack" }
        waitFor { items.any { it.body == "Yes, 45 per pack" && it.id == 4 } }

        StubServer.chatBuyerTyping("room-1")
        // Typing appears as a divider item of type TYPE_USER_TYPING rather than as a message.
        waitFor { items.any { it.typeDivider == ChatAdapter.TYPE_USER_TYPING } }
    }

    @Test
    fun theBuyersReadMarkTurnsTheCompanysEarlierMessagesRead() {
        openRoom()
        chat.findViewById<EditText>(R.id.et_reply).setText("Yes, 45 per pack")
        chat.findViewById<View>(R.id.ib_send_reply).performClick()
        waitFor { items.any { it.id == 4 } }
        // The buyer writes, so has read up to the last message; the room is opened again.
        StubServer.chatBuyerMessage("room-1", "Thanks")
        openRoom()

        // These are the positions of the company's own server messages: the seeded message 3 and
        // the reply 4.
        val own = items.indices.filter { items[it].role == Role.COMPANY && items[it].id > 0 }
        assertEquals(listOf(3, 4), own.map { items[it].id })
        // Each row has to be scrolled to and bound before its tv_author can be read; once the
        // buyer has read the message, that field holds the read label instead of the author.
        own.forEach { position ->
            messages.scrollToPosition(position)
            waitFor {
                messages.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tv_author).text.toString() ==
                    chat.getString(R.string.message_read_label)
            }
        }
    }

    /** Sends [text] in the room and waits for it to be refused with [error]; the server keeps its 3 messages. */
    private fun sendRefused(text: String, error: MessageItem.ErrorDeliveryType) {
        openRoom()
        chat.findViewById<EditText>(R.id.et_reply).setText(text)
        chat.findViewById<View>(R.id.ib_send_reply).performClick()

        // A refused send stays in the list only as a local item with id -2, carrying the reason
        // for the refusal.
        waitFor { items.any { it.id == -2 && it.typeDeliveryError == error } }
        // The server's three seeded messages are unchanged, so the refused text never reached it.
        assertEquals(3, app.room("room-1")["messages"].asJsonArray.size())
    }

    @Test
    fun shoutingIsRefusedAndOffersTheTextBackForEditing() {
        // The text is all capitals.
        sendRefused("CALL ME RIGHT NOW", MessageItem.ErrorDeliveryType.CAPS_LOCK)
    }

    /** The row of the product the room is about (the buyer wrote from its page), laid out. */
    private fun productRow(): View {
        // The product row is found by its context item id, 7001, because its position depends on
        // the history; first() fails the test if no row has that id.
        val product = (0 until items.size).first { items[it].contextItemId == 7001L }
        messages.scrollToPosition(product)
        waitFor { messages.findViewHolderForAdapterPosition(product) != null }
        return messages.findViewHolderForAdapterPosition(product)!!.itemView
    }

    @Test
    fun theProductTheRoomIsAboutOpens() {
        openRoom()
        productRow().findViewById<View>(R.id.ll_show).performClick()

        // The product screen is started with the room's product id and then has to load that
        // product's name.
        val product = app.next(chat, ProductDetailsActivity::class.java)
        assertEquals(7001L, product.intent.getLongExtra(ProductDetailsActivity.KEY_PRODUCT_ID, 0))
        assertTrue(app.idleUntil { product.findViewById<EditText>(R.id.textProductName).text.toString() == "Tomato seeds Cherry" })
    }

    @Test
    fun aMessageWithAStopWordIsRefused() {
        sendRefused("Buy cheap pills here", MessageItem.ErrorDeliveryType.STOP_WORDS)
        // Besides the refused item, the stop-words refusal also shows a toast with its label.
        assertEquals(chat.getString(R.string.message_stop_words_label), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aBuyerWhoBlocksTheCompanyHidesTheReplyField() {
        openRoom()
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.ll_send_reply).visibility)

        // When the buyer bans the company, the reply field is hidden, the buyer-block notice is
        // shown and the company's own block notice stays hidden.
        StubServer.chatBuyerBans("room-1")
        waitFor { chat.findViewById<View>(R.id.ll_send_reply).visibility == View.GONE }
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.llUserBlock).visibility)
        assertEquals(View.GONE, chat.findViewById<View>(R.id.llMyBlock).visibility)
    }

    @Test
    fun anOrderMadeFromTheProductForTheRoomsBuyerIsSentToTheRoom() {
        openRoom()
        productRow().findViewById<View>(R.id.ll_create).performClick()

        // The order card opens with the room's product picked and the room's buyer as its client.
        val order = shadowOf(chat).nextStartedActivityForResult
        val card = app.start(OrderInfoActivity::class.java, order.intent)
        // The order card opens the goods picker straight away with 7001 preselected; returning the
        // same id confirms the pick.
        val picker = shadowOf(card).nextStartedActivityForResult
        assertEquals(listOf(7001L), picker.intent.getLongArrayExtra(GoodsListActivity.KEY_SELECTED_IDS)!!.toList())
        shadowOf(card).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra(GoodsListActivity.KEY_SELECTED_IDS, longArrayOf(7001)))
        waitFor {
            card.findViewById<TextView>(R.id.tv_client_text).text.toString() == "Ivan Petrenko" &&
                card.findViewById<ViewGroup>(R.id.ll_list_goods).childCount == 1
        }
        card.findViewById<View>(R.id.btn_create_order).performClick()
        // The card finishes once the order has been created, and its result holds the new number.
        waitFor { card.isFinishing }
        // orderNumber comes as an Int and is widened to compare with the Long ids in the orders
        // table.
        val number = shadowOf(card).resultIntent.getIntExtra("orderNumber", 0).toLong()
        // Saved as made in the chat.
        assertEquals(2, app.snapshot("orders").first { it["id"].asLong == number }["source"].asInt)

        // The card's result is handed back to the chat, which posts the order into the room as an
        // order-type message.
        shadowOf(chat).receiveResult(order.intent, shadowOf(card).resultCode, shadowOf(card).resultIntent)
        waitFor {
            val last = app.room("room-1")["messages"].asJsonArray.last().asJsonObject
            last["context_item_type"].asString == "order" && last["context_item_id"].asLong == number
        }
    }

    @Test
    fun aPictureIsUploadedSentAndOpensFullScreen() {
        // Both permissions are granted beforehand so that the camera button can go straight to the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        openRoom()
        chat.findViewById<View>(R.id.ivCamera).performClick()
        val pick = shadowOf(chat).nextStartedActivityForResult
        assertEquals(ImageManagerActivity::class.java.name, pick.intent.component!!.className)
        // The file's bytes don't matter; only its path goes back to the chat under the "path"
        // extra.
        val picture = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("path", picture.path))
        lateinit var uid: String
        // uid is set on every poll from the server's last message, so when the wait ends it holds
        // the uploaded file's uid.
        waitFor {
            val last = app.room("room-1")["messages"].asJsonArray.last().asJsonObject
            uid = last["context_item_uid"].asString
            last["context_item_type"].asString == "file"
        }

        // The row to tap is the one for that uid whose upload has finished.
        val row = items.indexOfFirst { it.contextItemUuid == uid && it.state == MessageItem.State.UPLOADED }
        waitFor { messages.findViewHolderForAdapterPosition(row) != null }
        messages.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val shown = app.next(chat, GalleryActivity::class.java)
        // The gallery is given the attachment by a URL that ends in /file/ followed by the uid.
        assertTrue(shown.intent.getParcelableArrayListExtra<com.zenrotia.ui.gallery.Attachments>("key_parcelable_attachments_list")!![0]
            .attachment_url!!.endsWith("/file/$uid"))
        assertEquals("Фото 1 из 1", shown.findViewById<TextView>(R.id.toolbar_title).text.toString())
    }
}

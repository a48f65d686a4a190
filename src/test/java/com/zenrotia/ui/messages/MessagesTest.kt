/*
 * Robolectric tests for the screen that shows one order message: opened from a push intent through
 * MainActivity, reloaded after the activity is recreated, and used to start an order from its
 * popup menu. Before each test the rule signs in and then binds the chat. Waits go through
 * ChatTestSupport.waitFor, and server-side results are read from app.snapshot("messages").
 */
package com.zenrotia.ui.messages

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.zenrotia.data.model.network.clients.ClientModel
import com.zenrotia.data.model.network.messages.MessageModel
import com.zenrotia.ui.orders.info.OrderInfoActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.domain.service.fcm.FirebaseMessagingService
import com.zenrotia.ui.main.MainActivity
import com.zenrotia.ui.messages.details.MessageActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import com.zenrotia.StartRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import com.zenrotia.ui.chat.ChatTestSupport.waitFor

/** Order messages: the messages tab, a message's details, marking it read and replying. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    @get:Rule
    val app = StartRule()


    @Before
    fun setUp() {
        // The sign-in comes first, then the chat is bound.
        app.signIn()
        app.bindChat()
    }

    /**
     * first throws if no message has this id, so a wrong id fails at the lookup.
     */
    private fun message(id: Long) = app.snapshot("messages").first { it["id"].asLong == id }

    @Test
    fun pushedMessageOpensIsMarkedReadAndTakesAReply() {
        // The intent is built as a push of MESSAGES_TYPE for message 4001, the same way a
        // notification would open it.
        val push = MainActivity.openPushOrderOrMessageDetailsIntent(
            RuntimeEnvironment.getApplication(), "-1", 4001, "1001", null, FirebaseMessagingService.MESSAGES_TYPE)
        // setup() takes MainActivity through create, start and resume, so it handles the push
        // intent as if launched for real.
        val main = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        // MainActivity first fills its list; the details screen only comes after that.
        waitFor { main.findViewById<RecyclerView>(R.id.ordersRecyclerView)?.adapter?.itemCount == 2 }

        val screen = app.next(main, MessageActivity::class.java)
        // Opening the screen has to change the server's status for the message to 1.
        waitFor { message(4001)["status"].asInt == 1 }
        assertEquals("Do you deliver to Dnipro?", screen.findViewById<TextView>(R.id.tvSubject).text.toString())

        screen.findViewById<TextView>(R.id.etMessage).text = "Yes, by Nova Poshta."
        screen.findViewById<View>(R.id.sendButton).performClick()
        // The reply has to appear in the message's history on the server.
        waitFor { message(4001)["history"].asJsonArray.any { it.asJsonObject["message"].asString == "Yes, by Nova Poshta." } }
    }

    @Test
    fun theMessageLoadsAgainWhenItsScreenIsRecreated() {
        // Only the id is set, so everything the screen shows has to come from its own load.
        val message = MessageModel().apply { id = 4001 }
        val screen = Robolectric.buildActivity(MessageActivity::class.java,
            MessageActivity.newIntent(RuntimeEnvironment.getApplication(), message)).setup()
        waitFor { screen.get().findViewById<TextView>(R.id.tvPhone).text.toString() == "+380971231234" }

        // recreate() destroys the activity and builds a new instance, and screen.get() then
        // returns the new one.
        screen.recreate()
        // The new instance has to load the message again and show the phone.
        waitFor { screen.get().findViewById<TextView>(R.id.tvPhone).text.toString() == "+380971231234" }
    }

    /**
     * Depth-first search of a view tree for its first ListView; it returns null if there is none.
     */
    private fun View.findListView(): ListView? = this as? ListView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findListView() } }

    @Test
    fun anOrderIsMadeForTheMessagesBuyerAndProduct() {
        val message = MessageModel().apply { id = 4001 }
        val screen = Robolectric.buildActivity(MessageActivity::class.java,
            MessageActivity.newIntent(RuntimeEnvironment.getApplication(), message)).setup().get()
        waitFor { screen.findViewById<TextView>(R.id.tvPhone).text.toString() == "+380971231234" }

        // The other-actions button opens a popup menu.
        screen.findViewById<View>(R.id.ivOther).performClick()
        // the popup menu shows in a window of its own: its first item creates an order
        val popup = (Shadow.extract<ShadowWindowManagerImpl>(screen.windowManager)).views.last()
        // The popup list is not part of the activity's own views, so it is found inside the last
        // window added through the window manager.
        val items = popup.findListView()!!
        // Exactly two items, in this order.
        assertEquals(listOf("Создать новый заказ", "Показать товар"), (0 until items.count).map { (items.getItemAtPosition(it) as MenuItem).title.toString() })
        // performItemClick needs a view for the position, so one is made from the adapter.
        items.performItemClick(items.adapter.getView(0, null, items), 0, 0)

        val order = app.nextScreen(screen)!!
        // The first item starts the order screen with the message's product id and buyer.
        assertEquals(OrderInfoActivity::class.java.name, order.component!!.className)
        assertEquals(7001, order.getIntExtra("productToAdd", 0))
        assertEquals("anna@mail.example", order.getParcelableExtra<ClientModel>("clientModel")!!.email)
    }
}

/*
 * Robolectric tests that drive the chat tab of the main screen against the stub server and check
 * each result both in the list's rows and in the server's tables read through StartRule snapshots.
 * Each test calls signIn, then bindChat, then chatTab, and only then finds rows by room name
 * through ChatTestSupport.row. Buyer activity is simulated with StubServer pushes. settle() runs
 * before a push or a click so that the list's scheduled reload has already run and been taken in
 * before the change under test arrives.
 */
package com.zenrotia.ui.chat

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.application.AppStatus
import com.zenrotia.domain.service.fcm.FirebaseMessagingService
import com.zenrotia.ui.chat.ChatTestSupport.room
import com.zenrotia.ui.chat.ChatTestSupport.settings
import com.zenrotia.ui.chat.ChatTestSupport.waitFor
import com.zenrotia.ui.chat.ChatTestSupport.chatTab
import com.zenrotia.ui.chat.ChatTestSupport.row
import com.zenrotia.ui.chat.ChatTestSupport.rows
import com.zenrotia.ui.chat.ChatTestSupport.settle
import com.zenrotia.ui.chat.view.ChatActivity
import com.zenrotia.ui.chat.view.adapters.ChatListAdapterKt
import com.zenrotia.ui.chat.view.ChatListBlockActivity
import com.zenrotia.ui.chat.view.fragments.ChatListFragment
import com.zenrotia.ui.main.MainActivity
import com.zenrotia.ui.messages.ChatSectionFragment
import evo.besida.BesidaClient
import evo.besida.util.ProjectType
import evo.besida.util.Role
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import com.zenrotia.StartRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The chat tab of the main screen: rooms, blocking a buyer, the blocked rooms, turning chat on. */
@RunWith(RobolectricTestRunner::class)
class ChatListTest {
    @get:Rule
    val app = StartRule()


    @Test
    fun roomsShowTheirLastMessageAndABuyerWhoWritesComesOnline() {
        app.signIn()
        app.bindChat()
        val rows = chatTab().rows()
        // Two rooms are expected after the first load; reading a row before both are bound would
        // look up a list that is still filling.
        waitFor { rows.adapter!!.itemCount == 2 }
        val maria = rows.row("Maria Koval")
        assertEquals("Is anyone there?", maria.findViewById<TextView>(R.id.tv_last_message).text.toString())
        // Before the buyer writes again, the new-message badge is shown and the online dot is
        // built from circle_grey.
        assertEquals(View.VISIBLE, maria.findViewById<View>(R.id.ivNewMessageBadge).visibility)
        assertEquals(R.drawable.circle_grey, shadowOf(maria.findViewById<View>(R.id.ivOnline).background).createdFromResId)

        settle()
        // room-2 is Maria Koval's room, the same pairing the push test below relies on to title
        // the chat.
        StubServer.chatBuyerMessage("room-2", "I will come at five")

        // Both the text and the dot have to change. The row is found again on every poll, because
        // row() rescrolls and rebinds instead of reusing a view the adapter may have recycled.
        waitFor {
            val row = rows.row("Maria Koval")
            row.findViewById<TextView>(R.id.tv_last_message).text.toString() == "I will come at five" &&
                shadowOf(row.findViewById<View>(R.id.ivOnline).background).createdFromResId == R.drawable.circle_green
        }
    }

    @Test
    fun aRoomWithNoMessageYetIsListedBelowTheOthers() {
        app.signIn()
        // A chat with the marketplace's managers opens with no message in it.
        val client = BesidaClient(OkHttpClient(), RuntimeEnvironment.getApplication().getString(R.string.chat_url), Role.COMPANY, ProjectType.PROM)
        client.setCredentials("Bearer " + AppStatus.getInstance().token)
        client.connect()
        waitFor { client.isConnected }
        client.knockKnock("support")
        // The connection is only dropped once the server's chat_rooms table holds four rooms, so
        // the new room exists before the app first loads its list.
        waitFor { app.snapshot("chat_rooms").size == 4 }
        client.disconnect()

        app.bindChat()
        val rows = chatTab().rows()
        // The tab now lists three rooms, one more than the other tests see.
        waitFor { rows.adapter!!.itemCount == 3 }
        // The list is read straight from the adapter, so the check is on sort order and not on
        // what happens to be laid out.
        assertEquals("Support", (rows.adapter as ChatListAdapterKt).list.last().name)
    }

    @Test
    fun aPushForTheSecondRoomOpensItWithItsName() {
        app.signIn()
        app.bindChat()
        // The room id is passed as the push's room_ident, so the main screen goes on to start
        // ChatActivity for it, and app.next collects that activity.
        val rows = chatTab(room = "room-2").rows()
        waitFor { rows.adapter!!.itemCount == 2 }

        val chat = app.next(rows.context as Activity, ChatActivity::class.java)
        assertEquals("Maria Koval", chat.supportActionBar!!.title)
    }

    @Test
    fun aBlockedBuyerMovesToTheBlockedRoomsAndBack() {
        app.signIn()
        app.bindChat()
        val tab = chatTab()
        val rows = tab.rows()
        waitFor { rows.adapter!!.itemCount == 2 }
        settle()

        // room-1 is Ivan Petrenko's room; the click has to reach the server as a ban before the
        // row leaves the active list.
        rows.row("Ivan Petrenko").findViewById<View>(R.id.llBlock).performClick()
        waitFor { app.room("room-1")["status"].asString == "banned" && rows.adapter!!.itemCount == 1 }
        settle()

        tab.rootView.findViewById<View>(R.id.ivBlockedUsers).performClick()
        val blocked = app.next(tab.context as Activity, ChatListBlockActivity::class.java)
        val blockedRows = blocked.findViewById<RecyclerView>(R.id.recycler_view)
        // The blocked-rooms screen shows two rows, and Ivan's room must be one of them so it can
        // be unblocked below.
        waitFor { blockedRows.adapter!!.itemCount == 2 }

        blockedRows.row("Ivan Petrenko").findViewById<View>(R.id.llUnBlock).performClick()
        // Only the server state is checked for the unblock, not the lists.
        waitFor { app.room("room-1")["status"].asString == "active" }
    }

    @Test
    fun chatIsTurnedOnWithTheMessagesItNeeds() {
        // With this sign-in the tab starts with chat off, and the settings checked below belong to
        // company 1002.
        app.signIn(company = 1)
        app.bindChat()
        val tab = chatTab()
        waitFor { tab.findViewById<View>(R.id.ll_chat_disable).visibility == View.VISIBLE }

        tab.findViewById<View>(R.id.tv_chat_enable).performClick()

        // Enabling must both store is_portal_chat_visible and hide the disabled banner;
        // messages_enabled is checked after that, since the same click turns it on.
        waitFor { app.settings(1002)["is_portal_chat_visible"].asBoolean && tab.findViewById<View>(R.id.ll_chat_disable).visibility == View.GONE }
        assertEquals(true, app.settings(1002)["messages_enabled"].asBoolean)
    }
}

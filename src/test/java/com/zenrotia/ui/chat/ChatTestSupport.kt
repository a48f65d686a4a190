/*
 * Helpers shared by the chat tests. waitFor is the polling primitive the other helpers build on:
 * each poll advances the main looper's clock by 100 ms and then tests the condition, counting any
 * exception as "not yet". chatTab starts MainActivity as a chat push would and returns the
 * ChatListFragment nested in ChatSectionFragment. row and the StartRule extensions then read that
 * list and the stub server's tables.
 */
package com.zenrotia.ui.chat

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.domain.service.fcm.FirebaseMessagingService
import com.zenrotia.ui.chat.view.adapters.ChatListAdapterKt
import com.zenrotia.ui.chat.view.fragments.ChatListFragment
import com.zenrotia.ui.main.MainActivity
import com.zenrotia.ui.messages.ChatSectionFragment
import com.zenrotia.StartRule
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the chat screens' tests need beside StartRule: the looper's clock run (the screens post delayed reloads), the chat tab and its rows. */
object ChatTestSupport {

    /** StartRule.idleUntil with the main looper's clock run on (the screens post delayed work), failing if it never holds. */
    fun waitFor(condition: () -> Boolean) = assertTrue("condition not reached", StartRule().idleUntil {
        // Advancing by 100 ms on each poll lets delayed posts come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Conditions that dereference views not bound yet, or records not stored yet, throw;
        // runCatching turns that into false, so the poll is retried instead of failing the test.
        runCatching(condition).getOrDefault(false)
    })

    /** Runs the reloads the screens schedule (the chat list asks again 1 to 2 s after it shows) and takes in their answers. */
    fun settle() {
        // Three seconds covers the 1 to 2 s reload delay. The sleep gives background answers time
        // to arrive, and the final idle runs what they posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The main screen as a chat push opens it (for [room] when given): the messages tab, its chat page. */
    fun chatTab(room: String? = null): View {
        val push = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("typeOfPush", FirebaseMessagingService.ROOM_CHAT_TYPE).putExtra("room_ident", room)
        val main = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        lateinit var list: ChatListFragment
        waitFor {
            // single() throws until exactly one such fragment exists, which waitFor treats as
            // another poll.
            list = main.supportFragmentManager.fragments.filterIsInstance<ChatSectionFragment>().single()
                .childFragmentManager.fragments.filterIsInstance<ChatListFragment>().single()
            list.view != null
        }
        return list.requireView()
    }

    fun View.rows(): RecyclerView = findViewById(R.id.recycler_view)

    /** The row of the room with this name, scrolled to and laid out. */
    fun RecyclerView.row(name: String): View {
        lateinit var row: View
        waitFor {
            // If no room has this name, position is -1, no view holder is found and !! throws, so
            // the wait keeps polling.
            val position = (adapter as ChatListAdapterKt).list.indexOfFirst { it.name == name }
            scrollToPosition(position)
            row = findViewHolderForAdapterPosition(position)!!.itemView
            // Comparing the name confirms the holder is bound to this room and not to a recycled
            // row.
            row.findViewById<TextView>(R.id.tv_name).text.toString() == name
        }
        return row
    }

    fun StartRule.room(id: String) = snapshot("chat_rooms").first { it["id"].asString == id }

    fun StartRule.settings(companyId: Long) = snapshot("companies").first { it["id"].asLong == companyId }["settings"].asJsonObject
}

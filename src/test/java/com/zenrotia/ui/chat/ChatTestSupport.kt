package com.zenrotia.ui.chat

import android.content.ComponentName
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
import com.zenrotia.ui.chat.service.ChatService
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the chat screens' tests need beside StartRule: the chat service bound, the clock run. */
object ChatTestSupport {

    /**
     * Robolectric binds no service by itself: the real ChatService is created (it connects to the
     * chat server with the signed-in token) and its binder handed to the screens' bindService.
     */
    fun bindChatService(): ChatService {
        val service = Robolectric.buildService(ChatService::class.java).create().get()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ChatService::class.java), service.onBind(Intent()))
        return service
    }

    /** Runs the main looper, its clock included (the screens post delayed work), until the condition holds. */
    fun waitFor(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (runCatching(condition).getOrDefault(false)) return
            Thread.sleep(20)
        }
        fail("condition not reached")
    }

    /** Runs the reloads the screens schedule (the chat list asks again 1 to 2 s after it shows) and takes in their answers. */
    fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next activity the app started of this class (others it started on the way are passed over). */
    fun started(activity: Class<*>): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val next = app.nextStartedActivity ?: throw AssertionError("${activity.simpleName} not started")
            if (next.component?.className == activity.name) return next
        }
    }

    /** The main screen as a chat push opens it: the messages tab, its chat page. */
    fun chatTab(): View {
        val push = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("typeOfPush", FirebaseMessagingService.ROOM_CHAT_TYPE)
        val main = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        lateinit var list: ChatListFragment
        waitFor {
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
            val position = (adapter as ChatListAdapterKt).list.indexOfFirst { it.name == name }
            scrollToPosition(position)
            row = findViewHolderForAdapterPosition(position)!!.itemView
            row.findViewById<TextView>(R.id.tv_name).text.toString() == name
        }
        return row
    }

    fun StartRule.room(id: String) = snapshot("chat_rooms").first { it["id"].asString == id }

    fun StartRule.settings(companyId: Long) = snapshot("companies").first { it["id"].asLong == companyId }["settings"].asJsonObject
}

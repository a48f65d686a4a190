/*
 * Tests the chat client against the stub chat server under Robolectric. Every event the client
 * reports through its EventListener is appended to the shared events list. await polls that list,
 * idling the main looper between checks, until an item of the requested type turns up, and removes
 * it so a later await finds the next one. client() connects with credentials from a stub sign-in
 * and waits for the hello. unreachable builds a client whose connection errors land in the same
 * list.
 */
package evo.besida

import android.app.Application
import android.os.Looper
import evo.besida.model.ContextMessageModel
import evo.besida.model.DefaultMessageModel
import evo.besida.model.ErrorModel
import evo.besida.model.HelloModel
import evo.besida.model.HistoryMessageModel
import evo.besida.model.JoinModel
import evo.besida.model.KnockKnockModel
import evo.besida.model.LatticeModel
import evo.besida.model.LatticeOnlineStatus
import evo.besida.model.MessageDelivery
import evo.besida.model.MessageReadModel
import evo.besida.model.RoomModel
import evo.besida.model.TextMessageModel
import evo.besida.model.UserModel
import evo.besida.util.ProjectType
import evo.besida.util.Role
import java.net.ConnectException
import java.net.ServerSocket
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import ua.midanor.b2b.StubCalls

/** The chat client against the stub chat server: what goes on the wire and what comes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BesidaClientTest {

    /**
     * Items of other types stay in the list while await looks for one type, and they are printed
     * if it fails.
     */
    private val events = ArrayList<Any>()

    @Before
    fun reset() {
        StubServer.start()
        StubServer.reset()
    }

    private fun client(): BesidaClient {
        val client = BesidaClient(OkHttpClient(), "wss://chat.shop.example/ws", Role.COMPANY, ProjectType.PROM)
        // The token comes from signing in to the stub server, with Bearer put in front.
        client.setCredentials("Bearer " + StubCalls.signIn())
        client.setEventListener(object : EventListener {
            override fun message(message: TextMessageModel, roomIdent: String) { events += message }
            override fun besidaNotificationMessage(message: DefaultMessageModel, roomIdent: String) { events += message }
            override fun error(error: ErrorModel) { events += error }
            override fun hello(hello: HelloModel) { events += hello }
            override fun lattice(latticeModel: LatticeModel) { events += latticeModel }
            override fun latticeOnlineStatus(latticeOnlineStatus: LatticeOnlineStatus) { events += latticeOnlineStatus }
            override fun joinToChat(joinModel: JoinModel) { events += joinModel }
            override fun knockKnockToChat(knockKnockModel: KnockKnockModel) { events += knockKnockModel }
            override fun readMessage(message: MessageReadModel) { events += message }
            override fun messageDelivery(messageDelivery: MessageDelivery) { events += messageDelivery }
            override fun roomInfo(roomModel: RoomModel) { events += roomModel }
            override fun contextMessage(message: ContextMessageModel, roomIdent: String) { events += message }
            override fun result(requestId: Int) { events += requestId }
            override fun subscribed(userModel: UserModel) { events += userModel }
            // add keeps the history as a single list item that
            // await<ArrayList<HistoryMessageModel>> can find, where += could spread its elements.
            override fun history(messages: ArrayList<HistoryMessageModel>) { events.add(messages) }
            override fun getMessage(message: HistoryMessageModel) { events += message }
            override fun onBannedResponse(requestId: Int) {}
            override fun onUnBannedResponse(requestId: Int) {}
        })
        client.connect()
        // Tests use the client only after the hello event has arrived.
        await<HelloModel>()
        return client
    }

    private inline fun <reified T> await(): T {
        // The 10-second deadline is wall-clock time. Each pass runs the main looper's pending
        // work, so posted callbacks reach the list, then sleeps 10 ms.
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            events.filterIsInstance<T>().firstOrNull()?.let { events.remove(it); return it }
            Thread.sleep(10)
        }
        throw AssertionError("no ${T::class.simpleName} in $events")
    }

    @Test
    fun textWithQuotesAndLinesReachesTheRoomAsWritten() {
        val client = client()
        // The text mixes escaped quotes, a backslash and a newline, and must come back unchanged
        // from the history.
        val text = "Say \"yes\" \\ or\nno"
        client.sendMessage("room-1", text)

        // A delivery with a positive message id confirms that the server took the message.
        assertTrue(await<MessageDelivery>().messageId > 0)
        client.getHistory("room-1", 0)
        val history = await<ArrayList<HistoryMessageModel>>()
        assertEquals(text, history.last().body)
        assertEquals("room-1", history.last().roomIdent)
    }

    private fun unreachable(port: Int, http: OkHttpClient = OkHttpClient()): BesidaClient {
        val client = BesidaClient(http, "wss://127.0.0.1:$port/ws", Role.COMPANY, ProjectType.PROM)
        client.setCredentials("Bearer token")
        client.setConnectionListener(object : ConnectionListener {
            override fun connected(response: Response) {}
            override fun disconnected(code: Int, reason: String) {}
            override fun error(throwable: Throwable?, response: Response?) { events.add(throwable!!) }
            override fun message(text: String) {}
        })
        return client
    }

    @Test
    fun aRefusedConnectionCanBeTriedAgain() {
        // Binding port 0 and closing the socket at once yields a local port where nothing listens,
        // so every connect is refused.
        val client = unreachable(ServerSocket(0).use { it.localPort })

        client.connect()
        await<ConnectException>()
        // A second connect after the refusal must try again and report a second ConnectException.
        client.connect()
        await<ConnectException>()
    }

    @Test
    fun aTimedOutConnectionIsTriedAgainAndCountsAsConnectingMeanwhile() {
        // the server takes the connection and never answers
        ServerSocket(0).use { server ->
            val client = unreachable(server.localPort, OkHttpClient.Builder().readTimeout(1, TimeUnit.SECONDS).build())

            // With a 1-second read timeout, connect(2) is still connecting after the first timeout
            // and no longer connecting after the second.
            client.connect(2)
            await<SocketTimeoutException>()
            assertTrue(client.isConnecting)
            await<SocketTimeoutException>()
            assertFalse(client.isConnecting)
        }
    }

    @Test
    fun aReplyThatComesAfterTheConnectionIsDroppedIsReportedByItsId() {
        val client = client()
        var reply = ""
        client.setConnectionListener(object : ConnectionListener {
            override fun connected(response: Response) {}
            override fun disconnected(code: Int, reason: String) {}
            override fun error(throwable: Throwable?, response: Response?) {}
            override fun message(text: String) { reply = text }
        })
        val id = client.sendMessage("room-1", "Hello")
        // the main thread runs up to the raw reply, so reading it is its next task
        val looper = shadowOf(Looper.getMainLooper())
        val until = System.currentTimeMillis() + 10_000
        // The raw reply is a JSON array whose first element is "result".
        while (!reply.startsWith("[\"result\"") && System.currentTimeMillis() < until) {
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
        // offline, the chat service drops the connection on each command: the second one finds
        // none left and clears the requests
        client.disconnect()
        client.disconnect()

        // The id that sendMessage returned must come back through the result callback.
        assertEquals(id, await<Int>())
    }

    @Test
    fun shoutingIsRefusedWithItsErrorKey() {
        val client = client()
        client.sendMessage("room-1", "CALL ME RIGHT NOW")

        // The refusal carries message_caps_lock among its error keys.
        assertTrue(await<ErrorModel>().errorsMap.containsKey("message_caps_lock"))
    }
}

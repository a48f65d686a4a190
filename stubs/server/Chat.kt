// Stub server (stand-in for the chat server the evo.besida client speaks to, see StubServer.kt).
//
// A WebSocket (any path, "Upgrade: websocket", "Authorization: Bearer <token>") speaking the
// lattice JSON frames of the client: requests ["<method>", {"request_id": N}, [], {args}];
// answers ["result", {"request_id": N}, payload] or ["error", {"request_id": N, "error_kind": k},
// {"errors": {key: [text]}}]; pushes ["hello", {}, {"user_id"}], ["message", {"topic": room},
// {subject, room_id, user_id, from_user_id, user_role, id, date_sent, body, type, ...}] and
// ["lattice", {"namespace": "rooms"|"users"}, {room: {last_message_counter, last_read_counter}} |
// {user: {"status": "active"|"offline"}}]. The subscribe result is {"user_id", "rooms": [room]};
// a join result {response_median, last_read_messages {user: {user_id, role, message_id}}, history,
// users {id: member}, bans [{user_id, role (of the side that banned), room_id, date}], extra}. Bodies are kept as the client sends
// them. Rooms, buyers and their messages come from the seed (chat_rooms, chat_users).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class ChatServer(private val state: State) {
    private inner class Connection(val user: String, val companyId: Long) : WebSocketListener() {
        var socket: WebSocket? = null

        override fun onOpen(webSocket: WebSocket, response: Response) = synchronized(state) {
            socket = webSocket
            connections += this
            send(arr(listOf("hello", JsonObject(), obj("user_id" to user))))
            onlineChanged(user, "active")
        }

        override fun onMessage(webSocket: WebSocket, text: String) = synchronized(state) {
            if (this !in connections) return
            val frame = runCatching { parseJson(text).asJsonArray }.getOrNull() ?: return
            val method = frame[0].asString
            val requestId = frame[1].asJsonObject.get("request_id")
            val args = frame.takeIf { it.size() > 3 }?.get(3)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
            try {
                val payload = handle(this, method, args)
                send(arr(listOf("result", obj("request_id" to requestId), payload)))
            } catch (e: ChatError) {
                send(arr(listOf("error", obj("request_id" to requestId, "error_kind" to e.kind), obj("errors" to e.errors))))
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = gone()
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = gone()

        private fun gone() = synchronized(state) {
            if (connections.remove(this) && connections.none { it.user == user }) onlineChanged(user, "offline")
        }

        fun send(frame: JsonElement) {
            socket?.send(frame.toString())
        }
    }

    private class ChatError(val kind: String, val errors: JsonObject) : RuntimeException(kind)

    private val connections = ArrayList<Connection>()

    init {
        // Connections from before a reset are only dropped: their frames are ignored from then on. A
        // close would wait for the old client's answer, and MockWebServer's server-side socket
        // fails with a NullPointerException when that wait times out.
        state.resetHooks += { connections.clear() }
    }

    /** Answers a WebSocket upgrade, or null when the request is no upgrade. */
    fun upgrade(request: RecordedRequest, session: Session?): MockResponse? {
        if (!"websocket".equals(request.getHeader("Upgrade"), ignoreCase = true)) return null
        session ?: return answer(401, obj("error" to "unauthorized"))
        return MockResponse().setHeader("Sec-WebSocket-Protocol", "v1.swindon-lattice+json")
            .withWebSocketUpgrade(Connection(companyUser(session.companyId), session.companyId))
    }

    /** A buyer's message in a room, as a test has a buyer write (StubServer.chatBuyerMessage). */
    fun buyerMessage(roomId: String, body: String): Long = synchronized(state) {
        val room = room(roomId)
        val buyer = room.str("buyer")!!
        // A buyer who writes is online: the companies in the buyer's rooms are told.
        state.all("chat_users").firstOrNull { it.str("id") == buyer }?.addProperty("status", "active")
        inRoom(room).forEach { it.send(arr(listOf("lattice", obj("namespace" to "users"), obj(buyer to obj("status" to "active"))))) }
        post(room, buyer, "buyer", obj("body" to body)).long("id")!!
    }

    /** A buyer's typing in a room (StubServer.chatBuyerTyping). */
    fun buyerTyping(roomId: String) = synchronized(state) {
        val room = room(roomId)
        push(room, null, obj("subject" to "typing", "room_id" to roomId, "user_id" to room.str("buyer"),
            "from_user_id" to room.str("buyer"), "user_role" to "buyer"))
    }

    /** A buyer blocks the company in a room (StubServer.chatBuyerBans): the ban is kept and pushed. */
    fun buyerBans(roomId: String) = synchronized(state) {
        val room = room(roomId)
        room.add("bans", arr(listOf(obj("user_id" to room.str("buyer"), "role" to "buyer", "room_id" to roomId, "date" to now()))))
        push(room, null, obj("subject" to "ban_room", "room_id" to roomId, "user_id" to room.str("buyer"),
            "from_user_id" to room.str("buyer"), "user_role" to "buyer"))
    }

    private fun companyUser(companyId: Long) = "company-$companyId"

    private fun rooms(companyId: Long) = state.all("chat_rooms").filter { it.long("company_id") == companyId }

    private fun room(id: String?): JsonObject = state.all("chat_rooms").firstOrNull { it.str("id") == id }
        ?: throw ChatError("not_found", obj("room_id" to listOf("No such room")))

    private fun Connection.ownRoom(args: JsonObject): JsonObject {
        val room = room(args.str("room_id") ?: args.str("room_ident"))
        if (room.long("company_id") != companyId) throw ChatError("forbidden", obj("room_id" to listOf("Not your room")))
        return room
    }

    private fun messages(room: JsonObject) = room.arr("messages") ?: JsonArray().also { room.add("messages", it) }
    private fun lastId(room: JsonObject) = messages(room).objects().maxOfOrNull { it.long("id")!! } ?: 0L
    private fun readBy(room: JsonObject, user: String) =
        (room.obj("read") ?: JsonObject().also { room.add("read", it) }).long(user) ?: 0L

    private fun member(id: String): JsonObject {
        state.all("chat_users").firstOrNull { it.str("id") == id }?.let { u ->
            return obj("id" to id, "ident" to id, "name" to u.str("name"), "nickname" to u.str("nickname"), "role" to u.str("role"),
                "anonymous" to (u.bool("anonymous") == true), "last_activity" to u.str("last_activity"))
        }
        val company = state.find("companies", id.removePrefix("company-").toLongOrNull())
        return obj("id" to id, "ident" to id, "name" to company?.str("name"), "nickname" to company?.str("name"), "role" to "company",
            "anonymous" to false, "last_activity" to now())
    }

    private fun roomModel(room: JsonObject, user: String): JsonObject {
        val last = messages(room).objects().maxByOrNull { it.long("id")!! }
        val buyer = room.str("buyer")!!
        return obj("id" to room.str("id"), "name" to room.str("name"), "theme" to room.str("theme"), "role" to "buyer",
            "status" to room.str("status"), "project" to "prom", "context_item_type" to room.str("context_item_type"),
            "last_message_counter" to lastId(room), "last_read_counter" to readBy(room, user),
            "extra" to obj("company_id" to room.long("company_id"), "buyer_client_id" to room.long("buyer_client_id"),
                "is_portal_chat_visible" to (state.find("companies", room.long("company_id"))?.obj("settings")?.bool("is_portal_chat_visible") == true)),
            "last_message" to last?.let { obj("body" to it.str("body"), "date_sent" to it.str("date_sent"), "from_user_id" to it.str("from_user_id"),
                "type" to it.str("type"), "context_item_type" to it.str("context_item_type")) },
            "users" to JsonObject().apply { listOf(buyer, user).forEach { add(it, member(it)) } },
            "bans" to (room.arr("bans") ?: JsonArray()))
    }

    private fun handle(c: Connection, method: String, args: JsonObject): JsonElement = when (method) {
        "chat.v2.subscribe" -> {
            val status = args.str("status")
            val rooms = rooms(c.companyId).filter { status == null || it.str("status") == status }
                .sortedByDescending { r -> messages(r).objects().maxOfOrNull { it.str("date_sent") ?: "" } ?: "" }
            val offset = args.int("offset") ?: 0
            val limit = args.int("limit") ?: rooms.size
            obj("user_id" to c.user, "total" to rooms.size, "rooms" to rooms.drop(offset).take(limit).map { roomModel(it, c.user) })
        }
        "chat.v2.join" -> {
            val room = c.ownRoom(args)
            val read = room.obj("read") ?: JsonObject()
            obj("response_median" to 300,
                "last_read_messages" to JsonObject().apply {
                    read.entrySet().forEach { (u, id) -> add(u, obj("user_id" to u, "role" to member(u).str("role"), "message_id" to id)) }
                },
                "history" to arr(messages(room).objects().takeLast(HISTORY_PAGE)),
                "users" to JsonObject().apply { listOf(room.str("buyer")!!, c.user).forEach { add(it, member(it)) } },
                "bans" to (room.arr("bans") ?: JsonArray()),
                "extra" to obj("buyer_client_id" to room.long("buyer_client_id")))
        }
        "chat.v2.leave" -> { c.ownRoom(args); JsonObject() }
        "chat.v2.history" -> {
            val room = c.ownRoom(args)
            val before = args.long("last_message_id")?.takeIf { it > 0 } ?: Long.MAX_VALUE
            obj("history" to arr(messages(room).objects().filter { it.long("id")!! < before }.takeLast(HISTORY_PAGE)))
        }
        "chat.v2.message" -> {
            val room = c.ownRoom(args)
            messages(room).objects().firstOrNull { it.long("id") == args.long("message_id") }
                ?: throw ChatError("not_found", obj("message_id" to listOf("No such message")))
        }
        "chat.v2.room" -> roomModel(c.ownRoom(args), c.user)
        "chat.v2.send_message" -> {
            val room = c.ownRoom(args)
            checkBody(args.str("body"))
            obj("id" to post(room, c.user, "company", obj("body" to args.str("body"))).long("id"))
        }
        "chat.v2.send_context" -> {
            val room = c.ownRoom(args)
            val context = obj("body" to "", "context_description" to args.str("context_description"))
            listOf("context_item_type", "context_item_price", "context_item_currency", "context_item_id", "context_item_uid")
                .forEach { k -> args.get(k)?.let { context.add(k, it) } }
            obj("id" to post(room, c.user, "company", context, "context").long("id"))
        }
        "chat.v2.mark_read" -> {
            val room = c.ownRoom(args)
            val id = (args.long("message_id") ?: lastId(room)).coerceAtMost(lastId(room))
            (room.obj("read") ?: JsonObject().also { room.add("read", it) }).addProperty(c.user, id)
            push(room, c, obj("subject" to "mark_read", "room_id" to room.str("id"), "user_id" to c.user, "from_user_id" to c.user,
                "user_role" to "company", "message_id" to id))
            lattice(room)
            obj("room_id" to room.str("id"), "message_id" to id)
        }
        "chat.v2.topic_publish" -> {
            val room = c.ownRoom(args)
            push(room, c, obj("subject" to (args.str("subject") ?: "typing"), "room_id" to room.str("id"), "user_id" to c.user,
                "from_user_id" to c.user, "user_role" to "company"))
            JsonObject()
        }
        "chat.v2.ban_room", "chat.v2.unban_room" -> {
            val room = c.ownRoom(args)
            val ban = method.endsWith(".ban_room")
            room.addProperty("status", if (ban) "banned" else "active")
            room.add("bans", if (ban) arr(listOf(obj("user_id" to room.str("buyer"), "role" to "company", "room_id" to room.str("id"), "date" to now()))) else JsonArray())
            push(room, null, obj("subject" to if (ban) "ban_room" else "unban_room", "room_id" to room.str("id"),
                "user_id" to c.user, "from_user_id" to c.user, "user_role" to "company"))
            JsonObject()
        }
        "chat.v2.knock_knock" -> {
            // A chat with the marketplace's managers about a theme: found or opened for the company.
            val theme = args.str("theme") ?: throw ChatError("validation_error", obj("theme" to listOf("required")))
            val room = rooms(c.companyId).firstOrNull { it.str("theme") == theme }
                ?: obj("id" to "room-${state.newId()}", "company_id" to c.companyId, "name" to "Support", "theme" to theme,
                    "status" to "active", "buyer" to "manager-1", "buyer_client_id" to 0, "context_item_type" to "",
                    "messages" to JsonArray(), "read" to JsonObject(), "bans" to JsonArray()).also { state.list("chat_rooms").add(it) }
            obj("role" to "manager", "room_ident" to room.str("id"), "room_name" to room.str("name"))
        }
        else -> throw ChatError("method_not_found", obj("method" to listOf(method)))
    }

    /** The rules the app shows errors for: no shouting, no stop words. */
    private fun checkBody(body: String?) {
        if (body.isNullOrBlank()) throw ChatError("validation_error", obj("body" to listOf("The message is empty")))
        val letters = body.filter { it.isLetter() }
        if (letters.length >= 8 && letters == letters.uppercase()) {
            throw ChatError("validation_error", obj("message_caps_lock" to listOf("Please don't write in capitals")))
        }
        val words = state.list("chat_stop_words").map { it.asString }
        if (words.any { body.lowercase().contains(it) }) {
            throw ChatError("validation_error", obj("message_stop_words" to listOf("The message has forbidden words")))
        }
    }

    /** Adds a message to the room and tells everyone in it (the sender's own socket excepted). */
    private fun post(room: JsonObject, from: String, role: String, fields: JsonObject, subject: String = "message"): JsonObject {
        val message = obj("id" to lastId(room) + 1, "date_sent" to now(), "from_user_id" to from, "type" to 0,
            "context_item_type" to null).merge(fields)
        messages(room).add(message)
        (room.obj("read") ?: JsonObject().also { room.add("read", it) }).addProperty(from, message.long("id"))
        val sender = connections.firstOrNull { it.user == from }
        push(room, sender, message.deepCopy().apply {
            addProperty("subject", subject); addProperty("room_id", room.str("id")); addProperty("user_id", from)
            addProperty("user_role", role)
        })
        lattice(room)
        return message
    }

    private fun inRoom(room: JsonObject) = connections.filter { it.companyId == room.long("company_id") }

    private fun push(room: JsonObject, except: Connection?, message: JsonObject) =
        inRoom(room).filter { it !== except }.forEach { it.send(arr(listOf("message", obj("topic" to room.str("id")), message))) }

    private fun lattice(room: JsonObject) = inRoom(room).forEach {
        it.send(arr(listOf("lattice", obj("namespace" to "rooms"), JsonObject().apply {
            add(room.str("id"), obj("last_message_counter" to lastId(room), "last_read_counter" to readBy(room, it.user)))
        })))
    }

    private fun onlineChanged(user: String, status: String) {
        val companyId = user.removePrefix("company-").toLongOrNull() ?: return
        val buyers = rooms(companyId).mapNotNull { it.str("buyer") }.distinct()
        connections.filter { it.user == user }.forEach { c ->
            c.send(arr(listOf("lattice", obj("namespace" to "users"), JsonObject().apply {
                buyers.forEach { b -> add(b, obj("status" to (state.all("chat_users").firstOrNull { it.str("id") == b }?.str("status") ?: "offline"))) }
                add(user, obj("status" to status))
            })))
        }
    }

    companion object {
        const val HISTORY_PAGE = 20
    }
}

// Stub server (stand-in for the merchant backend, see StubServer.kt): routing, requests, answers.
package stubs.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** Thrown by a handler to answer with an error status and body. */
class HttpError(val code: Int, val body: Any?) : RuntimeException("HTTP $code")

class Part(val name: String?, val fileName: String?, val type: String?, val bytes: ByteArray)

/** One request as a handler sees it: path parameters, query, body fields and the session. */
class Call(val request: RecordedRequest, val state: State, val params: Map<String, String>, val session: Session?) {
    val url = request.requestUrl!!
    val host: String = (request.getHeader("Host") ?: request.getHeader(":authority"))?.substringBefore(':') ?: url.host
    private val bodyBytes: ByteArray = request.body.readByteArray()
    private val contentType = request.getHeader("Content-Type")?.toMediaTypeOrNull()

    fun query(name: String): String? = url.queryParameter(name)
    fun queryAll(name: String): List<String> = url.queryParameterValues(name).filterNotNull()
    fun path(name: String): String = params.getValue(name)
    fun pathLong(name: String): Long = path(name).toLongOrNull() ?: throw HttpError(404, obj("error" to "not_found"))

    val text: String get() = String(bodyBytes, Charsets.UTF_8)

    /** The body's fields: a JSON object, a url-encoded form, or a multipart form's text parts. */
    val body: JsonObject by lazy {
        when {
            contentType?.subtype == "x-www-form-urlencoded" -> formFields(text)
            contentType?.type == "multipart" -> JsonObject().apply {
                parts.filter { it.fileName == null && it.name != null }.forEach { addProperty(it.name, String(it.bytes)) }
            }
            text.isBlank() -> JsonObject()
            else -> runCatching { parseJson(text) }.getOrNull()?.takeIf { it.isJsonObject }?.asJsonObject
                ?: throw HttpError(400, obj("error" to "bad_json"))
        }
    }

    val parts: List<Part> by lazy {
        val boundary = contentType?.parameter("boundary") ?: return@lazy emptyList()
        val reader = MultipartReader(okio.Buffer().write(bodyBytes), boundary)
        val list = ArrayList<Part>()
        while (true) {
            val part = reader.nextPart() ?: break
            val disposition = part.headers["Content-Disposition"].orEmpty()
            list += Part(
                Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1),
                Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1),
                part.headers["Content-Type"], part.body.readByteArray()
            )
        }
        list
    }

    /** A field from the body, else from the query. */
    fun arg(name: String): String? = body.str(name) ?: query(name)
    fun argLong(name: String): Long? = body.long(name) ?: query(name)?.toLongOrNull()
    fun need(name: String): String = arg(name)?.takeIf { it.isNotBlank() }
        ?: throw HttpError(400, obj("status" to "error", "success" to false, "error" to "$name is required",
            "form_errors" to obj(name to listOf("required"))))

    val userId: Long get() = session!!.userId
    val companyId: Long get() = session!!.companyId
    val company: JsonObject get() = state.company(companyId)
    val user: JsonObject get() = state.user(userId)

    private fun formFields(text: String) = JsonObject().apply {
        val u = "http://form/?$text".toHttpUrl()
        u.queryParameterNames.forEach { n -> addProperty(n, u.queryParameter(n)) }
    }
}

class Router(val state: State) {
    private class Route(val method: String, val parts: List<String>, val auth: Boolean, val handler: Call.() -> Any?)

    private val routes = ArrayList<Route>()
    val chat = ChatServer(state)

    init {
        accountRoutes()
        settingsRoutes()
        ordersRoutes()
        clientsRoutes()
        messagesRoutes()
        goodsRoutes()
        opinionsRoutes()
        paymentsRoutes()
        deliveryRoutes()
        deliveryFormRoutes()
        statsRoutes()
        uploadRoutes()
        linkRoutes()
        remoteConfigRoutes()
    }

    fun route(method: String, path: String, auth: Boolean = true, handler: Call.() -> Any?) {
        routes += Route(method, split(path), auth, handler)
    }

    fun get(path: String, auth: Boolean = true, handler: Call.() -> Any?) = route("GET", path, auth, handler)
    fun post(path: String, auth: Boolean = true, handler: Call.() -> Any?) = route("POST", path, auth, handler)
    fun put(path: String, auth: Boolean = true, handler: Call.() -> Any?) = route("PUT", path, auth, handler)
    fun patch(path: String, auth: Boolean = true, handler: Call.() -> Any?) = route("PATCH", path, auth, handler)
    fun delete(path: String, auth: Boolean = true, handler: Call.() -> Any?) = route("DELETE", path, auth, handler)

    private fun split(path: String) = path.split('/').filter { it.isNotEmpty() }

    /** The session of a request's bearer token (also accepted bare, or as a `token` query). */
    fun session(request: RecordedRequest): Session? = token(request)?.let { state.sessions[it] }

    private fun token(request: RecordedRequest): String? {
        val header = request.getHeader("Authorization")?.removePrefix("Bearer")?.trim()
        return header?.takeIf { it.isNotEmpty() && it != "null" } ?: request.requestUrl?.queryParameter("token")
    }

    /** A throttled session's call is refused until it carries the session's reCaptcha cookie (`ccc`), which lifts it. */
    private fun throttled(request: RecordedRequest): Boolean {
        val token = token(request) ?: return false
        val cookie = state.throttled[token] ?: return false
        val sent = request.getHeader("Cookie")?.split(';')?.map { it.trim() }?.firstOrNull { it.startsWith("ccc=") }
        if (sent != "ccc=$cookie") return true
        state.throttled.remove(token)
        return false
    }

    fun dispatch(request: RecordedRequest): MockResponse = synchronized(state) {
        chat.upgrade(request, session(request))?.let { return it }
        val segments = split(request.requestUrl!!.encodedPath).map { java.net.URLDecoder.decode(it, "UTF-8") }
        val candidates = routes.filter { it.parts.size == segments.size }.mapNotNull { r ->
            val params = HashMap<String, String>()
            val ok = r.parts.indices.all { i ->
                val p = r.parts[i]
                if (p.startsWith("{")) { params[p.trim('{', '}')] = segments[i]; true } else p == segments[i]
            }
            if (ok) r to params else null
        }
        val match = candidates.firstOrNull { it.first.method == request.method }
            ?: return if (candidates.isEmpty()) answer(404, obj("error" to "not_found", "path" to request.path))
            else answer(405, obj("error" to "method_not_allowed"))
        val (route, params) = match
        val session = session(request)
        if (route.auth && session == null) return answer(401, obj("error" to "unauthorized", "reason" to "unauthorized"))
        if (route.auth && throttled(request)) return answer(429, obj("error" to "too_many_requests"))
        try {
            when (val result = route.handler(Call(request, state, params, session))) {
                is MockResponse -> result
                else -> answer(200, result)
            }
        } catch (e: HttpError) {
            answer(e.code, e.body)
        } catch (e: Exception) {
            e.printStackTrace()
            answer(500, obj("error" to "server_error", "reason" to e.toString()))
        }
    }
}

fun answer(code: Int, body: Any?): MockResponse = MockResponse().setResponseCode(code)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(if (body is JsonElement) body.toString() else body.json().toString())

fun bytesAnswer(type: String, bytes: ByteArray): MockResponse = MockResponse().setResponseCode(200)
    .setHeaders(Headers.headersOf("Content-Type", type))
    .setBody(okio.Buffer().write(bytes))

/*
 * Direct HTTP access to the stub server for setup and checks, outside the code under test, and a
 * blocking wait on a Reaktive store state. The OkHttp client is created lazily, and creating it
 * starts StubServer, so the first call starts the server as well.
 */
package ua.midanor.b2b

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.firstOrError
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.single.blockingGet
import com.badoo.reaktive.single.timeout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stubs.server.StubServer

/** Plain calls to the stub server for what a test needs beside the code under test. */
object StubCalls {
    const val BASE_URL = "https://my.marketplace.example"
    /**
     * Created on first use, which also starts the stub server before any request goes out.
     */
    private val client by lazy {
        StubServer.start()
        OkHttpClient()
    }

    /**
     * Sends a JSON POST when a body is given and a GET otherwise; a token adds a Bearer
     * Authorization header.
     */
    fun call(path: String, body: JsonObject? = null, token: String? = null): JsonObject {
        val request = Request.Builder().url(BASE_URL + path)
            .apply { if (body != null) post(body.toString().toRequestBody("application/json".toMediaType())) }
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .build()
        // The body must be a JSON object, or parsing throws; use closes the response either way.
        client.newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Signs the seeded owner in and returns the token of the first company. */
    fun signIn(): String {
        val body = JsonObject().apply {
            addProperty("email", "merchant@shop.example")
            addProperty("password", "secret123")
        }
        // Index 0 of the result array is the first company; its access_token is returned.
        return call("/api/_/account/v3/sign_in", body)
            .getAsJsonArray("result")[0].asJsonObject["access_token"].asString
    }
}

/** The first state of a shared-module store that matches, waiting at most thirty seconds. */
fun <S : Any> Observable<S>.awaitState(predicate: (S) -> Boolean): S =
    filter(predicate).firstOrError().timeout(30_000, computationScheduler).blockingGet()

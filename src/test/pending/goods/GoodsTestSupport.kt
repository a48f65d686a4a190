package com.zenrotia.ui.goods

import android.os.Looper
import com.zenrotia.application.AppStatus
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import ua.midanor.b2b.StubCalls
import java.time.Duration

/** Test helper: the seeded merchant signed in as the app keeps it (token and company in AppStatus). */
fun signInMerchant() {
    StubServer.start()
    StubServer.reset()
    val token = StubCalls.signIn()
    AppStatus.getInstance().token = token
    AppStatus.getInstance().companyId = "1001"
    val request = okhttp3.Request.Builder().url(StubCalls.BASE_URL + "/api/_/account/v1/settings")
        .header("Authorization", "Bearer $token").build()
    okhttp3.OkHttpClient().newCall(request).execute().use {
        AppStatus.getInstance().settingsModel = com.google.gson.Gson().fromJson(it.body!!.string(), com.zenrotia.data.model.settings.SettingsModel::class.java)
    }
}

/** Test helper: runs the main looper (and its delayed tasks) until the condition holds. */
fun idleUntil(condition: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        Thread.sleep(10)
    }
    fail("condition not reached")
}

/** Test helper: the stub server's stored product, as JSON. */
fun storedProduct(id: Long): com.google.gson.JsonObject =
    com.google.gson.JsonParser.parseString(stubs.server.StubServer.snapshot("products")).asJsonArray
        .map { it.asJsonObject }.first { it["id"].asLong == id }

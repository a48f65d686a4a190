// Stub server (stand-in for the merchant backend, see StubServer.kt): the company's settings,
// its switches (orders, messages, portal chat, notifications) and agreements.
package stubs.server

import com.google.gson.JsonObject

/** SettingsModel: the company's settings with the signed-in user's own fields. */
fun Call.settings(): JsonObject = company.obj("settings")!!.deepCopy().apply {
    addProperty("company_id", companyId)
    addProperty("company_name", company.str("name"))
    addProperty("user_id", userId.toString())
    addProperty("user_verified_phone", if (user.bool("phone_verified") == true) user.str("phone") else null)
    add("user_roles", (user.arr("roles") ?: arr(listOf("company_owner"))).deepCopy())
}

/** "on" or "off" from a toggle body, whatever the field is called. */
private fun Call.onOff(): Boolean {
    val value = body.entrySet().mapNotNull { it.value.takeIf { v -> v.isJsonPrimitive }?.asString }
        .firstOrNull { it == "on" || it == "off" } ?: throw HttpError(400, obj("status" to "error", "error" to "on or off is required"))
    return value == "on"
}

private fun Call.toggle(field: String): JsonObject {
    val on = onOff()
    company.obj("settings")!!.addProperty(field, on)
    return obj("status" to "ok", field to on)
}

fun Router.settingsRoutes() {
    get("/api/_/account/v1/settings") { settings() }
    post("/api/_/account/v1/set_settings") {
        val key = need("key")
        val on = need("value") == "on"
        val settings = company.obj("settings")!!
        val mobile = settings.obj("mobile_app_settings") ?: JsonObject().also { settings.add("mobile_app_settings", it) }
        mobile.addProperty(key, on)
        obj("status" to "ok")
    }
    post("/api/_/order/v1/order_toggle") { toggle("orders_enabled") }
    post("/api/_/order/v1/message_toggle") { toggle("messages_enabled") }
    post("/api/_/order/v1/portal_chat_toggle") { toggle("is_portal_chat_visible") }
    post("/api/_/account/v1/credit_limit_agreement") {
        company.obj("settings")!!.addProperty("is_credit_limit_agreement", true)
        obj("status" to "ok")
    }
    post("/api/_/account/v1/deposit_catalog_products_agreement") {
        company.obj("settings")!!.addProperty("deposit_catalog_products_agreement", true)
        obj("status" to "ok")
    }
    get("/api/_/account/v1/delivery_regions") {
        obj("company_id" to companyId, "delivery_regions" to state.list("delivery_regions").objects()
            .map { it.deepCopy().apply { addProperty("company_id", companyId) } })
    }
}

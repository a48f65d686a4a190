// Stub server (stand-in for the merchant backend's statistics, reports and notifications, see
// StubServer.kt): visit statistics, ads statistics, the year's results, the report form ("write
// to us") and the notification list.
package stubs.server

import com.google.gson.JsonArray

/** The company's daily visits from the seed: [day, hits, hosts]. */
private fun Call.visits(companyId: Long) = state.ofCompany("visit_stats", companyId).firstOrNull()?.arr("days") ?: JsonArray()

fun Router.statsRoutes() {
    get("/tracker/get_webstats_summary_for_dashboard/{company_id}") {
        if (pathLong("company_id") != companyId) throw HttpError(403, obj("error" to "forbidden"))
        obj("summary_stats" to visits(companyId))
    }
    get("/api/v1/ontheio/get_company_stats") {
        if (argLong("company_id") != companyId) throw HttpError(403, obj("error" to "forbidden"))
        val days = visits(companyId).map { it.asJsonArray }
        // The seed's last day stands for today.
        val recent = when (arg("period")) {
            "today", "day" -> days.takeLast(1)
            "yesterday" -> days.dropLast(1).takeLast(1)
            "week" -> days.takeLast(7)
            else -> days.takeLast(30)
        }
        val orders = state.ofCompany("orders", companyId)
        val visits = recent.sumOf { it[2].asInt }
        obj("visits" to visits.toString(), "product_views" to recent.sumOf { it[1].asInt }.toString(),
            "sales" to orders.size.toString(), "sum" to orders.sumOf { o ->
                o.long("cart_id")?.let { id -> cartModel(cart(id)).arr("price_totals_with_modifiers")?.get(0)?.asString?.substringBefore(' ')?.toDoubleOrNull() } ?: 0.0
            }.let { money(it, "").trim() },
            "list" to obj("visits" to visits.toString(), "product_views" to recent.sumOf { it[1].asInt }.toString(),
                "sales" to orders.size.toString(), "sum" to "0"))
    }
    get("/api/_/product_adv/v1/stats") {
        val settings = company.obj("settings")
        obj("clicked_total" to 0, "shown_total" to 0, "total_sum_left" to (settings?.str("quarodex_balance") ?: "0"), "active_ads" to 0,
            "old_balance" to "0", "catalog_quarodex_balance" to (settings?.str("quarodex_balance") ?: "0"), "bonus_quarodex_balance" to "0")
    }
    get("/api/_/mobile/recap/v1/stats") {
        val opinions = state.ofCompany("company_opinions", companyId)
        val positive = if (opinions.isEmpty()) 0 else opinions.count { (it.int("rating") ?: 0) >= 4 } * 100 / opinions.size
        obj("success" to true, "result" to obj("percentage_raltenia_orders" to 0, "percentage_positive_opinions" to positive,
            "top_opinion_tags" to listOf<Any>(), "display" to opinions.isNotEmpty()))
    }
    get("/cms_analytics/api/v1/recap") {
        val counts = HashMap<Long, Pair<String, Int>>()
        state.ofCompany("orders", companyId).forEach { o ->
            o.long("cart_id")?.let { cart(it) }?.arr("items")?.objects()?.forEach { i ->
                val id = i.long("product_id")!!
                counts[id] = (i.str("product_name") ?: "") to ((counts[id]?.second ?: 0) + 1)
            }
        }
        obj("status" to "success", "result" to obj("top_category" to state.ofCompany("products", companyId).firstOrNull()?.obj("category")?.str("name"),
            "top_month" to null, "top_product_viewed" to null,
            "top_products_ordered" to counts.entries.sortedByDescending { it.value.second }.take(3)
                .map { obj("product_id" to it.key, "product_name" to it.value.first, "orders_count" to it.value.second) }))
    }
    // Reports ("write to us"): the subject tree, then the report.
    get("/cms_reports/report/types") { obj("status" to "success", "data" to obj("types" to state.list("report_types"))) }
    post("/cms_reports/report") {
        val type = arg("report_type")
        val subjects = state.all("report_types")
        val subject = subjects.firstOrNull { it.str("value") == type }
            ?: throw HttpError(400, obj("status" to "error", "reason" to "Choose the subject"))
        val sub = arg("report_subtype")
        if (subject.arr("child")?.size() ?: 0 > 0 && subject.arr("child")!!.objects().none { it.str("value") == sub }) {
            throw HttpError(400, obj("status" to "error", "reason" to "Choose the topic"))
        }
        if (arg("message_text").isNullOrBlank()) throw HttpError(400, obj("status" to "error", "reason" to "Write the message"))
        state.list("reports").add(body.deepCopy().apply { addProperty("company_id", companyId); addProperty("user_id", userId); addProperty("date", now()) })
        obj("status" to "success")
    }
    get("/api/_/notifications/v1/get_mobile_notifications") {
        val limit = arg("limit")?.toIntOrNull() ?: 100
        val offset = arg("offset")?.toIntOrNull() ?: 0
        val types = queryAll("message_type") + queryAll("message_types") + queryAll("message_type[]")
        val list = state.ofCompany("notifications", companyId).filter { types.isEmpty() || it.str("messageType") in types }
            .sortedByDescending { it.str("dateCreated") }
        obj("success" to true, "messages" to list.drop(offset).take(limit).map { it.deepCopy().apply { remove("company_id") } })
    }

    // Ads campaigns (shared module quarodex).
    get("/api/_/product_adv/v1/campaign") {
        obj("success" to true, "campaigns" to state.ofCompany("campaigns", companyId))
    }
    put("/api/_/product_adv/v1/campaign/{id}") {
        val campaign = state.ofCompany("campaigns", companyId).firstOrNull { it.long("campaign_id") == pathLong("id") }
            ?: throw HttpError(404, obj("success" to false, "error" to "Campaign not found"))
        // The app asks 0 to start a campaign and 1 to pause it; the campaign then stands at 0 (active,
        // shown as on) or 7 (paused, shown as off).
        val request = argLong("status")?.toInt() ?: throw HttpError(400, obj("success" to false, "error" to "status is required"))
        val status = mapOf(0 to 0, 1 to 7)[request] ?: throw HttpError(400, obj("success" to false, "error" to "Unknown status"))
        campaign.addProperty("status", status)
        campaign.addProperty("status_title", if (status == 0) "Active" else "Paused")
        obj("success" to true, "campaign" to campaign)
    }
}

// Stub server (stand-in for the merchant backend, see StubServer.kt): opinions about the company
// and its products, their filters, comments, hiding, publishing, disputes and issue resolving.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

private fun Call.companyOpinion(id: Long?): JsonObject = state.ofCompany("company_opinions", companyId).firstOrNull { it.long("id") == id }
    ?: throw HttpError(404, obj("status" to false, "errors" to listOf("Opinion not found")))

private fun Call.productOpinion(id: Long?): JsonObject = state.ofCompany("product_opinions", companyId).firstOrNull { it.long("id") == id }
    ?: throw HttpError(404, obj("status" to false, "errors" to listOf("Opinion not found")))

/** The stored opinion less its comments, with the counts the lists show. */
private fun opinionModel(o: JsonObject): JsonObject = o.deepCopy().apply {
    val comments = remove("comments")?.asJsonArray ?: JsonArray()
    addProperty("comments_count", comments.size())
}

private fun Call.addComment(o: JsonObject, text: String) {
    val comments = o.arr("comments") ?: JsonArray().also { o.add("comments", it) }
    comments.add(obj("id" to state.newId(), "opinion_id" to o.long("id"), "author_is_company" to true, "author_user_id" to userId,
        "author_name" to company.str("name"), "status" to 1, "date_created" to now(), "message" to text))
}

private fun simple(errors: List<String> = emptyList()) = obj("status" to errors.isEmpty(), "errors" to errors)

/** The list filters the app sends back as `type=value` (see the filter sets below), or as `filter_type=<set id>`. */
private fun Call.matches(o: JsonObject): Boolean {
    val set = arg("filter_type")?.let { id -> filterSets("product").firstOrNull { it.str("id") == id } }
    val ratings = (arg("rating") ?: set?.arr("filters")?.objects()?.firstOrNull { it.str("type") == "rating" }?.str("value"))
        ?.split(',')?.mapNotNull { it.trim().toIntOrNull() }
    return (ratings == null || o.int("rating") in ratings) &&
        (arg("with_issue") == null || o.bool("with_issue") == (arg("with_issue") == "true")) &&
        (arg("hidden_by_owner") == null || o.bool("hidden_by_owner") == (arg("hidden_by_owner") == "true")) &&
        (arg("product_id") == null || o.long("product_id") == argLong("product_id"))
}

/** How many of the opinions a tab's own filter set lets through (its ratings, where it has them). */
private fun counter(set: JsonObject, opinions: List<JsonObject>): Int {
    val ratings = set.arr("filters")!!.objects().firstOrNull { it.str("type") == "rating" }?.str("value")?.split(',')?.map { it.toInt() }
    return opinions.count { ratings == null || it.int("rating") in ratings }
}

private fun filterSets(kind: String): List<JsonObject> = listOf(
    obj("id" to "all", "title" to "All", "type" to kind, "filters" to listOf<Any>(), "active" to true, "immutable" to true),
    obj("id" to "positive", "title" to "Positive", "type" to kind, "active" to false, "immutable" to true,
        "filters" to listOf(obj("title" to "4-5", "type" to "rating", "typeLiteral" to "rating", "value" to "4,5", "attributeValueId" to "rating_4_5"))),
    obj("id" to "negative", "title" to "Negative", "type" to kind, "active" to false, "immutable" to true,
        "filters" to listOf(obj("title" to "1-3", "type" to "rating", "typeLiteral" to "rating", "value" to "1,2,3", "attributeValueId" to "rating_1_3")))
)

fun Router.opinionsRoutes() {
    get("/api/_/opinion/v2/filters/company") {
        obj("status" to true, "result" to obj("is_bigl" to (arg("is_bigl") == "true"), "filter_set" to obj(
            "temporaryFilterSet" to null, "withoutSearchBar" to true, "smartFilterType" to "opinions",
            "attributes" to listOf(obj("id" to 1, "type" to "rating", "title" to "Rating")),
            "attributeValues" to (1..5).map { obj("id" to "rating_$it", "attributeType" to "rating", "value" to "$it", "title" to "$it", "filterSetType" to "company") },
            "filterSets" to filterSets("company").map { s ->
                s.apply { addProperty("counter", counter(s, state.ofCompany("company_opinions", companyId))) }
            },
            "searchPlaceholder" to "", "filtersButtonText" to "Filters")))
    }
    get("/api/_/opinion/v2/company") {
        val opinions = state.ofCompany("company_opinions", companyId).filter { matches(it) }.sortedByDescending { it.str("date_created") }
        val (rows, pagination) = page(opinions, pageArg(), arg("per_page")?.toIntOrNull() ?: 20)
        obj("status" to true, "result" to obj("is_bigl" to (arg("is_bigl") == "true"), "min_time_for_next_issue_resolving_days" to 30,
            "opinions" to rows.map { opinionModel(it) }, "pagination" to pagination,
            "logo_urls" to obj("portal" to "", "bigl" to "")))
    }
    get("/api/_/opinion/v2/company/{id}") {
        val o = companyOpinion(pathLong("id"))
        obj("status" to true, "result" to obj("opinion" to opinionModel(o), "comments" to (o.arr("comments") ?: JsonArray())))
    }
    post("/api/_/opinion/v2/hide/company") {
        val o = companyOpinion(argLong("company_opinion_id"))
        o.addProperty("hidden_by_owner", body.bool("hidden_by_owner") ?: (o.bool("hidden_by_owner") != true))
        simple()
    }
    post("/api/_/opinion/v2/on_display/company") {
        val o = companyOpinion(argLong("company_opinion_id"))
        if (o.bool("blocked") == true) return@post simple(listOf("A blocked opinion can't be published"))
        o.addProperty("status", 1); o.addProperty("status_literal", "published"); o.addProperty("hidden_by_owner", false)
        simple()
    }
    post("/api/_/opinion/v2/comment/company") {
        val o = companyOpinion(argLong("company_opinion_id"))
        val text = arg("comment_text")?.trim()
        if (text.isNullOrEmpty()) return@post simple(listOf("Enter a comment"))
        addComment(o, text)
        simple()
    }
    post("/api/_/opinion/v2/dispute/company") {
        val o = companyOpinion(argLong("company_opinion_id"))
        val reason = state.all("dispute_reasons").firstOrNull { it.long("id") == argLong("reason") }
        if (reason == null || o.bool("can_be_blocked") != true) {
            throw HttpError(400, obj("status" to false, "error" to "This opinion can't be disputed"))
        }
        o.addProperty("already_blocked", true); o.addProperty("can_be_blocked", false)
        o.add("company_opinion_block_request_data", obj("date_blocked" to now(), "custom_reason" to arg("reason_message"),
            "reason" to obj("id" to reason.long("id"), "title" to reason.str("title")), "accepted" to false, "is_other_reason" to false,
            "files_ids" to (body.arr("files_ids") ?: JsonArray())))
        obj("status" to true, "opinion_issue_id" to state.newId())
    }
    get("/api/_/opinion/v2/dispute_state/company/{id}") {
        val o = companyOpinion(pathLong("id"))
        obj("status" to true, "opinion_id" to o.long("id"), "can_be_blocked" to (o.bool("can_be_blocked") == true),
            "issue_can_be_resolved" to (o.bool("is_opinion_issue_can_be_resolved") == true), "error" to null,
            "reasons" to state.list("dispute_reasons"))
    }
    post("/api/_/opinion/v2/resolve_issue/company") {
        val o = companyOpinion(argLong("company_opinion_id"))
        val solution = state.all("issue_states").firstOrNull { it.long("id") == argLong("issue_solution") }
        if (solution == null || o.bool("with_issue") != true) throw HttpError(400, obj("status" to false, "error" to "No issue to resolve"))
        val issueId = state.newId()
        val issues = o.arr("opinion_issues") ?: JsonArray().also { o.add("opinion_issues", it) }
        issues.add(obj("id" to issueId, "opinion_id" to o.long("id"), "company_id" to companyId, "user_id" to userId,
            "date_created" to now(), "status" to "resolving", "solution" to solution.str("title"), "message" to arg("issue_message")))
        o.addProperty("is_opinion_issue_resolving", true); o.addProperty("is_opinion_issue_can_be_resolved", false)
        o.addProperty("resolving_issues_times_count", (o.int("resolving_issues_times_count") ?: 0) + 1)
        obj("status" to true, "opinion_issue_id" to issueId)
    }
    get("/api/_/opinion/v2/issue_state/company") { obj("status" to true, "issue_states" to state.list("issue_states")) }

    get("/api/_/opinion/v2/filters/product") {
        obj("status" to true, "result" to obj("filter_set" to filterSets("product").map { s ->
            s.apply { addProperty("counter", counter(s, state.ofCompany("product_opinions", companyId))) }
        }))
    }
    get("/api/_/opinion/v2/product") {
        val opinions = state.ofCompany("product_opinions", companyId).filter { matches(it) }.sortedByDescending { it.str("date_created") }
        val (rows, pagination) = page(opinions, pageArg(), arg("per_page")?.toIntOrNull() ?: 20)
        obj("status" to true, "result" to obj("opinions" to rows.map { opinionModel(it) }, "pagination" to pagination))
    }
    get("/api/_/opinion/v2/product/{id}") {
        val o = productOpinion(pathLong("id"))
        obj("status" to true, "result" to obj("opinion" to opinionModel(o), "comments" to (o.arr("comments") ?: JsonArray())))
    }
    post("/api/_/opinion/v2/comment/product") {
        val o = productOpinion(argLong("product_opinion_id"))
        val text = arg("comment_text")?.trim()
        if (text.isNullOrEmpty()) return@post simple(listOf("Enter a comment"))
        addComment(o, text)
        simple()
    }
    post("/api/_/opinion/v2/complaint/product") {
        val o = productOpinion(argLong("product_opinion_id"))
        val text = arg("complaint_text")?.trim()
        if (text.isNullOrEmpty()) return@post simple(listOf("Describe the complaint"))
        if (o.bool("can_be_blocked") != true) return@post simple(listOf("This opinion can't be complained about"))
        o.addProperty("already_blocked", true); o.addProperty("can_be_blocked", false); o.addProperty("complaint_text", text)
        simple()
    }
}

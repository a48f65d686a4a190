// Stub server (stand-in for the merchant backend, see StubServer.kt): clients, their opinions
// and the contact import, and the order messages.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private fun Call.client(id: Long?): JsonObject = state.ofCompany("clients", companyId).firstOrNull { it.long("id") == id }
    ?: throw HttpError(404, obj("status" to "error", "error" to "client_not_found", "reason" to "Client not found"))

private fun Call.clientOrders(client: JsonObject) = state.ofCompany("orders", companyId).filter { it.long("client_id") == client.long("id") }

private fun Call.clientOpinions(client: JsonObject) = client.arr("opinions")?.objects().orEmpty()

/** What the client's orders come to, their carts' totals added up. */
private fun Call.totalPayout(client: JsonObject) = money(clientOrders(client).sumOf { o -> o.long("cart_id")?.let { itemsTotal(cart(it)) } ?: 0.0 })

/** ClientModel, the list's row. */
private fun Call.clientRow(client: JsonObject) = obj(
    "id" to client.long("id"), "name" to client.str("name"), "phone" to client.str("phone"), "email" to client.str("email"),
    "skype" to client.str("skype"), "comment" to client.str("comment"), "orders_count" to clientOrders(client).size,
    "total_payout" to totalPayout(client), "orders" to listOf<Any>(), "opinions" to clientOpinions(client)
)

/** ClientInfoModel. */
private fun Call.clientInfo(client: JsonObject): JsonObject {
    val ratings = clientOpinions(client).mapNotNull { it.double("rating") }
    return obj(
        "id" to client.long("id"), "import_id" to client.str("import_id"), "name" to client.str("name"),
        "phone" to client.str("phone"), "stripped_phone" to client.str("phone")?.filter { it.isDigit() },
        "email" to client.str("email"), "comment" to client.str("comment"),
        "additional_contacts" to (client.arr("additional_contacts") ?: JsonArray()),
        "total_payout" to totalPayout(client), "orders_count" to clientOrders(client).size,
        "avg_rating" to if (ratings.isEmpty()) null else String.format(java.util.Locale.US, "%.1f", ratings.average())
    )
}

/** Checks and copies EditClientRequest's fields onto the client. */
private fun Call.fillClient(client: JsonObject) {
    val errors = JsonObject()
    if (arg("name").isNullOrBlank()) errors.add("name", arr(listOf("Enter the name")))
    val phone = arg("phone").orEmpty()
    if (phone.isNotBlank() && phone.count { it.isDigit() } < 10) errors.add("phone", arr(listOf("Enter a valid phone")))
    val email = arg("email").orEmpty()
    if (email.isNotBlank() && !email.contains('@')) errors.add("email", arr(listOf("Enter a valid e-mail")))
    if (errors.size() > 0) throw HttpError(400, obj("status" to "error",
        "error" to errors.entrySet().first().value.asJsonArray[0].asString, "form_errors" to errors))
    client.addProperty("name", arg("name"))
    client.addProperty("phone", phone)
    client.addProperty("email", email)
    client.addProperty("comment", arg("comment").orEmpty())
    body.arr("additional_contacts")?.let { client.add("additional_contacts", it.deepCopy()) }
}

fun Router.clientsRoutes() {
    get("/api/_/clients/v2/list") {
        val term = arg("search_term")?.lowercase()
        val clients = state.ofCompany("clients", companyId).filter { c ->
            term.isNullOrBlank() || listOf("name", "phone", "email").any { c.str(it)?.lowercase()?.contains(term) == true }
        }.sortedBy { it.str("name")?.lowercase() }
        val (rows, pagination) = page(clients, pageArg())
        obj("status" to "success", "pagination" to pagination, "clients" to rows.map { clientRow(it) })
    }
    get("/api/_/clients/v2/get/{id}") {
        val client = client(pathLong("id"))
        obj("success" to true, "client" to clientInfo(client), "can_send_sms" to false,
            "orders_history" to clientOrders(client).map { o ->
                obj("id" to o.long("id"), "client_id" to client.str("id"), "client_first_name" to o.str("client_first_name"),
                    "client_last_name" to o.str("client_last_name"), "date_created" to o.str("created"),
                    "status_id" to o.int("status_id"), "city" to o.str("delivery_city"), "source" to o.int("source"),
                    "num_items" to (o.long("cart_id")?.let { cart(it).arr("items")?.size() } ?: 0),
                    "title_product" to o.long("cart_id")?.let { cart(it).arr("items")?.objects()?.firstOrNull()?.str("product_name") },
                    "price_text" to o.long("cart_id")?.let { cartModel(cart(it)).arr("price_totals")?.get(0)?.asString })
            })
    }
    post("/api/_/clients/v2/create_client") {
        val client = obj("id" to state.newId(), "company_id" to companyId, "opinions" to listOf<Any>())
        fillClient(client)
        state.list("clients").add(client)
        obj("status" to "success", "client_id" to client.long("id"))
    }
    post("/api/_/clients/v2/edit_client") {
        val client = client(argLong("id"))
        fillClient(client)
        obj("status" to "success", "client_id" to client.long("id"))
    }
    get("/api/_/clients/v1/get_opinions/{id}") {
        obj("status" to "success", "opinions" to clientOpinions(client(pathLong("id"))))
    }
    post("/api/_/clients/v1/create_opinion") {
        val client = client(argLong("id"))
        val rating = argLong("rating") ?: 0
        if (rating !in 1..5) return@post obj("status" to "error", "error" to "Choose a rating from 1 to 5")
        val opinions = client.arr("opinions") ?: JsonArray().also { client.add("opinions", it) }
        opinions.add(obj("id" to state.newId(), "anonymous" to (body.bool("anonymous") == true),
            "from_company_name" to company.str("name"), "comment" to arg("comment"), "rating" to rating,
            "date_created" to SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date())))
        obj("status" to "success", "client_id" to client.long("id"))
    }
    // Contacts from the phone book: CSV rows "name;email,email;phone,phone".
    post("/api/_/clients/v1/import_list") {
        val file = parts.firstOrNull { it.fileName != null } ?: throw HttpError(400, obj("status" to "error", "error" to "no file"))
        val created = ArrayList<Long>(); val badEmails = ArrayList<String>(); val existing = ArrayList<String>()
        val known = state.ofCompany("clients", companyId).mapNotNull { it.str("email")?.lowercase() }.toMutableSet()
        String(file.bytes).split("\r\n", "\n").filter { it.isNotBlank() }.forEach { row ->
            val (name, emails, phones) = (row.split(';') + listOf("", "")).take(3)
            val email = emails.split(',').map { it.trim() }.firstOrNull { it.isNotEmpty() }
            when {
                email != null && !email.contains('@') -> badEmails += email
                email != null && email.lowercase() in known -> existing += email
                else -> {
                    val id = state.newId()
                    state.list("clients").add(obj("id" to id, "company_id" to companyId, "name" to name.trim(),
                        "email" to email.orEmpty(), "phone" to phones.split(',').firstOrNull()?.trim().orEmpty(),
                        "comment" to "", "opinions" to listOf<Any>()))
                    email?.let { known += it.lowercase() }
                    created += id
                }
            }
        }
        obj("status" to "success", "created_clients" to created, "non_valid_emails" to badEmails, "existing_emails" to existing)
    }
}

private fun Call.message(id: Long?): JsonObject = state.ofCompany("messages", companyId).firstOrNull { it.long("id") == id }
    ?: throw HttpError(404, obj("status" to "error", "error" to "message_not_found"))

/** Order messages carry their dates as "yyyy-MM-dd HH:mm:ss.SS", the form the app parses them in. */
private fun messageDate(date: String?) = date?.replace('T', ' ')?.plus(".00")

fun Router.messagesRoutes() {
    get("/api/_/order/v1/messages") {
        val status = arg("status")?.toIntOrNull()
        val all = state.ofCompany("messages", companyId)
        val messages = all.filter { status == null || it.int("status") == status }.sortedByDescending { it.long("id") }
        val (rows, pagination) = page(messages, pageArg())
        obj("status" to "success", "company_id" to companyId, "num_messages" to messages.size, "pagination" to pagination,
            "messages" to rows.map { m ->
                obj("id" to m.long("id"), "company_id" to companyId, "status" to m.int("status"), "subject" to m.str("subject"),
                    "from_first_name" to m.str("from_first_name"), "from_last_name" to m.str("from_last_name"),
                    "date_created" to messageDate(m.str("date_created")), "message" to m.str("message"))
            },
            "statuses" to state.all("message_statuses").map { s ->
                s.deepCopy().apply {
                    addProperty("company_id", companyId)
                    addProperty("count", all.count { it.int("status") == s.int("id") })
                }
            })
    }
    get("/api/_/order/v1/messages/{id}") {
        val m = message(pathLong("id"))
        obj("id" to m.long("id"), "status" to m.int("status"), "subject" to m.str("subject"), "date" to messageDate(m.str("date_created")),
            "message" to m.str("message"), "from_first_name" to m.str("from_first_name"), "from_last_name" to m.str("from_last_name"),
            "from_full_name" to listOfNotNull(m.str("from_first_name"), m.str("from_last_name")).joinToString(" "),
            "from_email" to m.str("from_email"), "from_phone" to m.str("from_phone"), "item" to m.obj("item"),
            "history" to arr((m.arr("history") ?: JsonArray()).objects().map { h -> h.deepCopy().apply { addProperty("date_created", messageDate(h.str("date_created"))) } }),
            "custom_order" to null)
    }
    post("/api/_/order/v1/set_message_status") {
        val m = message(argLong("message_id"))
        val status = argLong("status")?.toInt()
        if (state.all("message_statuses").none { it.int("id") == status }) {
            return@post obj("status" to "error", "error" to "Unknown status")
        }
        m.addProperty("status", status)
        obj("status" to "success")
    }
    post("/api/_/order/v1/message_reply") {
        val m = message(argLong("message_id"))
        val text = need("message")
        val history = m.arr("history") ?: JsonArray().also { m.add("history", it) }
        history.add(obj("status" to 2, "from_full_name" to company.str("name"), "message" to text, "date_created" to now()))
        m.addProperty("status", 2)
        obj("status" to "success")
    }
}

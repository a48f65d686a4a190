// Stub server (stand-in for the merchant backend and the delivery directory, see StubServer.kt):
// an order's delivery details, Nova Poshta cities, warehouses and streets, waybills (their
// creation, saving and status).
package stubs.server

import com.google.gson.JsonObject
import kotlin.random.Random

private fun Call.city(ref: String?) = state.all("np_cities").firstOrNull { it.str("value") == ref }

/** The waybill's recipient's [given] field when one was made with it, else the order's client's [client] field. */
private fun recipient(o: JsonObject, given: String, client: String) = o.obj("shipment")?.str(given) ?: o.str(client)

/** DeliveryFieldsModel of an order: its recipient is the waybill's when one was made, else the client. */
private fun deliveryFields(o: JsonObject) = obj(
    "from_first_name" to o.str("client_first_name"), "from_last_name" to o.str("client_last_name"),
    "from_second_name" to o.str("client_second_name"), "from_phone" to o.str("client_phone"), "from_email" to o.str("client_email"),
    "address_city" to o.str("delivery_city"), "address_street" to o.str("delivery_address"),
    "address_zip_code" to o.str("delivery_zip_code"), "address_region_text" to o.str("delivery_region_text"),
    "address_region_id" to o.str("delivery_region_id"),
    "delivery_from_first_name" to recipient(o, "from_first_name", "client_first_name"),
    "delivery_from_last_name" to recipient(o, "from_last_name", "client_last_name"),
    "delivery_from_second_name" to recipient(o, "from_second_name", "client_second_name"),
    "delivery_from_phone" to recipient(o, "phone", "client_phone"))

private fun isWaybillNumber(number: String?) = number != null && Regex("""\d{14}""").matches(number)

/** The signature the app sends back with a waybill's lookups: the order and the number, hashed. */
private fun signature(order: JsonObject, number: String) = java.security.MessageDigest.getInstance("SHA-1")
    .digest("${order.long("id")}:$number".toByteArray()).joinToString("") { "%02x".format(it) }

/** The waybill: its recipient as given when it was made (the order's client when it came with only its number). */
private fun Call.waybill(order: JsonObject) = obj(
    "status" to (order.str("waybill_status") ?: "Created"), "phone" to recipient(order, "phone", "client_phone"),
    "recipient_phone" to recipient(order, "phone", "client_phone"), "send_date" to order.obj("shipment")?.str("send_date"),
    "delivery_payer" to (order.obj("shipment")?.str("np_payer_type") ?: "Recipient").lowercase(),
    "delivery_price" to 70.0, "declared_cost" to (order.obj("shipment")?.double("order_cost") ?: 0.0),
    "full_sender_address" to company.str("name") + ", " + (company.obj("sender")?.str("city_name") ?: ""),
    "full_recipient_address" to listOfNotNull(order.str("delivery_city"), order.str("delivery_address")).filter { it.isNotBlank() }.joinToString(", "))

private fun Call.orderByDeclaration(): JsonObject? {
    val declaration = arg("declaration_id")
    return state.ofCompany("orders", companyId).firstOrNull { o ->
        (declaration != null && o.str("declaration_id") == declaration) || o.long("id") == argLong("order_id")
    }
}

fun Router.deliveryRoutes() {
    get("/api/_/order/v2/get_delivery_info") {
        obj("status" to "success", "delivery_fields" to deliveryFields(order(argLong("order_id") ?: 0)))
    }
    post("/api/_/order/v1/set_delivery_info") {
        val order = order(argLong("order_id") ?: 0)
        // no option_id (the app leaves out a 0): the option of the type named, else the order's own
        val option = state.all("delivery_options").let { options ->
            options.firstOrNull { it.long("id") == argLong("option_id") }
                ?: if (argLong("option_id") != null) null
                else options.firstOrNull { it.str("type") == arg("delivery_type") } ?: options.firstOrNull { it.long("id") == order.long("delivery_option_id") }
        } ?: return@post obj("status" to "error", "error" to "Choose a delivery option")
        if (option.bool("phone_required") == true && (arg("phone")?.count { it.isDigit() } ?: 0) < 10) {
            throw HttpError(400, obj("status" to "error", "error" to "Enter a valid phone", "form_errors" to obj("phone" to listOf("Enter a valid phone"))))
        }
        order.addProperty("delivery_option_id", option.long("id"))
        order.addProperty("delivery_option_name", option.str("name"))
        order.addProperty("delivery_option_type", option.str("type"))
        mapOf("from_first_name" to "client_first_name", "from_last_name" to "client_last_name", "from_second_name" to "client_second_name",
            "phone" to "client_phone", "from_email" to "client_email", "address_city" to "delivery_city", "address_street" to "delivery_address",
            "address_zip_code" to "delivery_zip_code", "address_region_text" to "delivery_region_text", "address_region" to "delivery_region_id")
            .forEach { (from, to) -> arg(from)?.let { order.addProperty(to, it) } }
        obj("status" to "success", "delivery_fields" to deliveryFields(order))
    }

    // Nova Poshta directory (ApiInterfaceDelivery).
    get("/nova_poshta/cities") {
        obj("status" to "success", "data" to obj("cities" to state.list("np_cities")))
    }
    get("/nova_poshta/warehouses") {
        val city = arg("city_id")
        val postOffice = arg("post_office")?.toBoolean() ?: true
        val postomate = arg("np_postomate")?.toBoolean() ?: true
        val list = state.all("np_warehouses").filter { it.str("city_ref") == city }
            .filter { (postOffice && it.str("type") == "post_office") || (postomate && it.str("type") == "np_postomate") }
        obj("status" to "success", "data" to obj("warehouses" to list.map { obj("value" to it.str("value"), "text" to it.str("text"), "type" to it.str("type")) }))
    }
    get("/nova_poshta/all_warehouses") {
        val city = arg("city_id")
        val byType = state.all("np_warehouses").filter { city == null || it.str("city_ref") == city }.groupBy { it.str("type")!! }
        obj("status" to "success", "data" to obj("warehouses" to JsonObject().apply {
            byType.forEach { (type, list) -> add(type, arr(list.map { obj("value" to it.str("value"), "text" to it.str("text"), "type" to type) })) }
        }))
    }
    get("/nova_poshta/suggest_street") {
        val term = arg("street_name")?.lowercase().orEmpty()
        val streets = state.all("np_streets").filter { it.str("city_ref") == arg("city_id") && it.str("text")!!.lowercase().contains(term) }
        obj("status" to "success", "data" to obj("streets" to streets.map { obj("value" to it.str("value"), "text" to it.str("text")) }))
    }
    get("/nova_poshta/mobile/shipment/v1/shipment_info") {
        val order = orderByDeclaration()?.takeIf { isWaybillNumber(it.str("declaration_id")) }
            ?: return@get obj("status" to "error", "error_code" to 404, "message" to "Waybill not found")
        obj("status" to "success", "data" to waybill(order))
    }
    get("/general/shipment/v1/shipment_info") {
        val order = orderByDeclaration()?.takeIf { !it.str("declaration_id").isNullOrEmpty() }
            ?: return@get obj("status" to "error", "message" to "Shipment not found")
        obj("status" to "success", "data" to waybill(order))
    }

    // Nova Poshta waybills through the main API.
    get("/api/_/delivery/nova_poshta/v1/get_delivery_info") {
        val order = order(argLong("order_id") ?: 0)
        val saved = order.obj("shipment")
        val sender = company.obj("sender") ?: JsonObject()
        val base = obj("status" to "success", "from_first_name" to order.str("client_first_name"), "from_last_name" to order.str("client_last_name"),
            "from_second_name" to order.str("client_second_name"), "phone" to order.str("client_phone"),
            "order_cost" to (order.long("cart_id")?.let { cartModel(cart(it)).arr("price_totals_with_modifiers")?.get(0)?.asString?.substringBefore(' ')?.toDoubleOrNull() } ?: 0.0),
            "city_name" to order.str("delivery_city"), "warehouse_from" to sender.str("warehouse_ref"),
            "warehouses_from" to state.all("np_warehouses").filter { it.str("city_ref") == sender.str("city_ref") }
                .map { obj("value" to it.str("value"), "text" to it.str("text"), "type" to it.str("type")) },
            "service_type" to "WarehouseWarehouse", "cargo_type" to "Cargo", "np_payer_type" to "Recipient",
            "is_redelivery_set" to false, "box_items" to listOf<Any>(), "send_date" to java.time.LocalDate.now().toString(), "errors" to null)
        saved?.let { base.merge(it) }
        base
    }
    post("/api/_/delivery/nova_poshta/v1/save_delivery_info") {
        val order = order(argLong("order_id") ?: 0)
        order.add("shipment", body.deepCopy())
        obj("status" to "success", "delivery_fields_id" to order.long("id").toString())
    }
    post("/api/_/delivery/nova_poshta/v1/create_shipment") {
        val order = order(argLong("order_id") ?: 0)
        val errors = JsonObject()
        fun fail(field: String, text: String) = errors.add(field, arr(listOf(text)))
        fun need(field: String, text: String) { if (arg(field).isNullOrBlank()) fail(field, text) }
        need("from_first_name", "Enter the recipient's first name")
        need("from_last_name", "Enter the recipient's last name")
        need("city_ref", "Choose the city")
        need("send_date", "Choose the date of sending")
        if ((arg("phone")?.count { it.isDigit() } ?: 0) < 10) fail("phone", "Enter a valid phone")
        val service = arg("service_type") ?: "WarehouseWarehouse"
        if (service.endsWith("Warehouse")) need("warehouse_ref", "Choose the warehouse") else need("street_ref", "Choose the street")
        if (arg("city_ref") != null && city(arg("city_ref")) == null) fail("city_ref", "Unknown city")
        if (!order.str("declaration_id").isNullOrEmpty()) fail("order_id", "The order already has a waybill")
        if (errors.size() > 0) throw HttpError(400, obj("status" to "error", "error" to "form_errors", "errors" to errors))
        val number = "2045" + (1..10).joinToString("") { Random.nextInt(10).toString() }
        order.add("shipment", body.deepCopy())
        order.addProperty("declaration_id", number)
        order.addProperty("delivery_service_signature", signature(order, number))
        order.addProperty("waybill_status", "Created")
        order.addProperty("delivery_city", city(arg("city_ref"))?.str("text"))
        obj("status" to "success", "int_doc_number" to number, "delivery_fields_id" to order.long("id").toString())
    }
    post("/api/_/delivery/nova_poshta/v1/save_created_declaration_number") {
        val order = order(argLong("order_id") ?: 0)
        val number = arg("declaration_id")?.filter { it.isDigit() }
        if (!isWaybillNumber(number)) throw HttpError(400, obj("status" to "error", "success" to false, "error" to "A waybill number has 14 digits"))
        order.addProperty("declaration_id", number)
        order.addProperty("delivery_service_signature", signature(order, number!!))
        addWaybillHistory(order, number)
        obj("status" to "success", "success" to true)
    }
}

private fun addWaybillHistory(order: JsonObject, number: String) {
    (order.arr("history") ?: com.google.gson.JsonArray().also { order.add("history", it) })
        .add(obj("date" to now(), "text" to "Waybill $number", "who" to "merchant"))
}

/** The form the delivery screen draws (ua.midanor.b2b.delivery SchemaModelResponse), filled from the order. */
private fun Call.shipmentSchema(order: JsonObject): JsonObject {
    val saved = order.obj("shipment") ?: JsonObject()
    fun field(type: String, key: String, label: String, position: Int, value: String?, vararg extra: Pair<String, Any?>) =
        obj("type" to type, "key" to key, "label" to label, "position" to position, "visibility" to true, "required" to true,
            "locked" to false, "value" to (saved.str(key) ?: value), *extra)
    fun source(url: String, dataKey: String, parameters: Map<String, String> = emptyMap()) =
        obj("url" to url, "method" to "GET", "data_key" to dataKey, "data_source_response_data" to dataKey,
            "parameters" to parameters, "prepared_parameters" to mapOf<String, String>())
    val total = order.long("cart_id")?.let { cartModel(cart(it)).arr("price_totals_with_modifiers")?.get(0)?.asString?.substringBefore(' ') }
    val toDoor = (saved.str("service_type") ?: "WarehouseWarehouse") == "WarehouseDoors"
    fun doorOnly(f: JsonObject, door: Boolean) = f.apply { addProperty("visibility", door == toDoor); addProperty("required", door == toDoor) }
    // Seats as saved (each box its own weight and sizes), else one seat of the smallest parcel's weight and sizes.
    val seats = saved.arr("seats")?.map { it.asJsonObject } ?: listOf(JsonObject())
    fun box(n: Int, seat: JsonObject) = obj("type" to "np_box_item_object", "key" to "box_$n", "label" to "Seat $n", "position" to n - 1,
        "visibility" to true, "properties" to listOf("weight" to "Weight, kg", "length" to "Length, cm", "width" to "Width, cm", "height" to "Height, cm")
            .mapIndexed { i, (key, label) -> field("number", key, label, i + 1, null, "sub_type" to "float", "minimum" to 0.1, "maximum" to 1000,
                "default" to if (key == "weight") "0.5" else "10")
                .apply { addProperty("value", seat.str(key)) } })
    return obj("type" to "object", "key" to "shipment", "label" to "Nova Poshta", "visibility" to true, "properties" to listOf(
        obj("type" to "object", "key" to "recipient", "label" to "Recipient", "position" to 1, "visibility" to true, "properties" to listOf(
            field("string", "last_name", "Last name", 1, order.str("client_last_name")),
            field("string", "first_name", "First name", 2, order.str("client_first_name")),
            field("string", "phone", "Phone", 3, order.str("client_phone")))),
        obj("type" to "object", "key" to "delivery", "label" to "Delivery", "position" to 2, "visibility" to true, "properties" to listOf(
            field("selector", "service_type", "Delivery", 0, "WarehouseWarehouse", "sub_type" to "enum", "enum" to listOf(
                obj("text" to "To the warehouse", "value" to "WarehouseWarehouse"), obj("text" to "To the door", "value" to "WarehouseDoors"))),
            field("selector", "city", "City", 1, null, "sub_type" to "data_source", "data_source" to source("/nova_poshta/cities", "cities")),
            doorOnly(field("selector", "warehouse", "Warehouse", 2, null, "sub_type" to "data_source",
                "data_source" to source("/nova_poshta/warehouses", "warehouses", mapOf("city_id" to "city"))), false),
            doorOnly(field("suggester", "street", "Street", 2, null, "text" to state.all("np_streets").firstOrNull { it.str("value") == saved.str("street") }?.str("text"),
                "data_source" to source("/nova_poshta/suggest_street", "streets", mapOf("city_id" to "city")).apply { addProperty("user_search_key", "street_name") }), true),
            doorOnly(field("string", "house", "House", 3, null), true),
            field("date", "send_date", "Date of sending", 3, java.time.LocalDate.now().toString(), "format" to "yyyy-MM-dd"),
            field("number", "declared_cost", "Declared cost", 4, total, "sub_type" to "number", "minimum" to 0),
            field("sub_object_box_items_np", "box_items", "Seats", 5, null, "sub_type" to "np_box_items",
                "properties" to seats.mapIndexed { i, seat -> box(i + 1, seat) }),
            field("sub_object", "cargo", "Cargo", 6, null, "template" to "{cargo_type}: {description}", "properties" to listOf(
                field("selector", "cargo_type", "Type", 1, "Parcel", "sub_type" to "enum", "enum" to cargoTypes.map { obj("text" to it, "value" to it) }),
                field("string", "description", "Description", 2, "Goods"))),
            field("bool", "cash_on_delivery", "Cash on delivery", 7, "false").apply { addProperty("required", false) })))
    )
}

private val cargoTypes = listOf("Parcel", "Cargo", "Documents")

/** Either service type shows its own fields: the warehouse, or the street and house. */
private fun serviceTypeRules() = obj("service_type" to listOf(false, true).map { door ->
    obj("key" to "service_type", "operator" to "equal", "value" to if (door) "WarehouseDoors" else "WarehouseWarehouse",
        "rules" to listOf("warehouse" to !door, "street" to door, "house" to door).map { (key, on) -> obj("key" to key, "visibility" to on, "required" to on) })
})

/** Every leaf value of a submitted form, whatever objects it is nested in; a chosen item ({text, value}) counts by its value. */
private fun leaves(e: com.google.gson.JsonElement?, into: MutableMap<String, String> = HashMap()): Map<String, String> {
    if (e != null && e.isJsonObject) e.asJsonObject.entrySet().forEach { (k, v) ->
        val chosen = v.takeIf { it.isJsonObject }?.asJsonObject?.get("value")?.takeIf { it.isJsonPrimitive }
        if (v.isJsonPrimitive) into[k] = v.asString else if (chosen != null) into[k] = chosen.asString else leaves(v, into)
    }
    return into
}

/** The first object named [key] in a submitted form, however deep. */
private fun objectNamed(e: com.google.gson.JsonElement?, key: String): JsonObject? = e?.takeIf { it.isJsonObject }?.asJsonObject?.let { o ->
    o.obj(key) ?: o.entrySet().firstNotNullOfOrNull { objectNamed(it.value, key) }
}

fun Router.deliveryFormRoutes() {
    get("/api/_/delivery/v1/get_shipment_form_schema") {
        val order = order(argLong("order_id") ?: 0)
        val option = state.all("delivery_options").firstOrNull { it.long("id") == argLong("delivery_option_id") }
        if (option?.str("type") != "nova_poshta") throw HttpError(400, obj("error" to "unsupported", "reason" to "This delivery has no form"))
        obj("schema" to shipmentSchema(order), "dependencies" to serviceTypeRules(), "errors" to null)
    }
    post("/api/_/delivery/v1/create_shipment") {
        val order = order(argLong("order_id") ?: 0)
        val values = leaves(body)
        val toDoor = values["service_type"] == "WarehouseDoors"
        val missing = (listOf("last_name", "first_name", "phone", "city") + if (toDoor) listOf("street", "house") else listOf("warehouse"))
            .filter { values[it].isNullOrBlank() }
        if (missing.isNotEmpty()) {
            throw HttpError(400, obj("error" to "form_errors", "reason" to "Fill in the required fields",
                "errors" to JsonObject().apply { missing.forEach { add(it, arr(listOf("Required field"))) } }))
        }
        fun wrong(key: String, text: String): Nothing = throw HttpError(400, obj("error" to "form_errors", "reason" to text, "errors" to obj(key to listOf(text))))
        if (!toDoor && state.all("np_warehouses").none { it.str("value") == values["warehouse"] && it.str("city_ref") == values["city"] }) {
            wrong("warehouse", "The warehouse is not in this city")
        }
        if (toDoor && state.all("np_streets").none { it.str("value") == values["street"] && it.str("city_ref") == values["city"] }) {
            wrong("street", "The street is not in this city")
        }
        if (values["cargo_type"] != null && values["cargo_type"] !in cargoTypes) wrong("cargo_type", "Unknown cargo type")
        // Each seat ({box_n: {weight, length, width, height}}) needs its weight and sizes.
        val seats = objectNamed(body, "box_items")?.entrySet()?.filter { it.value.isJsonObject }?.map { it.value.asJsonObject } ?: emptyList()
        seats.forEachIndexed { i, seat ->
            if (listOf("weight", "length", "width", "height").any { (seat.double(it) ?: 0.0) <= 0.0 }) {
                val text = "Enter the weight and sizes of seat ${i + 1}"
                throw HttpError(400, obj("error" to "form_errors", "reason" to text, "errors" to obj("box_items" to obj("box_${i + 1}" to listOf(text)))))
            }
        }
        order.add("shipment", JsonObject().apply { values.forEach { (k, v) -> addProperty(k, v) }; if (seats.isNotEmpty()) add("seats", arr(seats)) })
        if (body.bool("save_only") == true) return@post obj("declaration_id" to null)
        if (!order.str("declaration_id").isNullOrEmpty()) throw HttpError(400, obj("error" to "exists", "reason" to "The order already has a waybill"))
        val number = "2045" + (1..10).joinToString("") { Random.nextInt(10).toString() }
        order.addProperty("declaration_id", number)
        order.addProperty("delivery_service_signature", signature(order, number))
        order.addProperty("waybill_status", "Created")
        obj("declaration_id" to number)
    }
}

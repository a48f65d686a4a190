// Stub server (stand-in for the merchant backend, see StubServer.kt): orders, their statuses,
// carts, discounts, notes, clients, payment and delivery options.
package stubs.server

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

const val PAGE_SIZE = 20

fun now(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date())

fun money(value: Double, literal: String = "грн"): String =
    (if (value == Math.floor(value)) value.toLong().toString() else String.format(Locale.US, "%.2f", value)) + " " + literal

/** One page of a list and its PaginationModel. */
fun <T> page(items: List<T>, page: Int, size: Int = PAGE_SIZE): Pair<List<T>, JsonObject> {
    val last = maxOf(1, (items.size + size - 1) / size)
    val from = ((page.coerceAtLeast(1) - 1) * size).coerceAtMost(items.size)
    return items.subList(from, minOf(items.size, from + size)) to obj("current_page" to page, "last_page" to last)
}

fun Call.pageArg(): Int = arg("page")?.toIntOrNull() ?: 1

private fun Call.status(id: Long): JsonObject {
    val s = state.all("order_statuses").firstOrNull { it.long("id") == id }
        ?: throw HttpError(400, obj("status" to "error", "error" to "unknown status $id"))
    return s.deepCopy().apply { addProperty("company_id", companyId) }
}

fun Call.order(id: Long): JsonObject = state.ofCompany("orders", companyId).firstOrNull { it.long("id") == id }
    ?: throw HttpError(404, obj("status" to "error", "error" to "order_not_found", "reason" to "Order not found"))

fun Call.cart(id: Long): JsonObject = state.ofCompany("carts", companyId).firstOrNull { it.long("cart_id") == id }
    ?: throw HttpError(404, obj("status" to "error", "error" to "cart_not_found", "reason" to "Cart not found"))

/** The unit price for the line's quantity: the wholesale price of the highest tier it reaches, else the price. */
private fun itemPrice(item: JsonObject): Double {
    val quantity = item.double("quantity") ?: 0.0
    return item.arr("wholesale_prices")?.objects().orEmpty().filter { (it.double("min_order_quantity") ?: 0.0) <= quantity }
        .maxByOrNull { it.double("min_order_quantity") ?: 0.0 }?.double("price") ?: item.double("price") ?: 0.0
}

/** What the cart's items come to, before its discount. */
fun itemsTotal(cart: JsonObject): Double = cart.arr("items")!!.objects().sumOf { itemPrice(it) * (it.double("quantity") ?: 0.0) }

/** CartModel: the items with their totals, after the cart's discount. */
fun Call.cartModel(cart: JsonObject): JsonObject {
    val items = cart.arr("items")!!.objects()
    val total = itemsTotal(cart)
    // An amount whatever the type: the app turns a percent into its amount of the first total (orders.info.DialogHelper).
    val discount = cart.double("discount") ?: 0.0
    val discounted = (total - discount).coerceAtLeast(0.0)
    return obj(
        "cart_id" to cart.long("cart_id"),
        "items" to items.map { it.deepCopy().apply { addProperty("price_text", money(itemPrice(it))) } },
        "discount" to if (discount > 0) cart.str("discount") else null,
        "savings" to if (discount > 0) money(discount) else null,
        "price_totals" to listOf(money(total)),
        "discounted_price_totals" to listOf(money(discounted)),
        "price_totals_with_modifiers" to listOf(money(discounted)),
        "delivery_price" to null,
        "total_with_applied_special_offer" to listOf<String>(),
        "special_offer_promocode" to null, "special_offer_discount" to null,
        "min_order_price" to 0.0
    )
}

private fun Call.cartTotal(order: JsonObject): String? =
    order.long("cart_id")?.let { id -> cartModel(cart(id)).arr("price_totals_with_modifiers")?.get(0)?.asString }

/** OrderModel, the list's row. */
private fun Call.orderRow(order: JsonObject): JsonObject {
    val cart = order.long("cart_id")?.let { cart(it) }
    return obj(
        "id" to order.long("id"), "cart_id" to order.long("cart_id"),
        "added_items" to cart?.arr("items")?.objects()?.map {
            obj("productId" to it.long("product_id"), "name" to it.str("product_name"), "sku" to it.str("sku"),
                "price" to money(itemPrice(it)), "quantity" to it.double("quantity"), "image" to it.str("image"),
                "measureUnit" to it.str("product_measure_unit"), "url" to it.str("url"), "onDisplay" to true,
                "totalPrice" to money(itemPrice(it) * (it.double("quantity") ?: 0.0)))
        }.orEmpty(),
        "price_text" to cartTotal(order), "total_with_applied_special_offer" to null,
        "source" to order.int("source"), "is_mobile" to false, "source_map" to order.str("source_map"),
        "delivery_option_name" to order.str("delivery_option_name"), "delivery_city" to order.str("delivery_city"),
        "type" to "default", "status" to status(order.long("status_id")!!), "is_read" to (order.bool("is_read") == true),
        "client_id" to order.long("client_id"), "client_first_name" to order.str("client_first_name"),
        "client_last_name" to order.str("client_last_name"), "client_phone" to order.str("client_phone"),
        "is_one_click_order" to false, "created" to order.str("created"),
        "payment_option_name" to order.str("payment_option_name"), "payment_option_type" to order.str("payment_option_type"),
        "is_one_click_order_from_visitor" to false, "context" to order.str("context"),
        "raltenia_status_text" to order.str("raltenia_status_text"), "raltenia_status" to order.str("raltenia_status"),
        "contact_now_id" to 0
    )
}

/** OrderInfoModel, the order's own screen. */
fun Call.orderInfo(order: JsonObject): JsonObject = obj(
    "order_id" to order.long("id"),
    "cart" to order.long("cart_id")?.let { cartModel(cart(it)) },
    "client_id" to order.long("client_id"),
    "client_full_name" to listOfNotNull(order.str("client_first_name"), order.str("client_last_name")).joinToString(" "),
    "client_phone" to order.str("client_phone"), "client_notes" to order.str("client_notes"),
    "created" to order.str("created"), "delivery_city" to order.str("delivery_city"),
    "delivery_address" to order.str("delivery_address"), "history" to order.arr("history"),
    "status" to status(order.long("status_id")!!), "note" to order.str("note"),
    "delivery_option_id" to order.long("delivery_option_id"), "delivery_option_name" to order.str("delivery_option_name"),
    "delivery_option_type" to order.str("delivery_option_type"), "declaration_id" to order.str("declaration_id"),
    "delivery_service_signature" to order.str("delivery_service_signature"),
    "payment_option_id" to order.long("payment_option_id"), "payment_option_name" to order.str("payment_option_name"),
    "payment_option_type" to order.str("payment_option_type"),
    "raltenia_status_text" to order.str("raltenia_status_text"), "raltenia_status" to order.str("raltenia_status"),
    "has_order_prom_pay_promo_free_delivery" to false,
    "delivery_info" to obj("delivery_option_name" to order.str("delivery_option_name"),
        "delivery_option_type" to order.str("delivery_option_type"), "declaration_id" to order.str("declaration_id"))
)

private fun Call.orderAnswer(order: JsonObject) = obj("status" to "success", "order" to orderInfo(order))

private fun addHistory(order: JsonObject, text: String, who: String = "merchant") {
    (order.arr("history") ?: com.google.gson.JsonArray().also { order.add("history", it) })
        .add(obj("date" to now(), "text" to text, "who" to who))
}

/** A cart item made from the company's product. */
private fun Call.cartItem(productId: Long, quantity: Double): JsonObject {
    val product = state.ofCompany("products", companyId).firstOrNull { it.long("id") == productId }
        ?: throw HttpError(400, obj("status" to "error", "error" to "product_not_found", "reason" to "Product not found"))
    return obj("cart_item_id" to state.newId(), "product_id" to productId, "product_name" to product.str("name"),
        "sku" to product.str("sku"), "price" to (product.str("price")?.toDoubleOrNull() ?: 0.0),
        "discounted_price" to (product.str("price")?.toDoubleOrNull() ?: 0.0), "quantity" to quantity,
        "currency" to product.obj("currency")?.str("literal"), "product_measure_unit" to product.str("measure_unit"),
        "image" to product.str("url_main_image_200x200"), "presence" to product.str("presence"),
        "selling_type" to product.str("selling_type"), "min_order_quantity" to 1.0, "is_gift" to false,
        "discount" to 0.0, "available_in_warehouse" to null,
        "wholesale_prices" to product.arr("wholesale_prices")?.objects().orEmpty()
            .map { obj("price" to it.double("price"), "min_order_quantity" to it.double("minimum_order_quantity")) })
}

fun Router.ordersRoutes() {
    get("/api/_/order/v2/list") {
        val term = arg("search_term")?.lowercase()
        val statusId = arg("status")?.toLongOrNull()
        // date_start and date_end as the app sends them ("2024-03-10 00:00"), compared with the created time.
        val from = arg("date_start")
        val to = arg("date_end")
        val orders = state.ofCompany("orders", companyId)
            .filter { statusId == null || it.long("status_id") == statusId }
            .filter { o ->
                val created = o.str("created").orEmpty().replace('T', ' ').take(16)
                (from == null || created >= from) && (to == null || created <= to)
            }
            .filter { o ->
                term.isNullOrBlank() || listOf("id", "client_first_name", "client_last_name", "client_phone")
                    .any { o.get(it)?.takeIf { v -> v.isJsonPrimitive }?.asString?.lowercase()?.contains(term) == true }
            }
            .sortedWith(compareByDescending<JsonObject> { it.str("created") }.thenByDescending { it.long("id") })
        val (rows, pagination) = page(orders, pageArg())
        obj("status" to "success", "company_id" to companyId, "company_name" to company.str("name"),
            "num_orders" to orders.size, "pagination" to pagination, "orders" to rows.map { orderRow(it) },
            "filters" to state.all("order_statuses").map { s ->
                obj("id" to s.str("id"), "title" to s.str("title_plural"), "query_params" to "status=${s.str("id")}",
                    "counter" to state.ofCompany("orders", companyId).count { it.long("status_id") == s.long("id") })
            })
    }
    get("/api/_/order/v1/list") {
        val orders = state.ofCompany("orders", companyId)
        obj("status" to "success", "company_id" to companyId, "company_name" to company.str("name"),
            "num_orders" to orders.size, "pagination" to obj("current_page" to 1, "last_page" to 1),
            "statuses" to state.all("order_statuses").map { s ->
                status(s.long("id")!!).apply { addProperty("count", orders.count { it.long("status_id") == s.long("id") }) }
            })
    }
    get("/api/_/order/v2/get/{id}") {
        val order = order(pathLong("id"))
        order.addProperty("is_read", true)
        orderAnswer(order)
    }
    post("/api/_/order/v2/change_status") {
        val ids = body.arr("order_ids")?.map { it.asLong } ?: listOfNotNull(argLong("order_ids"), argLong("order_id"))
        val statusId = argLong("status") ?: throw HttpError(400, obj("status" to "error", "error" to "status is required"))
        val newStatus = status(statusId)
        if (statusId == 4L && (argLong("cancellation_reason") ?: -1) < 0) {
            return@post obj("status" to "error", "error" to "Choose the reason for cancelling")
        }
        val orders = ids.map { order(it) }
        if (orders.isEmpty()) throw HttpError(400, obj("status" to "error", "error" to "order_ids is required"))
        orders.forEach { o ->
            o.addProperty("status_id", statusId)
            if (statusId == 4L) {
                o.addProperty("cancellation_reason", argLong("cancellation_reason"))
                o.addProperty("cancellation_reason_text", arg("cancellation_reason_text"))
            }
            addHistory(o, "Status: ${newStatus.str("title")}")
        }
        obj("status" to "success")
    }
    post("/api/_/order/v1/create_order_note") {
        val order = order(argLong("order_id") ?: 0)
        val text = need("text")
        order.addProperty("note", text)
        addHistory(order, "Note: $text")
        obj("status" to "success")
    }
    get("/api/_/order/v2/get_cancellation_reasons") { state.list("cancellation_reasons") }
    get("/api/_/order/v2/get_payment_options") {
        obj("status" to "success", "options" to state.list("payment_options"))
    }
    get("/api/_/order/v2/get_delivery_options") {
        argLong("cart_id")?.takeIf { it > 0 }?.let { cart(it) }
        obj("status" to "success", "options" to state.list("delivery_options"))
    }
    post("/api/_/order/v1/set_payment_option") {
        val order = order(argLong("order_id") ?: 0)
        val option = state.all("payment_options").firstOrNull { it.long("id") == argLong("option_id") }
            ?: return@post obj("status" to "error", "error" to "Unknown payment option")
        order.addProperty("payment_option_id", option.long("id"))
        order.addProperty("payment_option_name", option.str("name"))
        order.addProperty("payment_option_type", option.str("type"))
        orderAnswer(order)
    }
    post("/api/_/order/v2/set_order_client") {
        val order = order(argLong("order_id") ?: 0)
        val client = state.ofCompany("clients", companyId).firstOrNull { it.long("id") == argLong("client_id") }
            ?: return@post obj("status" to "error", "error" to "Client not found")
        order.addProperty("client_id", client.long("id"))
        order.addProperty("client_first_name", client.str("name"))
        order.addProperty("client_last_name", "")
        order.addProperty("client_phone", client.str("phone"))
        orderAnswer(order)
    }

    // The cart an order is edited in (or a new order is put together in).
    post("/api/_/order/v2/add_item_to_cart") {
        val productId = argLong("product_id") ?: throw HttpError(400, obj("status" to "error", "error" to "product_id is required"))
        val cartId = argLong("cart_id") ?: 0
        val cart = if (cartId > 0) cart(cartId) else obj("cart_id" to state.newId(), "company_id" to companyId,
            "items" to listOf<Any>(), "discount" to null, "discount_type" to null).also { state.list("carts").add(it) }
        val quantity = body.double("quantity") ?: 1.0
        val items = cart.arr("items")!!
        val same = items.objects().firstOrNull { it.long("product_id") == productId }
        if (same != null) same.addProperty("quantity", (same.double("quantity") ?: 0.0) + quantity)
        else items.add(cartItem(productId, quantity))
        obj("status" to "success", "cart" to cartModel(cart))
    }
    post("/api/_/order/v2/change_item_quantity") { changeItem() }
    post("/api/_/order/v2/delete_item_from_cart") { changeItem(remove = true) }
    post("/api/_/order/v2/set_discount") {
        val cart = cart(argLong("cart_id") ?: 0)
        val type = arg("type") ?: "amount"
        val value = arg("discount")?.replace(',', '.')?.toDoubleOrNull()
        if (value == null || value < 0) {
            return@post obj("status" to "error", "error" to "Enter a valid discount")
        }
        cart.addProperty("discount", arg("discount"))
        cart.addProperty("discount_type", type)
        val model = cartModel(cart)
        obj("status" to "success", "discount" to arg("discount"),
            "discounted_price_totals" to model.arr("discounted_price_totals"),
            "price_totals_with_modifiers" to model.arr("price_totals_with_modifiers"),
            "total_with_applied_special_offer" to listOf<String>())
    }
    post("/api/_/order/v2/save_order") { saveOrder() }
}

private fun Call.changeItem(remove: Boolean = false): JsonObject {
    val cart = cart(argLong("cart_id") ?: 0)
    val items = cart.arr("items")!!
    val itemId = argLong("cart_item_id")
    val item = items.objects().firstOrNull { it.long("cart_item_id") == itemId }
        ?: items.objects().firstOrNull { it.long("product_id") == argLong("product_id") }
        ?: return obj("status" to "error", "error" to "Item not found")
    val quantity = body.double("quantity") ?: -1.0
    if (remove || quantity <= 0) {
        if (items.size() == 1) return obj("status" to "error", "error" to "An order must keep at least one item")
        items.remove(item)
    } else item.addProperty("quantity", quantity)
    return obj("status" to "success", "cart" to cartModel(cart))
}

/** Saves a new order from a cart, or the buyer's details of the order the cart belongs to. */
private fun Call.saveOrder(): JsonObject {
    val cartId = argLong("cart_id") ?: 0
    val cart = cart(cartId)
    val errors = JsonObject()
    if (arg("from_first_name").isNullOrBlank()) errors.add("from_first_name", arr(listOf("Enter the buyer's name")))
    if ((arg("phone")?.count { it.isDigit() } ?: 0) < 10) errors.add("phone", arr(listOf("Enter a valid phone")))
    if (cart.arr("items")!!.size() == 0) errors.add("cart", arr(listOf("The cart is empty")))
    if (errors.size() > 0) throw HttpError(400, obj("status" to "error", "error" to "form_errors", "form_errors" to errors))
    val order = state.ofCompany("orders", companyId).firstOrNull { it.long("cart_id") == cartId }
        ?: obj("id" to state.newId(), "company_id" to companyId, "cart_id" to cartId, "status_id" to 0, "created" to now(),
            "source" to if (body.bool("created_in_chat") == true) 2 else 1, "is_read" to true, "history" to listOf<Any>())
                .also { state.list("orders").add(it); addHistory(it, "Order created") }
    order.addProperty("client_first_name", arg("from_first_name"))
    order.addProperty("client_last_name", arg("from_last_name"))
    order.addProperty("client_phone", arg("phone"))
    order.addProperty("client_email", arg("from_email"))
    order.addProperty("client_notes", arg("client_notes"))
    order.addProperty("delivery_city", arg("address_city"))
    order.addProperty("delivery_address", arg("address_street"))
    state.all("delivery_options").firstOrNull { it.long("id") == argLong("delivery_option") }?.let {
        order.addProperty("delivery_option_id", it.long("id"))
        order.addProperty("delivery_option_name", it.str("name"))
        order.addProperty("delivery_option_type", it.str("type"))
    }
    state.all("payment_options").firstOrNull { it.long("id") == argLong("payment_option") }?.let {
        order.addProperty("payment_option_id", it.long("id"))
        order.addProperty("payment_option_name", it.str("name"))
        order.addProperty("payment_option_type", it.str("type"))
    }
    return obj("status" to "success", "order_id" to order.long("id"))
}

// Stub server (stand-in for the merchant backend, see StubServer.kt): goods, their groups,
// categories, translations, discounts, currencies, measure units and images.
package stubs.server

import com.google.gson.JsonObject

private fun Call.product(id: Long?): JsonObject = state.ofCompany("products", companyId).firstOrNull { it.long("id") == id }
    ?: throw HttpError(404, obj("status" to "error", "error" to "product_not_found", "reason" to "Product not found"))

/** ProductModel as the app reads it (the stored product less the stub's own keys). */
private fun productModel(p: JsonObject): JsonObject = p.deepCopy().apply { remove("company_id"); remove("translations") }

private fun Call.groups() = state.ofCompany("groups", companyId)

private fun Call.groupModel(g: JsonObject) = obj("id" to g.long("id"), "name" to g.str("name"),
    "child_groups_ids" to groups().filter { it.long("parent_id") == g.long("id") }.map { it.long("id") })

/** The group and everything under it. */
private fun Call.groupTree(id: Long): Set<Long> =
    setOf(id) + groups().filter { it.long("parent_id") == id }.flatMap { groupTree(it.long("id")!!) }

private fun Call.productsAnswer(products: List<JsonObject>, groupId: Long?): JsonObject {
    val (rows, pagination) = page(products, pageArg())
    return obj("status" to "success", "pagination" to pagination, "group_id" to (groupId ?: 0),
        "outdated_count" to 0, "will_be_outdated_count" to 0,
        "products" to rows.map { productModel(it) })
}

private fun Call.formError(field: String, text: String): Nothing =
    throw HttpError(400, obj("status" to "error", "error" to text, "form_errors" to obj(field to listOf(text))))

/** ProductSaveCreateModel's fields onto the stored product. */
private fun Call.fillProduct(p: JsonObject) {
    val name = arg("name")?.trim()
    if (name.isNullOrEmpty()) formError("name", "Enter the name of the product")
    // The app sends the type's id (SellingType: 1 retail .. 4 service) and reads it back by name.
    val sellingType = listOf("retail", "wholesale", "universal", "service").getOrNull((arg("selling_type")?.toIntOrNull() ?: 0) - 1)
        ?: p.str("selling_type") ?: "retail"
    val price = arg("price")?.replace(',', '.')
    if (sellingType != "service" && price != null && price.isNotBlank() && price.toDoubleOrNull() == null) formError("price", "Enter a valid price")
    p.addProperty("name", name)
    listOf("description", "sku", "keywords", "presence", "quantity_in_stock", "supply_period", "minimum_order_quantity")
        .forEach { k -> arg(k)?.let { p.addProperty(k, it) } }
    p.addProperty("selling_type", sellingType)
    state.all("currencies").firstOrNull { it.long("id") == argLong("price_currency") }?.let {
        p.add("currency", obj("id" to it.long("id"), "code" to it.str("value"), "literal" to it.str("name")))
    }
    price?.let { p.addProperty("price", it); p.addProperty("price_text", if (it.isBlank()) "" else money(it.toDouble(), p.obj("currency")?.str("literal").orEmpty())) }
    state.all("measure_units").firstOrNull { it.long("id") == argLong("measure_unit") }?.let {
        p.addProperty("measure_unit", it.str("name")); p.addProperty("measure_unit_id", it.long("id"))
    }
    argLong("group")?.let { id -> groups().firstOrNull { it.long("id") == id }?.let { p.add("group", groupModel(it)) } }
    argLong("category")?.let { id -> state.all("categories").firstOrNull { it.long("id") == id }
        ?.let { p.add("category", obj("id" to it.long("id"), "name" to it.str("name"))) } }
    body.arr("images")?.let { ids ->
        val images = ids.mapNotNull { id -> state.all("images").firstOrNull { it.long("id") == id.asLong } }
        p.add("images", arr(images))
        p.addProperty("main_image", images.firstOrNull()?.str("url") ?: "")
        p.addProperty("url_main_image_200x200", images.firstOrNull()?.str("thumbnail_url") ?: "")
    }
    body.arr("wholesale_prices")?.let { p.add("wholesale_prices", it.deepCopy()) }
    argLong("display_status")?.let { p.addProperty("display_status", it) }
    p.addProperty("date_modified", now())
}

fun Router.goodsRoutes() {
    get("/api/_/product/v1/get_groups") {
        val term = arg("search_term")?.lowercase()
        val parent = argLong("id")
        val groups = when {
            !term.isNullOrBlank() -> groups().filter { it.str("name")?.lowercase()?.contains(term) == true }
            parent != null -> groups().filter { it.long("parent_id") == parent }
            else -> groups().filter { it.long("parent_id") == null }
        }
        obj("status" to "success", "group_id" to (parent ?: 0), "groups" to groups.map { groupModel(it) })
    }
    get("/api/_/product/v1/get_products") {
        val groupId = argLong("group_id")?.takeIf { it > 0 }
        val tree = groupId?.let { groupTree(it) }
        productsAnswer(state.ofCompany("products", companyId)
            .filter { tree == null || it.obj("group")?.long("id") in tree }.sortedByDescending { it.long("id") }, groupId)
    }
    get("/api/_/product/v1/product_search") {
        val term = need("search_term").lowercase()
        productsAnswer(state.ofCompany("products", companyId).filter {
            it.str("name")?.lowercase()?.contains(term) == true || it.str("sku")?.lowercase()?.contains(term) == true
        }, null)
    }
    get("/api/_/product/v1/get_product") { obj("status" to "success", "product" to productModel(product(argLong("product_id")))) }
    post("/api/_/product/v2/edit_or_create_product") {
        val id = argLong("id") ?: 0
        val product = if (id > 0) product(id) else obj("id" to state.newId(), "company_id" to companyId, "images" to listOf<Any>(),
            "currency" to state.all("currencies").first().let { obj("id" to it.long("id"), "code" to it.str("value"), "literal" to it.str("name")) },
            "presence" to "available", "discount" to null)
        val limit = company.obj("settings")?.int("product_num_can_add") ?: Int.MAX_VALUE
        if (id <= 0 && state.ofCompany("products", companyId).size >= limit) {
            return@post obj("status" to "error", "error" to "The package's limit of products is reached")
        }
        fillProduct(product)
        if (id <= 0) state.list("products").add(product)
        obj("status" to "success", "product_id" to product.long("id"), "portal_url" to product.str("portal_url"), "site_url" to product.str("site_url"))
    }
    post("/api/_/product/v2/set_product_discount") {
        val product = product(argLong("id"))
        val value = arg("discount")?.replace(',', '.')?.toDoubleOrNull()
        val type = arg("discount_type") ?: "p"
        if (value == null || value <= 0 || (type == "p" && value >= 100)) {
            throw HttpError(400, obj("status" to "error", "error" to "Enter a valid discount", "form_errors" to obj("discount" to listOf("Enter a valid discount"))))
        }
        val period = body.arr("date_period")?.map { it.asString }.orEmpty()
        product.add("discount", obj("type" to type, "percent" to if (type == "p") value.toInt() else 0,
            "amount" to if (type == "p") 0.0 else value, "date_start" to period.getOrNull(0), "date_end" to period.getOrNull(1)))
        obj("status" to "success", "product_id" to product.long("id"))
    }
    post("/api/_/product/v2/delete_product_discount") {
        val product = product(argLong("id"))
        product.add("discount", null)
        obj("status" to "success", "product_id" to product.long("id"))
    }
    post("/api/_/product/v1/delete_products") {
        val ids = body.arr("ids")?.map { it.asLong } ?: listOfNotNull(argLong("id"))
        val list = state.list("products")
        val removed = list.objects().filter { it.long("company_id") == companyId && it.long("id") in ids }
        removed.forEach { list.remove(it) }
        obj("status" to "success", "processed_ids" to removed.map { it.long("id") })
    }
    get("/api/_/product/v2/get_product_translation") {
        val product = product(argLong("product_id"))
        val t = product.obj("translations")?.obj(need("lang"))
        obj("status" to "success", "translation" to obj("name" to (t?.str("name") ?: ""),
            "description" to (t?.str("description") ?: ""), "keywords" to (t?.str("keywords") ?: "")))
    }
    put("/api/_/product/v2/set_product_translation") {
        val product = product(argLong("product_id"))
        val translations = product.obj("translations") ?: JsonObject().also { product.add("translations", it) }
        val t = obj("name" to arg("name").orEmpty(), "description" to arg("description").orEmpty(), "keywords" to arg("keywords").orEmpty())
        translations.add(need("lang"), t)
        obj("status" to "success", "translation" to t)
    }
    get("/api/_/product/v1/get_category") {
        val term = arg("search_term")?.lowercase()
        val categories = state.all("categories")
        if (!term.isNullOrBlank()) {
            val found = categories.filter { it.str("name")?.lowercase()?.contains(term) == true }
            return@get obj("id" to 0, "name" to "", "categories" to found.map { obj("id" to it.long("id"), "name" to it.str("name")) })
        }
        val parent = argLong("id")?.takeIf { it > 0 }
        obj("status" to "success", "children" to categories.filter { it.long("parent_id") == parent }
            .filter { arg("selling_type") != "S" || it.bool("service") == true }
            .map { obj("id" to it.long("id"), "name" to it.str("name")) })
    }
    get("/api/_/product/v1/suggest_category") {
        val words = arg("product_name")?.lowercase()?.split(Regex("\\W+"))?.filter { it.length > 2 }.orEmpty()
        val found = state.all("categories").filter { c -> words.any { w -> c.arr("words")?.any { it.asString.startsWith(w) || w.startsWith(it.asString) } == true } }
        obj("id" to 0, "name" to "", "categories" to found.map { obj("id" to it.long("id"), "name" to it.str("name")) })
    }
    post("/api/_/product/v1/suggest_tags") {
        val term = need("search_term").lowercase()
        val keywords = state.ofCompany("products", companyId).flatMap { it.str("keywords").orEmpty().split(',') }
            .map { it.trim() }.filter { it.isNotEmpty() && it.lowercase().contains(term) }.distinct()
        obj("status" to "success", "suggestions" to keywords)
    }
    get("/api/_/product/v2/get_currencies") { state.list("currencies") }
    get("/api/_/product/v2/get_measure_units") { state.list("measure_units") }
    post("/api/_/product/v1/upload_image") {
        val files = parts.filter { it.fileName != null }
        if (files.isEmpty()) throw HttpError(400, obj("status" to "error", "error" to "no image"))
        arr(files.map { part ->
            val upload = state.upload(part, "image/jpeg")
            obj("id" to upload.id.toLong(), "url" to fileUrl(upload), "thumbnail_url" to fileUrl(upload))
                .also { state.list("images").add(it.deepCopy().apply { addProperty("company_id", companyId) }) }
        })
    }
}

// Stub server (stand-in for the merchant backend's billing, see StubServer.kt): paid packages,
// invoices, payment types, balances, cards and the finance phone. Billing is not rebuilt: every
// payment is answered as not paid, and only a test's own call (StubServer.markInvoicePaid or
// markPackagePaid) changes that.
package stubs.server

import com.google.gson.JsonObject

private fun Call.invoice(id: Long?): JsonObject = state.ofCompany("invoices", companyId).firstOrNull { it.long("invoice_id") == id }
    ?: throw HttpError(404, obj("status" to "error", "message" to "Invoice not found"))

private fun isPaid(invoice: JsonObject) = invoice.str("status") == "paid"

/**
 * InvoiceModel (the invoice list and invoice_info); [shared]: the shared modules' InvoiceModel,
 * which a client that asks in their names (serviceID...) decodes strictly.
 */
private fun invoiceModel(i: JsonObject, shared: Boolean = false): JsonObject {
    val price = i.double("amount") ?: 0.0
    val services = listOf(obj("service_name" to i.str("service_title"), "service_price" to price,
        "service_price_without_discount" to price, "service_bonus" to 0, "service_discount" to 0))
    if (shared) return obj("invoiceID" to i.long("invoice_id"), "invoiceNO" to i.str("invoice_no"),
        "emailRecipient" to i.str("email_recipient"), "canBePaid" to !isPaid(i), "services" to services,
        "orderInfo" to obj("totalWithDiscount" to price, "totalWithoutVat" to price, "vatAmount" to 0, "discount" to 0))
    val orderInfo = obj("services" to services, "total_without_vat" to price, "total_with_discount" to price, "vat_amount" to 0, "discount" to 0)
    return obj("invoice_id" to i.long("invoice_id"), "invoice_no" to i.str("invoice_no"), "date_created" to i.str("date_created"),
        "date_expired" to i.str("date_expired"), "email_recipient" to i.str("email_recipient"), "can_be_paid" to !isPaid(i),
        "order_info" to orderInfo, "status" to i.str("status"))
}

/** Where the app's web view is sent to pay: the stub's own page, which never takes the money. */
private fun Call.payPage(invoiceId: Long?) = "https://$host/pay/${invoiceId ?: 0}"

private fun Call.invoiceAnswer(i: JsonObject, shared: Boolean = false): JsonObject {
    val online = state.all("payment_types").firstOrNull { it.str("payment_type") == i.str("payment_type") }?.bool("isOnline") == true
    val request = if (online) obj("url" to payPage(i.long("invoice_id")), "params" to obj("orderReference" to i.str("invoice_no"),
        "amount" to i.str("amount"), "currency" to "UAH", "productName" to i.str("service_title"), "returnUrl" to payPage(i.long("invoice_id"))))
    else null
    return if (shared) obj("status" to "success", "result" to obj("invoiceInfo" to invoiceModel(i, true), "wayforpayRequest" to request))
    else obj("status" to "success", "result" to obj("invoice_info" to invoiceModel(i), "wayforpay_request" to request))
}

private fun Call.paymentTypes(): JsonObject {
    val types = state.all("payment_types")
    fun group(online: Boolean) = types.filter { it.bool("isOnline") == online }
    return obj("status" to "success", "result" to obj("online_payments" to group(true), "offline_payments" to group(false),
        "onlinePayments" to group(true), "offlinePayments" to group(false)))
}

fun Router.paymentsRoutes() {
    get("/api/_/invoice/v2/get_package_offers") {
        obj("status" to "success", "result" to state.list("package_offers"))
    }
    // The "unlimited" package's landing (core_network PrimePackage).
    get("/api/_/invoice/v2/get_package_offers_for_unlimited_package") {
        obj("status" to "success", "result" to state.all("package_offers").filter { it.str("package_type") == "unlimited" }.map { o ->
            obj("service_id" to o.long("service_id"), "title" to o.str("service_title"), "service_pack_name" to o.str("package_type"),
                "price" to o.str("price_without_discount"), "price_title" to "per year", "products_limit" to "unlimited",
                "description" to o.str("description"), "discount_price" to o.str("discount_price"),
                "features_component" to obj("title" to o.str("service_title"), "features" to o.arr("features")!!.objects().map { it.str("title") }),
                "additional_info" to listOf<Any>(), "help" to listOf<Any>())
        })
    }
    get("/api/_/invoice/v2/get_invoices") {
        val status = arg("status") ?: "unpaid"
        val invoices = state.ofCompany("invoices", companyId).filter { (status == "paid") == isPaid(it) }.sortedByDescending { it.long("invoice_id") }
        val (rows, pagination) = page(invoices, pageArg())
        obj("status" to "success", "result" to obj("total_invoices" to invoices.size, "invoices" to rows.map { invoiceModel(it) },
            "pagination" to pagination))
    }
    get("/api/_/invoice/v2/get_payment_types") { paymentTypes() }
    get("/api/_/invoice/v2/get_payment_types_for_invoice") { invoice(argLong("invoice")); paymentTypes() }
    post("/api/_/invoice/v2/create_invoice") {
        val serviceId = argLong("service_id") ?: argLong("serviceID")
        val offer = state.all("package_offers").firstOrNull { it.long("service_id") == serviceId }
            ?: state.all("tariff_packages").firstOrNull { it.long("service_id") == serviceId }
            ?: state.all("balances").firstOrNull { it.long("service_id") == serviceId }
            ?: throw HttpError(400, obj("status" to "error", "reason" to obj("service" to listOf("Choose a package"))))
        val paymentType = arg("payment_type") ?: arg("paymentType")
        if (paymentType != null && paymentType.isNotEmpty() && state.all("payment_types").none { it.str("payment_type") == paymentType }) {
            throw HttpError(400, obj("status" to "error", "reason" to obj("payment_type" to listOf("Unknown payment type"))))
        }
        val amount = (arg("payment_sum") ?: arg("customSum"))?.toDoubleOrNull() ?: offer.double("discount_price") ?: offer.double("price_without_discount") ?: 0.0
        val id = state.newId()
        val invoice = obj("invoice_id" to id, "company_id" to companyId, "invoice_no" to "INV-$id", "status" to "unpaid",
            "service_id" to serviceId, "period_id" to (argLong("period_id") ?: argLong("periodID")), "service_title" to (offer.str("service_title") ?: offer.str("title")),
            "amount" to amount, "payment_type" to paymentType, "date_created" to now(), "date_expired" to null,
            "email_recipient" to user.str("email"))
        state.list("invoices").add(invoice)
        invoiceAnswer(invoice, shared = arg("serviceID") != null)
    }
    post("/api/_/invoice/v2/change_payment_type") {
        val invoice = invoice(argLong("invoice") ?: argLong("invoice_id"))
        val type = need("payment_type")
        if (state.all("payment_types").none { it.str("payment_type") == type }) {
            throw HttpError(400, obj("status" to "error", "reason" to obj("payment_type" to listOf("Unknown payment type"))))
        }
        invoice.addProperty("payment_type", type)
        invoiceAnswer(invoice)
    }
    get("/api/_/invoice/v2/get_balances") { obj("status" to "success", "result" to balances()) }
    get("/api/_/product_adv/v2/get_quarodex_balances") {
        obj("status" to "success", "result" to obj("old_balance" to 0, "catalog_quarodex_balance" to
            (company.obj("settings")?.double("quarodex_balance") ?: 0.0), "bonus_quarodex_balance" to 0))
    }
    get("/api/_/invoice/v2/get_repeating_payment") {
        obj("status" to "success", "result" to company.obj("repeating_payment"))
    }
    post("/api/_/invoice/v2/remove_repeating_payment") {
        val payment = company.obj("repeating_payment")?.obj("repeating_payment")
        if (payment == null || payment.long("id") != argLong("rp_id") || payment.long("type") != argLong("rp_type")) {
            throw HttpError(400, obj("status" to "error", "error" to "No such repeating payment"))
        }
        company.add("repeating_payment", obj("repeating_payment" to null))
        obj("status" to "success", "result" to company.obj("repeating_payment"))
    }
    get("/api/_/product_adv/v2/tariff_packages") {
        val packages = state.list("tariff_packages")
        // A sum of one's own tops up the ads balance (service 2, as balances() counts it).
        obj("status" to "success", "result" to obj("packages" to packages, "custom_sum" to obj("period" to 0, "service_id" to 2,
            "min_sum" to "500", "sum" to "500")), "packages" to packages)
    }

    // Card payments (the app reads status "ok" here): adding a card and paying go through the payment service's page, which is
    // the stub's own and answers "not paid".
    get("/api/_/evo_pay/v1/cards") { obj("status" to "ok", "result" to obj("cards" to cards())) }
    post("/api/_/evo_pay/v1/cards") {
        obj("status" to "ok", "result" to obj("user_action_url" to "https://$host/pay/card", "userActionUrl" to "https://$host/pay/card"))
    }
    patch("/api/_/evo_pay/v1/cards/{id}") {
        val card = cards().firstOrNull { it.long("id") == pathLong("id") } ?: throw HttpError(404, obj("status" to "error", "message" to "Card not found"))
        body.bool("primary")?.takeIf { it }?.let { cards().forEach { c -> c.addProperty("primary", c === card) } }
        arg("alias")?.let { card.addProperty("alias", it) }
        obj("status" to "ok", "result" to obj("card" to card))
    }
    delete("/api/_/evo_pay/v1/cards/{id}") {
        val card = cards().firstOrNull { it.long("id") == pathLong("id") } ?: throw HttpError(404, obj("status" to "error", "message" to "Card not found"))
        state.list("cards").remove(card)
        obj("status" to "ok", "result" to obj("deleted" to true))
    }
    post("/api/_/evo_pay/v1/pay") {
        val invoice = invoice(argLong("invoice_id") ?: argLong("invoiceID"))
        if (isPaid(invoice)) return@post obj("status" to "error", "message" to "The invoice is already paid")
        obj("status" to "ok", "result" to obj("user_action_url" to payPage(invoice.long("invoice_id")),
            "userActionUrl" to payPage(invoice.long("invoice_id"))))
    }
    post("/api/_/evo_pay/v2/refund") {
        val order = order(argLong("order_id") ?: 0)
        obj("success" to false, "reason" to "Order ${order.long("id")} was not paid online", "errors" to null, "result" to null)
    }
    get("/api/_/evo_pay/v1/finance_phone") { financePhone() }
    post("/api/_/evo_pay/v1/verify_finance_phone") {
        val phone = arg("finance_phone") ?: need("financePhone")
        if (phone.count { it.isDigit() } < 10) throw HttpError(400, obj("status" to "error", "message" to "Enter a valid phone"))
        company.addProperty("pending_finance_phone", normalizePhone(phone))
        state.sendSms(phone)
        financePhone()
    }
    post("/api/_/evo_pay/v1/confirm_finance_phone") {
        val pending = company.str("pending_finance_phone") ?: throw HttpError(400, obj("status" to "error", "message" to "No phone to confirm"))
        if (!state.checkSms(pending, arg("code"))) return@post obj("status" to "error", "errors" to obj("code" to "Wrong code"))
        company.addProperty("finance_phone", pending)
        company.remove("pending_finance_phone")
        financePhone()
    }

    // The payment service's page the web view opens: it takes no money, so nothing gets paid.
    get("/pay/{id}", auth = false) {
        okhttp3.mockwebserver.MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody("<html><body><h1>Payment not completed</h1><p>The stub server takes no payments.</p></body></html>")
    }
}

private fun Call.cards() = state.ofCompany("cards", companyId)

private fun Call.financePhone() = obj("status" to "ok", "result" to obj("finance_phone" to company.str("finance_phone"),
    "financePhone" to company.str("finance_phone")))

private fun Call.balances() = state.all("balances").map { b ->
    b.deepCopy().apply {
        if (long("service_id") == 2L) addProperty("amount", company.obj("settings")?.double("quarodex_balance") ?: 0.0)
    }
}

// Stub server (stand-in for the merchant backend, see StubServer.kt): the in-memory state.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.util.UUID
import kotlin.random.Random

/** A signed-in session: the token names a user acting for one of their companies. */
class Session(val userId: Long, val companyId: Long)

/** A file uploaded by the app (product images, chat files, opinion files), served back by id. */
class Upload(val id: String, val name: String, val type: String, val bytes: ByteArray)

class State(private val seedFile: File) {
    /** The seed's collections (users, companies, orders, ...), changed in place by the calls. */
    lateinit var data: JsonObject
    val sessions = HashMap<String, Session>()
    /** Codes a test set per phone; a phone without one gets a random four-digit code (the app's code fields take four). */
    val smsCodes = HashMap<String, String>()
    /** The code each phone was last sent, which the next check compares against. */
    val sentCodes = HashMap<String, String>()
    /** Proof-of-work prefixes handed out and not yet used. */
    val powPrefixes = HashSet<String>()
    /** Restore-password auth codes: code -> user id. */
    val authCodes = HashMap<String, Long>()
    val uploads = LinkedHashMap<String, Upload>()
    /** Sessions answered 429 until a call brings the reCaptcha cookie the backend sent them by push. */
    val throttled = HashMap<String, String>()
    private var lastId = 0L
    /** Domains with state of their own (the chat) put it back to the seed here. */
    val resetHooks = mutableListOf<() -> Unit>()

    init {
        reset()
    }

    fun reset() {
        data = parseJson(seedFile.readText()).asJsonObject
        sessions.clear(); smsCodes.clear(); sentCodes.clear(); powPrefixes.clear(); authCodes.clear(); uploads.clear(); throttled.clear()
        lastId = data.long("next_id") ?: 900_000L
        resetHooks.forEach { it() }
    }

    fun newId(): Long = ++lastId

    fun list(name: String): JsonArray = data.arr(name) ?: JsonArray().also { data.add(name, it) }

    fun all(name: String): List<JsonObject> = list(name).objects()

    fun find(name: String, id: Long?, key: String = "id"): JsonObject? = all(name).firstOrNull { it.long(key) == id }

    fun ofCompany(name: String, companyId: Long): List<JsonObject> = all(name).filter { it.long("company_id") == companyId }

    fun company(id: Long): JsonObject = find("companies", id) ?: throw HttpError(404, obj("error" to "company_not_found"))

    fun user(id: Long): JsonObject = find("users", id)!!

    fun issueToken(userId: Long, companyId: Long): String =
        UUID.randomUUID().toString().replace("-", "").also { sessions[it] = Session(userId, companyId) }

    /** "Sends" an SMS: prints it and remembers the code the phone must come back with. */
    fun sendSms(phone: String): String {
        val key = normalizePhone(phone)
        val code = smsCodes[key] ?: (1000 + Random.nextInt(9000)).toString()
        sentCodes[key] = code
        println("SMS to $key: code $code")
        return code
    }

    /** True once per sent code: the phone's last code, which is then spent. */
    fun checkSms(phone: String?, code: String?): Boolean {
        val key = normalizePhone(phone ?: return false)
        val ok = code != null && sentCodes[key] == code.trim()
        if (ok) sentCodes.remove(key)
        return ok
    }

    /** Marks the invoice paid; an invoice for a package also gives the company that package. */
    fun markInvoicePaid(invoiceId: Long) {
        val invoice = find("invoices", invoiceId, "invoice_id") ?: error("no invoice $invoiceId")
        invoice.addProperty("status", "paid")
        val serviceId = invoice.long("service_id")
        if (all("package_offers").any { it.long("service_id") == serviceId }) markPackagePaid(invoice.long("company_id")!!, serviceId!!)
    }

    fun markPackagePaid(companyId: Long, packageId: Long) {
        val settings = company(companyId).obj("settings")!!
        val offer = all("package_offers").firstOrNull { it.long("service_id") == packageId } ?: error("no package $packageId")
        settings.addProperty("package_id", packageId)
        settings.addProperty("package_paid", true)
        settings.addProperty("package_name", offer.str("service_title"))
        settings.addProperty("package_type", offer.str("package_type"))
        val expires = java.time.LocalDateTime.now().plusYears(1).withNano(0)
        settings.addProperty("package_expiration_datetime", expires.toString())
    }
}

fun normalizePhone(phone: String) = "+" + phone.filter { it.isDigit() }

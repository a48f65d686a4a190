// Stub server (stand-in for the merchant backend, see StubServer.kt): sign-in, two-step check,
// proof of work, registration, password restore and push-token registration.
package stubs.server

import com.google.gson.JsonObject
import java.security.MessageDigest
import java.util.UUID

/** The work a sign-in must show: `complexity` leading zero bits of SHA-256(prefix + nonce). */
const val POW_COMPLEXITY = 10

/** The same rule the app's solver computes (feature_authorization_kmm.PowCalculator). */
fun powValid(prefix: String, complexity: Int, nonceHex: String): Boolean {
    if (nonceHex.isEmpty() || nonceHex.length % 2 != 0 || complexity >= 256) return false
    val nonce = runCatching { ByteArray(nonceHex.length / 2) { nonceHex.substring(it * 2, it * 2 + 2).toInt(16).toByte() } }
        .getOrNull() ?: return false
    val hash = MessageDigest.getInstance("SHA-256").digest(prefix.toByteArray(Charsets.UTF_8) + nonce)
    return (0 until complexity).all { bit -> hash[bit / 8].toInt() and (0x80 ushr (bit % 8)) == 0 }
}

private fun signInError(reason: String, explanation: String) =
    HttpError(400, obj("success" to false, "error" to explanation, "reason" to reason, "explanation" to explanation))

/** Checks and spends the proof of work a v5 call carries. */
private fun Call.checkPow() {
    val prefix = arg("pow_prefix")
    val complexity = arg("pow_complexity")?.substringBefore(':')?.toIntOrNull()
    val nonce = arg("pow_nonce")
    if (prefix == null || prefix !in state.powPrefixes || complexity != POW_COMPLEXITY || nonce == null ||
        !powValid(prefix, complexity, nonce)) {
        throw signInError("pow_invalid", "The proof of work is missing or wrong")
    }
    state.powPrefixes.remove(prefix)
}

fun Call.findUserByLogin(login: String?): JsonObject? {
    val l = login?.trim()?.lowercase() ?: return null
    return state.all("users").firstOrNull { u ->
        u.str("email")?.lowercase() == l || (l.any { it.isDigit() } && l.none { it == '@' } &&
            u.str("phone")?.let { normalizePhone(it) } == normalizePhone(l))
    }
}

private fun Call.checkCredentials(): JsonObject {
    val user = findUserByLogin(arg("email") ?: arg("login"))
    if (user == null || user.str("password") != arg("password")) {
        throw signInError("invalid_credentials", "Wrong login or password")
    }
    return user
}

private fun maskPhone(phone: String) = phone.take(phone.length - 7) + "***" + phone.takeLast(4)

/** The companies the user may act for, each with its own token (OAuth2RespModel). */
fun Call.authInfo(user: JsonObject): List<JsonObject> {
    val ids = user.arr("company_ids")?.map { it.asLong }.orEmpty()
    if (ids.isEmpty()) {
        return listOf(obj("error" to "user_without_company", "explanation" to "The user has no company"))
    }
    return ids.map { id ->
        val company = state.company(id)
        obj("access_token" to state.issueToken(user.long("id")!!, id), "company_id" to id,
            "company_name" to company.str("name"))
    }
}

private fun Call.stepOne(): JsonObject {
    val user = checkCredentials()
    if (user.bool("two_step") == true) {
        val phone = user.str("phone")!!
        state.sendSms(phone)
        return obj("success" to true, "show_verification_code_popup" to true, "phone" to maskPhone(phone))
    }
    return obj("success" to true, "show_verification_code_popup" to false)
}

private fun Call.stepTwo(): JsonObject {
    val user = checkCredentials()
    if (user.bool("two_step") == true && !state.checkSms(user.str("phone"), arg("sms_token"))) {
        throw signInError("invalid_sms_token", "Wrong SMS code")
    }
    return obj("success" to true, "result" to authInfo(user),
        "show_verified_phone_popup" to (user.bool("phone_verified") != true), "phone" to user.str("phone"))
}

fun Router.accountRoutes() {
    get("/api/_/account/v5/get_power_prefix", auth = false) {
        val prefix = UUID.randomUUID().toString()
        state.powPrefixes += prefix
        obj("success" to true, "result" to obj("pref" to prefix, "comp" to "$POW_COMPLEXITY:sha256"))
    }
    post("/api/_/account/v3/sign_in", auth = false) { stepTwo() }
    post("/api/_/account/v4/sign_in_step_one", auth = false) { stepOne() }
    post("/api/_/account/v5/sign_in_step_one", auth = false) { checkPow(); stepOne() }
    post("/api/_/account/v4/sign_in_step_two", auth = false) { stepTwo() }
    post("/api/_/account/v5/sign_in_step_two", auth = false) { checkPow(); stepTwo() }

    // Phone check after sign-in: an SMS to the new phone, then the code saves it as verified.
    post("/api/_/account/v4/send_sms_token", auth = false) {
        state.sendSms(need("phone"))
        obj("success" to true)
    }
    post("/api/_/account/v4/save_verified_phone") {
        val phone = need("phone")
        if (!state.checkSms(phone, arg("sms_token"))) {
            return@post obj("success" to false, "reason" to "Wrong SMS code")
        }
        user.addProperty("phone", normalizePhone(phone))
        user.addProperty("phone_verified", true)
        company.obj("settings")?.addProperty("user_verified_phone", normalizePhone(phone))
        obj("success" to true, "phone" to normalizePhone(phone))
    }

    get("/api/_/account/v2/check_user", auth = false) {
        val user = findUserByLogin(need("email"))
        obj("status" to "ok", "is_email_occupied" to (user != null),
            "is_user_has_company" to (user?.arr("company_ids")?.size() ?: 0 > 0))
    }
    get("/api/_/account/v4/get_registration_client_types", auth = false) {
        obj("status" to "ok", "client_types" to state.list("client_types"))
    }
    post("/api/_/account/v2/register_company", auth = false) { registerCompany() }
    post("/api/_/account/v5/additional_account_information") {
        user.add("additional_info", body.deepCopy())
        obj("success" to true)
    }

    // Password restore: a code to the phone (or a letter to the e-mail), then a one-time auth code.
    post("/api/_/account/v3/forgot_password_request", auth = false) {
        val login = need("occasion")
        val user = findUserByLogin(login) ?: throw HttpError(400, obj("success" to false, "reason" to "No account with this login"))
        if (login.contains('@')) obj("success" to true, "result" to "A letter was sent to ${user.str("email")}")
        else {
            state.sendSms(user.str("phone")!!)
            obj("success" to true, "result" to "A code was sent to ${maskPhone(user.str("phone")!!)}")
        }
    }
    post("/api/_/account/v3/sms_token_verification", auth = false) { verifyRestoreSms() }
    post("/api/_/account/v5/sms_token_verification", auth = false) { checkPow(); verifyRestoreSms() }
    post("/api/_/account/v3/change_password_by_auth_code", auth = false) { changePassword() }
    post("/api/_/account/v5/change_password_by_auth_code", auth = false) { checkPow(); changePassword() }

    // Push token registration (core_network FirebaseRemoteDataSource).
    post("/api/_/account/v1/register_gcm_token") {
        user.addProperty("gcm_token", need("gcm_token"))
        user.addProperty("gcm_platform", arg("platform"))
        obj("status" to "ok")
    }

    // A tapped push reported by the main screen (MainActivity.setPushok): counted on the company by its type.
    post("/api/_/account/v2/pushok") {
        val opened = company.obj("pushes_opened") ?: JsonObject().also { company.add("pushes_opened", it) }
        val type = arg("push_type") ?: "none"
        opened.addProperty(type, (opened.int(type) ?: 0) + 1)
        obj("status" to "ok")
    }
}

private fun Call.verifyRestoreSms(): JsonObject {
    val phone = need("phone")
    if (!state.checkSms(phone, arg("sms_token"))) return obj("success" to false, "reason" to "Wrong SMS code", "result" to listOf<Any>())
    val users = state.all("users").filter { it.str("phone")?.let(::normalizePhone) == normalizePhone(phone) }
    return obj("success" to true, "result" to users.map { u ->
        val code = UUID.randomUUID().toString()
        state.authCodes[code] = u.long("id")!!
        val company = u.arr("company_ids")?.firstOrNull()?.asLong?.let { state.company(it).str("name") }
        obj("id" to u.long("id"), "username" to u.str("email"), "auth_code" to code, "company_name" to company)
    })
}

private fun Call.changePassword(): JsonObject {
    val userId = state.authCodes.remove(need("auth_code")) ?: return obj("success" to false, "reason" to "The code has expired")
    val password = need("new_password")
    if (password.length < 6) return obj("success" to false, "reason" to "The password is too short")
    state.user(userId).addProperty("password", password)
    return obj("success" to true)
}

private fun Call.registerCompany(): JsonObject {
    val errors = JsonObject()
    fun fail(field: String, text: String) = errors.add(field, arr(listOf(text)))
    val email = arg("email")?.trim().orEmpty()
    if (!Regex("""[^@\s]+@[^@\s]+\.[^@\s]+""").matches(email)) fail("email", "Enter a valid e-mail")
    else if (findUserByLogin(email) != null) fail("email", "This e-mail is already registered")
    if ((arg("password")?.length ?: 0) < 6) fail("password", "The password is too short")
    if ((arg("phone")?.count { it.isDigit() } ?: 0) < 10) fail("phone", "Enter a valid phone")
    if (arg("company_name").isNullOrBlank()) fail("company_name", "Enter the company name")
    if (body.bool("agreement") != true) fail("agreement", "Accept the user agreement")
    if (errors.size() > 0) throw HttpError(400, obj("status" to "error", "errors" to errors))

    val companyId = state.newId()
    val userId = state.newId()
    val template = state.all("companies").first().obj("settings")!!.deepCopy()
    template.addProperty("company_id", companyId)
    template.addProperty("company_name", arg("company_name"))
    template.addProperty("user_id", userId.toString())
    template.addProperty("package_id", 0)
    template.addProperty("package_paid", false)
    template.addProperty("package_name", "")
    state.list("companies").add(obj("id" to companyId, "name" to arg("company_name"), "settings" to template))
    val user = obj("id" to userId, "email" to email, "password" to arg("password"), "phone" to normalizePhone(arg("phone")!!),
        "phone_verified" to false, "two_step" to false, "sales" to arg("sales"), "company_ids" to listOf(companyId))
    state.list("users").add(user)
    return obj("status" to "ok", "company_id" to companyId, "auth_info" to authInfo(user))
}

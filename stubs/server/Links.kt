// Stub server: stand-in for the short-link service the referral screen calls (POST
// firebasedynamiclinks.googleapis.com/v1/shortLinks, ReferralLinkHelper), which can't be had here.
// Each long link gets a short code of its own, kept in the state's "short_links"; the same long
// link gets the same short link again.
package stubs.server

fun Router.linkRoutes() {
    post("/v1/shortLinks", auth = false) {
        fun fail(message: String): Nothing = throw HttpError(400, obj("error" to obj("code" to 400, "message" to message)))
        // Any non-blank key passes here, unlike the Dynamic Links API, which rejects invalid keys.
        if (query("key").isNullOrBlank()) fail("API key not valid")
        val long = body.str("longDynamicLink")?.takeIf { it.isNotBlank() } ?: fail("longDynamicLink is required")
        val host = long.substringAfter("://").substringBefore('/').substringBefore('?')
        val links = state.list("short_links")
        val link = links.objects().firstOrNull { it.str("long") == long }
            ?: obj("long" to long, "short" to "https://$host/${state.newId().toString(36)}").also { links.add(it) }
        obj("shortLink" to link.str("short"), "previewLink" to link.str("short") + "?d=1")
    }
}

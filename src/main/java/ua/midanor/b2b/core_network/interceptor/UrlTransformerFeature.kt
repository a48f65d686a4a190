/*
 * Ktor client feature that, at the Before phase of the request pipeline, moves each request onto
 * the provider's base URL. The feature object is also its own configuration, so install works with
 * the provider captured in the constructor.
 */
package ua.midanor.b2b.core_network.interceptor

import io.ktor.client.HttpClient
import io.ktor.client.features.HttpClientFeature
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.takeFrom
import io.ktor.util.AttributeKey

class UrlTransformerFeature(private val baseUrlProvider: BaseUrlProvider) :
    HttpClientFeature<Unit, UrlTransformerFeature> {
    /**
     * Takes no settings and returns itself, so install receives this same instance.
     */
    override fun prepare(block: Unit.() -> Unit): UrlTransformerFeature {
        return this
    }

    override val key = AttributeKey<UrlTransformerFeature>("UrlTransformerFeature")

    override fun install(feature: UrlTransformerFeature, scope: HttpClient) {
        // Prefixes each request path with the base URL (trailing slash dropped)
        scope.requestPipeline.intercept(HttpRequestPipeline.Before) {
            // The provider is read per request, and a trailing slash is dropped so that "/api/"
            // joined with "/items" gives "/api/items" rather than "/api//items".
            val baseUrl =
                Url(
                    baseUrlProvider.getUrl().let { if (it.endsWith("/")) it.dropLast(1) else it }
                )
            val builder =
                URLBuilder()
                    .takeFrom(baseUrl)
                    .apply { encodedPath += context.url.encodedPath }
            // Writes the combined URL back into the request, with scheme, host and port from the
            // base.
            context.url.takeFrom(builder)
        }
    }
}

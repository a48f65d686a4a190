/*
 * Adds a User-Agent header from the provider, skipping it when the provider has none.
 */
package ua.midanor.b2b.core_network.interceptor

import ua.midanor.b2b.core_network.models.StandaloneRequest
import ua.midanor.b2b.core_network.providers.UserAgentProvider

class StandaloneUserAgentInterceptor(
    private val userAgentProvider: UserAgentProvider,
) : StandaloneInterceptor {

    override fun prepareRequest(request: StandaloneRequest): StandaloneRequest {
        return request.copy(headers = request.headers.copy().apply {
            // A null user agent adds no header, but the returned request still holds the copied
            // headers.
            userAgentProvider.getUserAgent()?.let { add(HEADER_USER_AGENT, it) }
        })
    }

    companion object {
        const val HEADER_USER_AGENT = "User-Agent"
    }
}

/*
 * Adds an Authorization bearer header to a request whenever the token provider returns a token.
 */
package ua.midanor.b2b.core_network.interceptor

import ua.midanor.b2b.core_network.models.StandaloneRequest
import ua.midanor.b2b.core_network.providers.AuthorizationTokenProvider

class StandaloneAuthorizationInterceptor(
    private val authorizationTokenProvider: AuthorizationTokenProvider,
) :
    StandaloneInterceptor {

    override fun prepareRequest(request: StandaloneRequest): StandaloneRequest {
        // The token is read on each call, so a changed token applies to the next request.
        val token = authorizationTokenProvider.getToken()
        if (token != null) {
            // The header goes onto a copy of the headers; with a null token the request is
            // returned as is.
            return request.copy(
                headers = request.headers.copy().apply {
                    add("Authorization", "Bearer $token")
                }
            )
        }
        return request
    }
}

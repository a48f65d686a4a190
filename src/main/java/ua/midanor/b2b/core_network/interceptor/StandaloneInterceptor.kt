/*
 * Hook pair for requests: prepareRequest returns a rewritten request, and handleResponse may
 * replace the response.
 */
package ua.midanor.b2b.core_network.interceptor

import ua.midanor.b2b.core_network.models.StandaloneRequest
import ua.midanor.b2b.core_network.models.StandaloneResponse

interface StandaloneInterceptor {
    fun prepareRequest(request: StandaloneRequest): StandaloneRequest
    /**
     * Receives both the incoming and the prepared request; by default it returns the response
     * unchanged.
     */
    fun handleResponse(
        originalRequest: StandaloneRequest,
        modifiedRequest: StandaloneRequest,
        response: StandaloneResponse
    ): StandaloneResponse = response
}

/*
 * Adds an X-LANGUAGE header, taken from the language provider, to each request.
 */
package ua.midanor.b2b.core_network.interceptor

import ua.midanor.b2b.core_network.models.StandaloneRequest
import ua.midanor.b2b.core_network.providers.LanguageCodeProvider

class StandaloneLanguageInterceptor(
    private val languageProvider: LanguageCodeProvider
) : StandaloneInterceptor {
    override fun prepareRequest(request: StandaloneRequest): StandaloneRequest {
        return request.copy(headers = request.headers.copy().apply {
            // Added every time with no null check; the code is read per call, so a language change
            // shows on the next request.
            add("X-LANGUAGE", languageProvider.getCode())
        })
    }
}

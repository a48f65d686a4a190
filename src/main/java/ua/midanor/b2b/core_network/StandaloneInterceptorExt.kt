/*
 * Adapts a StandaloneInterceptor to OkHttp: the request is converted and passed to prepareRequest,
 * then rebuilt from the returned URL and headers and sent, and its response headers go to
 * handleResponse before the response is returned unchanged.
 */
package ua.midanor.b2b.core_network

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import ua.midanor.b2b.core_network.interceptor.StandaloneInterceptor
import ua.midanor.b2b.core_network.models.StandaloneRequest
import ua.midanor.b2b.core_network.models.StandaloneResponse

fun StandaloneInterceptor.toOkHttpInterceptor() = Interceptor { chain ->
	val standaloneRequest = chain.request().toStandaloneRequest()
	val newRequest = prepareRequest(standaloneRequest)

	// The header set starts empty, so any header missing from the prepared request is dropped, and
	// a name with several values gets one entry per value.
	val newHeadersBuilder = Headers.Builder()
	val newOkHttpRequest = chain.request().newBuilder()
		.url(newRequest.url)
		.headers(newHeadersBuilder.apply {
			for ((name, values) in newRequest.headers.getValues())
				for (value in values) add(name, value)
		}.build())
		.build()

	val response = chain.proceed(newOkHttpRequest)

	handleResponse(standaloneRequest, newRequest, response.toStandaloneResponse())
	response
}

private fun Request.toStandaloneRequest(): StandaloneRequest = StandaloneRequest(
	url = url.toString(),
	headers = ua.midanor.b2b.core_network.models.Headers.create(headers.toMultimap().entries)
)

private fun Response.toStandaloneResponse(): StandaloneResponse = StandaloneResponse(
	headers = ua.midanor.b2b.core_network.models.Headers.create(headers.toMultimap().entries)
)

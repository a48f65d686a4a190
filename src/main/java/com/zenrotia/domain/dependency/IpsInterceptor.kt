/*
 * Interceptor that stamps every outgoing request with values fixed at construction: a throttling
 * cookie scoped to the given host, and a push-token header. Unlike reCaptcha, nothing here is
 * cleared, so the same cookie rides on every request this instance handles.
 */
package com.zenrotia.domain.dependency

import okhttp3.Cookie
import okhttp3.Interceptor
import okhttp3.Response

class IpsInterceptor(
    private val cookie429:  String?,
    private val firebasePushToken:  String?,
    private val host: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val requestBuilder = chain.request().newBuilder()
            if (cookie429 != null) {
                requestBuilder.addHeader(
                    "cookie",
                    Cookie.Builder()
                        .name(THROTTLING_TOKEN_COOKIE_KEY)
                        .value(cookie429!!)
                        .domain(host)
                        .build()
                        .toString()
                )
            }

        // The push token is skipped when empty or when the request already has one, which avoids a
        // duplicate header.
        if (!firebasePushToken.isNullOrEmpty() && chain.request().header(PUSH_TOKEN_HEADER_KEY) == null) {
            requestBuilder.addHeader(PUSH_TOKEN_HEADER_KEY, firebasePushToken)
        }

        return chain.proceed(requestBuilder.build())
    }

    companion object {
        const val PUSH_TOKEN_HEADER_KEY = "Push-Token"
        const val THROTTLING_TOKEN_COOKIE_KEY = "ccc"
    }
}

/*
 * Adds language, user-agent, bearer token and content-type headers to every outgoing request, then
 * passes the builder and chain to reCaptcha before the request is built and sent. The token and
 * language are read on each call, so changes to them apply from the next request on.
 */
package com.zenrotia.data.network.interceptors

import com.zenrotia.application.AppStatus
import com.zenrotia.domain.reCaptcha
import com.zenrotia.utils.helpers.LocaleHelper

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ParamsInterceptor(private val contentType: String = CONTENT_TYPE_DEFAULT) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // addHeader appends, so any value the caller already set under the same name is kept
        // alongside the new one.
        val requestBuilder: Request.Builder = original.newBuilder()
                .addHeader(HEADER_LANGUAGE, LocaleHelper.getLang())
                .addHeader(HEADER_USER_AGENT, "tiuCabinet-android")
                .addHeader(HEADER_AUTHORIZATION, "Bearer ${AppStatus.getInstance().token}")
                .addHeader(HEADER_CONTENT_TYPE, contentType)
                .method(original.method, original.body)
        // Must run before build(); later changes to the builder would not reach the sent request.
        reCaptcha(requestBuilder, chain)
        val request = requestBuilder.build()
        return chain.proceed(request)
    }

    companion object {

        const val HEADER_LANGUAGE = "X-LANGUAGE"
        const val HEADER_USER_AGENT = "User-Agent"
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_CONTENT_TYPE = "Content-Type"

        const val CONTENT_TYPE_MULTIPART = "multipart/form-data"
        const val CONTENT_TYPE_DEFAULT = "application/json; charset=utf-8"
    }

}

/*
 * Adds a one-shot throttling cookie and a push-token header to an OkHttp request builder, using
 * shared AppStatus state, but only while the remote-config switch and isPresent429 are both on. It
 * edits the builder and leaves building and proceeding to the caller.
 */
package com.zenrotia.domain

import android.util.Log

import com.zenrotia.application.AppStatus
import com.zenrotia.domain.dependency.IpsInterceptor
import com.zenrotia.domain.service.fcm.FBRemoteConfig

import okhttp3.Cookie
import okhttp3.Interceptor
import okhttp3.Request

fun reCaptcha(requestBuilder: Request.Builder, chain: Interceptor.Chain) {
    try {
        if (FBRemoteConfig.isTurnReCaptcha() && AppStatus.getInstance().isPresent429) {
            val cookie = AppStatus.getInstance().cookie429
            if (cookie != null) {
                val cookie429 = AppStatus.getInstance().cookie429
                // Clearing the stored cookie and flag before use means only the first request
                // after they are set carries the cookie; with no cookie stored, the flag stays
                // set.
                AppStatus.getInstance().cookie429 = null
                AppStatus.getInstance().isPresent429 = false
                val token = Cookie.Builder().name("ccc")
                requestBuilder.addHeader("cookie", token.value(cookie429!!).domain("marketplace.example").build().toString())
            }
            val firebasePushToken = AppStatus.getInstance().fireBaseToken

            if (!firebasePushToken.isNullOrEmpty() && chain.request().header("Push-Token") == null) {
                requestBuilder.addHeader(IpsInterceptor.PUSH_TOKEN_HEADER_KEY, firebasePushToken)
            }
        }
    } catch (e: Exception) {
        // Any exception is logged and swallowed, so the request continues with whatever headers
        // were already added.
        Log.e("reCaptcha", e.message.toString())
    }
}

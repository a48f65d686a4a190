/*
 * Hands the network layer the current AppStatus token, read fresh on each call and possibly null.
 */
package com.zenrotia.di.network

import com.zenrotia.application.AppStatus

import ua.midanor.b2b.core_network.providers.AuthorizationTokenProvider

class AuthorizationTokenProviderImpl : AuthorizationTokenProvider {
    override fun getToken(): String? = AppStatus.getInstance().token
}

/*
 * Supplies a fixed user-agent string for the network layer.
 */
package com.zenrotia.di.network

import ua.midanor.b2b.core_network.providers.UserAgentProvider

class UserAgentProviderImpl : UserAgentProvider {
    override fun getUserAgent(): String = "marketCabinet-android"
}

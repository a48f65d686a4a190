/*
 * Gives the network layer a base URL that is fixed in code.
 */
package com.zenrotia.di.network

import ua.midanor.b2b.core_network.interceptor.BaseUrlProvider

class BaseUrlProviderImpl : BaseUrlProvider {
    override fun getUrl(): String {
        return "https://my.marketplace.example"
    }
}

/*
 * Supplies a fixed statistics link carrying UTM query parameters through the StatUrlProvider
 * interface.
 */
package com.zenrotia.di

import ua.midanor.b2b.feature_write_to_us_kmm.StatUrlProvider

class StatUrlProviderImpl : StatUrlProvider {
    override fun getStatUrl(): String = "https://stat.marketplace.example/?utm_source=c_company&utm_medium=link&utm_campaign=healthboard"
}

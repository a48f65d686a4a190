/*
 * Supplies the request language code, read from LocaleHelper on every call rather than cached.
 */
package com.zenrotia.di.network

import com.zenrotia.utils.helpers.LocaleHelper

import ua.midanor.b2b.core_network.providers.LanguageCodeProvider

class LanguageCodeProviderImpl : LanguageCodeProvider {
    override fun getCode(): String = LocaleHelper.getLang()
}

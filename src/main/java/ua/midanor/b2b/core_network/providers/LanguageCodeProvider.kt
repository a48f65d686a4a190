/*
 * Abstracts the source of a language code, always a non-null string.
 */
package ua.midanor.b2b.core_network.providers

interface LanguageCodeProvider {
    fun getCode(): String
}

package ua.midanor.b2b.core_network.providers

/**
 * The code is never null, unlike the nullable user agent.
 */
interface LanguageCodeProvider {
    val code: String
}

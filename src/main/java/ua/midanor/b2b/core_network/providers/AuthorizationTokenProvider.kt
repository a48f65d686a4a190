/*
 * Abstracts where the authorization token comes from; callers must handle null.
 */
package ua.midanor.b2b.core_network.providers

interface AuthorizationTokenProvider {
    fun getToken(): String?
}

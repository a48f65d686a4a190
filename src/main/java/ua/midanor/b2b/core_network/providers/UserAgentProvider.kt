/*
 * Abstracts the source of a user-agent string; callers must handle null.
 */
package ua.midanor.b2b.core_network.providers

interface UserAgentProvider {
    fun getUserAgent(): String?
}

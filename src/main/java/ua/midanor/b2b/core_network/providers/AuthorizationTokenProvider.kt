package ua.midanor.b2b.core_network.providers

/**
 * The token is never null, so each read must yield a String.
 */
interface AuthorizationTokenProvider {
    val token: String
}

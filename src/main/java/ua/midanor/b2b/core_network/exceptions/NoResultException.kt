/*
 * Network error whose message embeds the reason, giving "null" when none is passed.
 */
package ua.midanor.b2b.core_network.exceptions

class NoResultException(reason: String? = null) : NetworkException(reason) {
    override val message: String = "No result error: $reason"
}

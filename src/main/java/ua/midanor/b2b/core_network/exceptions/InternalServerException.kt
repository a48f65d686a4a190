/*
 * Network error for an internal server failure; fixed message, reason separate.
 */
package ua.midanor.b2b.core_network.exceptions

class InternalServerException(reason: String? = null) : NetworkException(reason) {
    override val message: String = "Internal server"
}

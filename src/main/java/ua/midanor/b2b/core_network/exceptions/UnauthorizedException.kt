/*
 * Network error for an unauthorized request; fixed message, reason kept separately.
 */
package ua.midanor.b2b.core_network.exceptions

class UnauthorizedException(reason: String? = null) : NetworkException(reason) {
    override val message: String = "Unauthorized"
}

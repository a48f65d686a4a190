/*
 * Network error for a forbidden request; fixed message, reason kept separately.
 */
package ua.midanor.b2b.core_network.exceptions

class ForbiddenException(reason: String? = null) : NetworkException(reason) {
    override val message: String = "Forbidden"
}

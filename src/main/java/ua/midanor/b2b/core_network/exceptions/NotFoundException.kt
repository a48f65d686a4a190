/*
 * Network error for a missing resource; fixed message, reason kept separately.
 */
package ua.midanor.b2b.core_network.exceptions

class NotFoundException(reason: String? = null) : NetworkException(reason) {
    override val message: String = "Not found"
}

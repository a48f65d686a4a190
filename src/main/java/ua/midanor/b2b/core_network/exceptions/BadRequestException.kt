/*
 * Network error for a bad request; fixed message, reason kept separately.
 */
package ua.midanor.b2b.core_network.exceptions

class BadRequestException(reason: String? = null) : NetworkException(reason) {
    override val message: String = "Bad request"
}

/*
 * Base for these errors: an IOException built without a message, holding an optional reason.
 */
package ua.midanor.b2b.core_network.exceptions

import java.io.IOException

open class NetworkException(val reason: String? = null) : IOException()

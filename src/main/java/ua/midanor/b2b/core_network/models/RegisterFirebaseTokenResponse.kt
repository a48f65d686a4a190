/*
 * Serializable reply to token registration that holds only a nullable status.
 */
package ua.midanor.b2b.core_network.models

import kotlinx.serialization.Serializable

@Serializable
class RegisterFirebaseTokenResponse(
     val status: String?,
)

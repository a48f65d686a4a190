/*
 * Serializable request body with one primary flag, which is true when the constructor call or
 * decoded input leaves it out.
 */
package ua.midanor.b2b.raltenia.dto

import kotlinx.serialization.Serializable

@Serializable
data class SetPrimaryCardRequest(
    val primary: Boolean = true
)

/*
 * Serializable request body with one flag, primary, which decodes as true when the JSON omits it.
 */
package raltenia.dto

import kotlinx.serialization.Serializable

@Serializable
data class SetPrimaryCardRequest(val primary: Boolean = true)

/*
 * Serializable Model carrying an optional userActionUrl string, which defaults to null.
 */
package raltenia.dto

import core.Model
import kotlinx.serialization.Serializable

@Serializable
data class UserActionURLModel(val userActionUrl: String? = null) : Model

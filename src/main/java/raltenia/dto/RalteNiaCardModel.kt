/*
 * Serializable card record used as a Model; every field has a default, so each may be missing from
 * input.
 */
package raltenia.dto

import core.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RalteNiaCardModel(
    @SerialName("id")
    val cardID: Int? = null,
    val alias: String? = null,
    val bin: String? = null,
    val icon: String? = null,
    val iconSmall: String? = null,
    val primary: Boolean? = false
): Model

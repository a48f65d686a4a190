/*
 * Holds one card's alias, bin and icon data, read with kotlinx.serialization from JSON whose "id"
 * key fills cardID, and usable wherever Model is expected.
 */
package ua.midanor.b2b.raltenia.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.core.Model

/**
 * Absent keys leave fields null, except primary, which defaults to false.
 */
@Serializable
data class RalteNiaCardModel(
    @SerialName("id")
    val cardID: Int? = null,
    val alias: String? = null,
    val bin: String? = null,
    val icon: String? = null,
    val iconSmall: String? = null,
    val primary: Boolean? = false,
) : Model

package ua.midanor.b2b.core

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Модель ошибки
 */
@Serializable
data class ErrorModel(
    val success: Boolean? = false,
    val message: String? = null,
    val reason: String? = null,
    val code: Int? = 0,
    val kind: String? = "",
    val action: Action? = null,
    val error: String? = null,
    val errors: JsonObject? = null
)

/*
 * Serializable data for one form field.
 */
package ua.midanor.b2b.payments.dto

import kotlinx.serialization.Serializable
import ua.midanor.b2b.core.Model

/**
 * Each property, even required and enabled, is a string defaulting to null.
 */
@Serializable
data class FormField(
        val name: String? = null,
        val value: String? = null,
        val title: String? = null,
        val type: String? = null,
        val required: String? = null,
        val enabled: String? = null
) : Model

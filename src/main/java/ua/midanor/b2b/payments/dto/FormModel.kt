/*
 * Groups a form's fields with string-keyed rules for serialization.
 */
package ua.midanor.b2b.payments.dto

import kotlinx.serialization.Serializable
import ua.midanor.b2b.core.Model

/**
 * Either collection is null when missing from input.
 */
@Serializable
data class FormModel(
        val rules: HashMap<String, RuleModel>? = null,
        val fields: ArrayList<FormField>? = null
) : Model

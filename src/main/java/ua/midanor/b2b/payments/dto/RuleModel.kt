/*
 * Holds two optional lists of form fields, mtrue and mfalse, each null when absent.
 */
package ua.midanor.b2b.payments.dto

import kotlinx.serialization.Serializable
import ua.midanor.b2b.core.Model

@Serializable
data class RuleModel(
    val mtrue: ArrayList<FormField>? = null,
    val mfalse: ArrayList<FormField>? = null
) : Model

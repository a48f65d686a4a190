/*
 * Serializable form description: rules keyed by string plus a field list, both absent (null)
 * unless supplied.
 */
package payments.dto

import core.Model
import kotlinx.serialization.Serializable

@Serializable
data class FormModel(val rules: HashMap<String, RuleModel>? = null,
                     val fields: ArrayList<FormField>? = null): Model

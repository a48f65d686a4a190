/*
 * Serializable rule holding two optional FormField lists, mtrue and mfalse, each null when absent.
 */
package payments.dto

import core.Model
import kotlinx.serialization.Serializable

@Serializable
data class RuleModel(
    val mtrue: ArrayList<FormField>? = null,
    val mfalse: ArrayList<FormField>? = null
) : Model

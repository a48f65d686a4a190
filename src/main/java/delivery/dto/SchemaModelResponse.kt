/*
 * Serializable response holding an optional schema object, per-key lists of errors and of
 * dependencies, and optional error, reason, UI-update, field-key and language values.
 */
package delivery.dto

import delivery.dto.dependencies.DependenceModel
import delivery.dto.objectbox.ObjectModel
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts JSON that omits any of them.
 */
@Serializable
data class SchemaModelResponse(
    val error : String? = null,
    val reason : String? = null,
    var errors: HashMap<String, ArrayList<String>> ?= null,
    var schema: ObjectModel? = null,
    var dependencies: HashMap<String, ArrayList<DependenceModel>> ?= null,
    var updateUI: Boolean?=null,
    var fieldKey:String?=null,
    var language:String?= null
)

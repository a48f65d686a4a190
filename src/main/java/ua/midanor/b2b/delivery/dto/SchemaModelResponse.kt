/*
 * Serializable holder for an error and reason, per-key error lists, an object schema, per-key
 * dependency lists, and optional UI-update, field-key and language values.
 */
package ua.midanor.b2b.delivery.dto

import kotlinx.serialization.Serializable
import ua.midanor.b2b.delivery.dto.dependencies.DependenceModel
import ua.midanor.b2b.delivery.dto.objectbox.ObjectModel

/**
 * Every property defaults to null, so fields absent from decoded input stay null.
 */
@Serializable
data class SchemaModelResponse(
    val error: String? = null,
    val reason: String? = null,
    var errors: HashMap<String, ArrayList<String>>? = null,
    var schema: ObjectModel? = null,
    var dependencies: HashMap<String, ArrayList<DependenceModel>>? = null,
    var updateUI: Boolean? = null,
    var fieldKey: String? = null,
    var language: String? = null
)

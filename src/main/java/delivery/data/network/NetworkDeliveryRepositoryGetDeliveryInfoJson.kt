package delivery.data.network

import kotlinx.serialization.json.JsonBuilder

/**
 * The [JsonBuilder] settings:
 * - Ignores unknown json keys
 * - Encodes default values
 * - Coerces invalid input values to defaults
 */
private object NetworkDeliveryRepositoryGetDeliveryInfoJson : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.encodeDefaults = true
        // Nulls or unknown enum values fall back to property defaults instead of failing decoding.
        builder.coerceInputValues = true
    }
}

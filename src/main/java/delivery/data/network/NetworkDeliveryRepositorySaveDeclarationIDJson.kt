package delivery.data.network

import kotlinx.serialization.json.JsonBuilder

/**
 * The [JsonBuilder] settings:
 * - Ignores unknown json keys
 */
private object NetworkDeliveryRepositorySaveDeclarationIDJson : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        // Only unknown keys are tolerated; missing required fields still fail decoding.
        builder.ignoreUnknownKeys = true
    }
}

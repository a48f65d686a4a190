package delivery.data.network

import kotlinx.serialization.json.JsonBuilder

/**
 * The [JsonBuilder] settings:
 * - Ignores unknown json keys
 */
private object NetworkDeliveryRepositoryHttpClientExceptionJson : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        // Extra keys are skipped rather than making decoding throw.
        builder.ignoreUnknownKeys = true
    }
}

package delivery.data.network

import kotlinx.serialization.json.JsonBuilder

/**
 * The [JsonBuilder] settings:
 * - Ignores unknown json keys
 * - Parses leniently
 * - Uses the repository's schema serializers module
 */
private class NetworkDeliveryRepositoryGetSchemaDeliveryJson(
    private val repository: NetworkDeliveryRepository
) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.isLenient = true
        // The module is read when the Json is built, so schemaModule must already be set by then.
        builder.serializersModule = repository.schemaModule
    }
}

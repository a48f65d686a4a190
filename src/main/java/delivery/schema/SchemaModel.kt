/*
 * Builds a SchemaStore wired to the network and exposes it through the store property. The
 * constructor copies its arguments into private fields, then creates two NetworkDeliveryRepository
 * instances that share the token, language, headers and params but use different base URLs. It
 * hands these repositories to the middleware that need network access, while the other middleware
 * take no arguments. The store starts from a SchemaProvider with no restored state, so it always
 * begins from a default SchemaState.
 */
package delivery.schema

import delivery.data.network.NetworkDeliveryRepository
import delivery.schema.middleware.AddBoxItemMiddleware
import delivery.schema.middleware.CreateMiddleware
import delivery.schema.middleware.DeleteBoxItemMiddleware
import delivery.schema.middleware.DeliveryInfoMiddleware
import delivery.schema.middleware.FetchSubObjectMiddleware
import delivery.schema.middleware.MergeSchemeMiddleware
import delivery.schema.middleware.SaveDeclarationIDMiddleware
import delivery.schema.middleware.SchemaDepUpdMiddleware
import delivery.schema.middleware.SchemaMiddleware

/**
 * Модель для Scheme
 */
class SchemaModel {

    private val baseUrl: String
    private val hanSoloUrl: String
    private val token: String
    private val language: String
    private val otherHeaders: HashMap<String, Any>?
    private val otherParams: HashMap<String, Any>?

    constructor(
        baseUrl: String,
        hanSoloUrl: String,
        token: String,
        language: String,
        otherHeaders: HashMap<String, Any>? = null,
        otherParams: HashMap<String, Any>? = null
    ) {
        this.baseUrl = baseUrl
        this.hanSoloUrl = hanSoloUrl
        this.token = token
        this.language = language
        this.otherHeaders = otherHeaders
        this.otherParams = otherParams
        // One repository on baseUrl is shared; delivery info is served from hanSoloUrl
        val repository = NetworkDeliveryRepository(baseUrl, token, language, otherHeaders, otherParams)
        val hanSoloRepository = NetworkDeliveryRepository(hanSoloUrl, token, language, otherHeaders, otherParams)
        // Passing null makes the provider fall back to a fresh default SchemaState instead of a
        // restored one.
        val stateProvider = SchemaProvider(restoredState = null)
        // The store property is declared without an initializer, so this constructor assignment is
        // its only source of a value.
        store = SchemaStore(
            reducer = SchemaReducer(),
            middleware = setOf(
                SchemaMiddleware(repository = repository),
                SchemaDepUpdMiddleware(),
                CreateMiddleware(repository = repository),
                DeliveryInfoMiddleware(repository = hanSoloRepository),
                SaveDeclarationIDMiddleware(repository = repository),
                FetchSubObjectMiddleware(),
                MergeSchemeMiddleware(),
                AddBoxItemMiddleware(),
                DeleteBoxItemMiddleware(),
            ),
            initialState = stateProvider
        )
    }

    /**
     * Assigned once in the constructor, so each SchemaModel owns exactly one store for its
     * lifetime.
     */
    val store: SchemaStore
}

/*
 * Wires the delivery-schema feature together by building two network repositories, a reducer and a
 * fixed set of middlewares, then exposing a SchemaStore that owns them. Schema, create and
 * declaration-ID requests go through the repository at baseUrl, while delivery info is fetched
 * through the second one at hanSoloUrl. Both repositories share the token, language and the
 * optional extra headers and params. Callers only reach the public store.
 */
package ua.midanor.b2b.delivery.schema

import ua.midanor.b2b.delivery.schema.middleware.SchemaDepUpdMiddleware
import ua.midanor.b2b.core.DefaultStateSubjectProvider
import ua.midanor.b2b.core.Middleware
import ua.midanor.b2b.delivery.data.network.NetworkDeliveryRepository
import ua.midanor.b2b.delivery.schema.middleware.AddBoxItemMiddleware
import ua.midanor.b2b.delivery.schema.middleware.CreateMiddleware
import ua.midanor.b2b.delivery.schema.middleware.DeleteBoxItemMiddleware
import ua.midanor.b2b.delivery.schema.middleware.DeliveryInfoMiddleware
import ua.midanor.b2b.delivery.schema.middleware.FetchSubObjectMiddleware
import ua.midanor.b2b.delivery.schema.middleware.MergeSchemeMiddleware
import ua.midanor.b2b.delivery.schema.middleware.SaveDeclarationIDMiddleware
import ua.midanor.b2b.delivery.schema.middleware.SchemaMiddleware

class SchemaModel constructor(
    private val baseUrl: String,
    private val hanSoloUrl: String,
    private val token: String,
    private val language: String,
    private val otherHeaders: HashMap<String, Any?>? = null,
    private val otherParams: HashMap<String, Any?>? = null,
) {

    private val reducer = SchemaReducer()
    private val repository = NetworkDeliveryRepository(baseUrl, token, language, otherHeaders, otherParams)
    /**
     * Only DeliveryInfoMiddleware receives this repository; it differs from the first one only in
     * its base address.
     */
    private val hanSoloRepository = NetworkDeliveryRepository(hanSoloUrl, token, language, otherHeaders, otherParams)
    /**
     * setOf keeps the listed order, and the five middlewares built without a repository do no
     * network work through these repositories.
     */
    private val middlewares = setOf<Middleware<SchemaAction>>(
        // schema
        SchemaMiddleware(repository),
        SchemaDepUpdMiddleware(),
        // others
        CreateMiddleware(repository),
        DeliveryInfoMiddleware(hanSoloRepository),
        SaveDeclarationIDMiddleware(repository),
        FetchSubObjectMiddleware(),
        MergeSchemeMiddleware(),
        AddBoxItemMiddleware(),
        DeleteBoxItemMiddleware()
    )
    /**
     * The provider gets no restored state, so every new model starts from a default SchemaState.
     */
    val store = SchemaStore(reducer, middlewares, SchemaProvider(null), DefaultStateSubjectProvider())
}

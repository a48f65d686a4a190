/*
 * Wires the packages-list store: a network repository built from the constructor's connection
 * settings feeds the single middleware. The reducer and a provider with no restored state complete
 * the store, so it always starts from a default state.
 */
package ua.midanor.b2b.packages.list

import ua.midanor.b2b.packages.data.network.NetworkPackagesRepository
import ua.midanor.b2b.core.DefaultStateSubjectProvider
import ua.midanor.b2b.packages.list.middleware.PackagesListMiddleware

class PackagesListModel(
    private val baseUrl: String,
    private val token: String,
    private val language: String,
    private val paymentFlow: PaymentFlow,
    private val otherHeaders: HashMap<String, Any>? = null,
    private val otherParams: HashMap<String, Any>? = null
) {
    private val reducer = PackagesListReducer()
    private val repository = NetworkPackagesRepository(baseUrl, token, language, paymentFlow,
        otherHeaders = otherHeaders, otherParams = otherParams)
    private val middleware = setOf(PackagesListMiddleware(repository))
    val store = PackagesListStore(
        reducer,
        middleware,
        PackagesListProvider(null),
        DefaultStateSubjectProvider()
    )
}

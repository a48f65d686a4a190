/*
 * Wires up the packages list feature. It builds a network repository from the connection settings
 * and wraps it in the list middleware. It then creates one store with the list reducer and a fresh
 * initial state. Callers get that single store through getStore.
 */
package packages.list

import core.DefaultStateSubjectProvider
import packages.data.network.NetworkPackagesRepository
import packages.list.middleware.PackagesListMiddleware

class PackagesListModel constructor(
    private val baseUrl: String,
    private val token: String,
    private val language: String,
    private val paymentFlow: PaymentFlow,
    private val otherHeaders: HashMap<String, Any>? = null,
    private val otherParams: HashMap<String, Any>? = null
) {
    private val store: PackagesListStore

    init {
        val reducer = PackagesListReducer()
        val repository = NetworkPackagesRepository(
            baseUrl,
            token,
            language,
            paymentFlow,
            otherHeaders,
            otherParams
        )
        // Passing null to PackagesListProvider means there is no restored state, so the store
        // starts from a default PackagesListState.
        store = PackagesListStore(reducer, setOf(PackagesListMiddleware(repository)), PackagesListProvider(null), DefaultStateSubjectProvider())
    }

    fun getStore(): PackagesListStore {
        return store
    }
}

/*
 * Builds the feature's MVI store by plugging an empty StoreState, a bootstrapper, ReducerImpl and
 * ExecutorImpl into the injected MviKotlin StoreFactory. When the store starts, the bootstrapper
 * dispatches StoreAction.LoadFields, so the executor begins loading with the remote data source,
 * dispatchers and URL provider it holds. ReducerImpl then turns the executor's messages into new
 * states.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.store

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_network.sourses.WriteUsRemoteDataSource
import ua.midanor.b2b.feature_write_to_us_kmm.ExecutorImpl
import ua.midanor.b2b.feature_write_to_us_kmm.ReducerImpl
import ua.midanor.b2b.feature_write_to_us_kmm.StatUrlProvider

internal class WriteUsStoreFactory(
    private val storeFactory: StoreFactory,
    private val remoteDataSource: WriteUsRemoteDataSource,
    private val dispatcherProvider: DispatcherProvider,
    private val statUrlProvider: StatUrlProvider,
) {

    /**
     * Each call returns a new store. The anonymous object only gives the delegated MviKotlin Store
     * the WriteUsStore type, and the class's simple name becomes the store name.
     */
    fun create(): WriteUsStore =
        object :
            WriteUsStore,
            Store<StoreIntent, StoreState, StoreLabel> by storeFactory.create(
                name = WriteUsStoreFactory::class.simpleName,
                initialState = StoreState(),
                bootstrapper = SimpleBootstrapper(
                    StoreAction.LoadFields
                ),
                reducer = ReducerImpl,
                executorFactory = ::getExecutor,
            ) {}

    /**
     * Passed by reference, so the store makes its executor on its own. Each call builds a fresh
     * ExecutorImpl over the same shared dependencies.
     */
    private fun getExecutor() = ExecutorImpl(remoteDataSource, dispatcherProvider, statUrlProvider)
}

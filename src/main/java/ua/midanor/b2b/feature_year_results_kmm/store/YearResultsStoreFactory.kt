/*
 * Builds the year-results store by delegating to the injected StoreFactory. It supplies an empty
 * StoreState, a bootstrapper that dispatches LoadProductStatistics, an ExecutorImpl built from the
 * remote data source and dispatchers, and ReducerImpl.
 */
package ua.midanor.b2b.feature_year_results_kmm.store

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.core.store.Store
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_network.sourses.YearResultRemoteDataSource

class YearResultsStoreFactory(
    private val storeFactory: StoreFactory,
    private val remoteDataSource: YearResultRemoteDataSource,
    private val dispatcherProvider: DispatcherProvider,
) {

    /**
     * Each call creates a separate store with its own state and its own executor instance.
     */
    fun create(): YearResultStore =
        object :
            YearResultStore,
            Store<Any, StoreState, StoreLabel> by storeFactory.create(
                name = YearResultStore::class.simpleName,
                initialState = StoreState(),
                bootstrapper = SimpleBootstrapper(StoreAction.LoadProductStatistics),
                executorFactory = ::createExecutor,
                reducer = ReducerImpl
            ) {}

    private fun createExecutor() = ExecutorImpl(dispatcherProvider, remoteDataSource)

}

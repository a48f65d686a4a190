/*
 * Loads a product statistic and a yearly statistic one after the other and turns the outcome into
 * store results and labels. The network calls run on the io dispatcher. Each dispatch and publish
 * is switched onto the main dispatcher. A failure at either step ends loading with the content
 * hidden and publishes an error label; success shows the content and delivers both statistics
 * together.
 */
package ua.midanor.b2b.feature_year_results_kmm.store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_network.sourses.YearResultRemoteDataSource
import ua.midanor.b2b.feature_year_results_kmm.domain.DomainYearProductStatistic
import ua.midanor.b2b.feature_year_results_kmm.mappers.mapNetworkYearStatisticToDomain

class ExecutorImpl(
    private val dispatcherProvider: DispatcherProvider,
    private val remoteDataSource: YearResultRemoteDataSource
) : CoroutineExecutor<Any, StoreAction, StoreState, StoreResult, StoreLabel>() {

    /**
     * Catches exceptions thrown inside launched work and publishes their message, or "Error" when
     * it is null, as an error label on the main dispatcher; it does not dispatch a change to the
     * loading state.
     */
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        scope.launch {
            withContext(dispatcherProvider.main) {
                publish(StoreLabel.ShowError(throwable.message ?: "Error"))
            }
        }
    }

    override fun executeAction(action: StoreAction) {
        super.executeAction(action)

        when (action) {
            StoreAction.LoadProductStatistics -> {
                // Turns loading on and hides the content before any network call starts.
                dispatch(StoreResult.Loading(isLoading = true, isContentVisible = false))
                scope.launch(dispatcherProvider.io + errorHandler) {
                    var productStatistic: DomainYearProductStatistic? = null

                    // The yearly stats are only requested once the product stats have loaded
                    val productResult = remoteDataSource.getProductsStats().apply {
                        if (isSuccess) {
                            productStatistic = mapNetworkYearStatisticToDomain(getOrThrow())
                        }
                    }.let { result ->
                        result.map {
                            remoteDataSource.getStats()
                        }.getOrElse {
                            Result.failure(it)
                        }
                    }

                    // Runs for either failure, for example product stats succeed but yearly stats
                    // fail, which stops loading with the content still hidden.
                    productResult.exceptionOrNull()?.let {
                        withContext(dispatcherProvider.main) {
                            dispatch(
                                StoreResult.Loading(isLoading = false, isContentVisible = false)
                            )
                            publish(StoreLabel.ShowError(it.message ?: "Error"))
                        }

                    }

                    productResult.map {
                        mapNetworkYearStatisticToDomain(it)
                    }.onSuccess { domainStatistic ->
                        withContext(dispatcherProvider.main) {
                            dispatch(
                                StoreResult.Loading(isLoading = false, isContentVisible = true)
                            )
                            // Set earlier by the product step; DataLoadSuccess is dispatched only
                            // when it holds a value.
                            productStatistic?.let {
                                dispatch(StoreResult.DataLoadSuccess(it, domainStatistic))
                            }
                        }

                    }
                }
            }
        }
    }
}

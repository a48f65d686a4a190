/*
 * Builds the MVIKotlin store for a prime package screen. When the store starts, its bootstrapper
 * fires a load action. The executor then fetches and maps the package on the io dispatcher and
 * hands the results to the reducer on the main dispatcher, where they become State. Intents only
 * publish labels, either to open a URL or to buy the service id of the package currently in state.
 * Failed fetches and uncaught exceptions both end up as error-message labels.
 */
package ua.midanor.b2b.feature_prime_package_kmm.store

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_network.exceptions.NetworkException
import ua.midanor.b2b.core_network.models.prime_package.PrimePackage
import ua.midanor.b2b.core_network.sourses.PrimePackageRemoteDataSource
import ua.midanor.b2b.feature_prime_package_kmm.mappers.mapNetworkPackageToSoreModel
import ua.midanor.b2b.feature_prime_package_kmm.store.PrimePackageStore.Action
import ua.midanor.b2b.feature_prime_package_kmm.store.PrimePackageStore.Intent
import ua.midanor.b2b.feature_prime_package_kmm.store.PrimePackageStore.Label
import ua.midanor.b2b.feature_prime_package_kmm.store.PrimePackageStore.Result
import ua.midanor.b2b.feature_prime_package_kmm.store.PrimePackageStore.State

class PrimePackageStoreFactory(
    private val storeFactory: StoreFactory,
    private val remoteDataSource: PrimePackageRemoteDataSource,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * Each call builds a separate store instance. SimpleBootstrapper sends Action.LoadPackage once
     * at startup, so loading begins without any intent from the UI.
     */
    fun create(): PrimePackageStore =
        object : PrimePackageStore, Store<Intent, State, Label> by storeFactory.create(
            name = PrimePackageStore::class.simpleName,
            initialState = State(),
            bootstrapper = SimpleBootstrapper(Action.LoadPackage),
            executorFactory = ::ExecutorImpl,
            reducer = ReducerImpl
        ) {}

    private suspend fun loadPackageData(): kotlin.Result<PrimePackage> {
        return remoteDataSource.getPrimePackage()
    }

    private inner class ExecutorImpl : CoroutineExecutor<Intent, Action, State, Result, Label>(dispatcherProvider.main) {

        // Uncaught failures in the loading coroutine are reported as an error label on the main dispatcher
        private val errorHandler = CoroutineExceptionHandler { _, exception ->
            scope.launch {
                withContext(dispatcherProvider.main) {
                    publish(Label.ShowErrorMessage(exception.message ?: "Error"))
                }
            }
        }

        override fun executeAction(action: Action) {
            when (action) {
                is Action.LoadPackage -> {
                    // Shows progress and hides content while the request runs.
                    dispatch(Result.Loading(true, false))
                    scope.launch(dispatcherProvider.io + errorHandler) {
                        // kotlin.Result.map skips the mapper when the fetch failed, but rethrows
                        // anything the mapper throws, and that exception then reaches
                        // errorHandler.
                        val result = loadPackageData().map { mapNetworkPackageToSoreModel(it) }

                        result.onSuccess {
                            withContext(dispatcherProvider.main) {
                                // The package is stored before content is made visible, so the
                                // view never shows content backed by the initial State's package.
                                dispatch(Result.PackageUpdated(it))

                                dispatch(Result.Loading(false, true))
                            }
                        }

                        result.onFailure {
                            withContext(dispatcherProvider.main) {
                                // On failure, loading stops and content stays hidden, so only the
                                // error label tells the user what happened.
                                dispatch(Result.Loading(false, false))
                                showError(it)
                            }
                        }
                    }
                }
            }
        }

        override fun executeIntent(intent: Intent) {
            when (intent) {
                is Intent.OpenUrl -> {
                    publish(Label.OpenUrl(intent.url))
                }
                is Intent.Buy -> {
                    // Reads the current state, so a Buy sent before a successful load uses the
                    // service id of the initial State's package.
                    publish(Label.BuyPackage(state().primePackage.service_id))
                }
            }
        }


        private fun showError(error: Throwable) {
            // A NetworkException supplies its own reason, and other errors use their message. If
            // either is null, the label falls back to "Error".
            val reason = if (error is NetworkException) error.reason else error.message
            publish(Label.ShowErrorMessage(reason ?: "Error"))
        }
    }

    object ReducerImpl : Reducer<State, Result> {

        /**
         * Loading replaces only the two flags and PackageUpdated replaces only the package, so
         * each result leaves the other fields as they were.
         */
        override fun State.reduce(result: Result): State =
            when (result) {
                is Result.Loading -> copy(
                    isLoading = result.isLoading,
                    isContentVisible = result.isContentVisible
                )
                is Result.PackageUpdated -> copy(
                    primePackage = result.primePackage
                )
            }
    }
}

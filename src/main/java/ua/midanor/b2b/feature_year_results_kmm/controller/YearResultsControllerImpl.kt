/*
 * Connects a year-results MVIKotlin store to a view. The store lives in the instance keeper. Each
 * onViewCreated call binds mapped store states to the view and mapped labels to the fEffects flow.
 * The bindings run on the main dispatcher and follow the view's lifecycle.
 */
package ua.midanor.b2b.feature_year_results_kmm.controller

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapNotNull

import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_network.sourses.YearResultRemoteDataSource
import ua.midanor.b2b.feature_year_results_kmm.mappers.mapStoreLabelsToViewEffects
import ua.midanor.b2b.feature_year_results_kmm.mappers.mapStoreStateToViewState
import ua.midanor.b2b.feature_year_results_kmm.store.YearResultStore
import ua.midanor.b2b.feature_year_results_kmm.store.YearResultsStoreFactory
import ua.midanor.b2b.feature_year_results_kmm.view.ViewEffect
import ua.midanor.b2b.feature_year_results_kmm.view.YearResultsView

class YearResultsControllerImpl(
    lifecycle: Lifecycle,
    instanceKeeper: InstanceKeeper,
    remoteDataSource: YearResultRemoteDataSource,
    private val dispatcherProvider: DispatcherProvider
) : YearResultsController {

    /**
     * getStore builds the store only when the instance keeper holds none, so a recreated
     * controller reuses the same store and its state.
     */
    private val store: YearResultStore =
        instanceKeeper.getStore {
            YearResultsStoreFactory(
                DefaultStoreFactory(),
                remoteDataSource,
                dispatcherProvider
            ).create()
        }

    /**
     * With no replay and one extra slot that drops the oldest value, tryEmit never fails. Effects
     * emitted with no collector are lost, and a slow collector sees only the newest pending one.
     */
    val fEffects = MutableSharedFlow<ViewEffect>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun onViewCreated(yearResultsView: YearResultsView, viewLifecycle: Lifecycle) {
        // START_STOP mode subscribes when the view starts and unsubscribes when it stops, so
        // states and labels are not collected while the view is stopped.
        bind(viewLifecycle, BinderLifecycleMode.START_STOP, dispatcherProvider.main) {
            store.states.mapNotNull(::mapStoreStateToViewState) bindTo yearResultsView
            store.labels.mapNotNull(::mapStoreLabelsToViewEffects) bindTo { fEffects.tryEmit(it) }
        }
    }
}

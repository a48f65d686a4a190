/*
 * Connects a write-to-us view to an MVIKotlin store for as long as the view lives. The store is
 * kept in the instance keeper, so a recreated view reconnects to the same store. View events
 * become store intents for the whole created span of the view lifecycle. Store states and labels
 * reach the view only while it is started. Labels become view effects and are pushed into a
 * one-slot shared flow through `output`.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.controller

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapNotNull
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_network.sourses.WriteUsRemoteDataSource
import ua.midanor.b2b.feature_write_to_us_kmm.StatUrlProvider
import ua.midanor.b2b.feature_write_to_us_kmm.mappers.mapStoreLabelsToViewEffects
import ua.midanor.b2b.feature_write_to_us_kmm.mappers.mapStoreStateToViewState
import ua.midanor.b2b.feature_write_to_us_kmm.mappers.mapViewEventToStoreIntent
import ua.midanor.b2b.feature_write_to_us_kmm.store.WriteUsStore
import ua.midanor.b2b.feature_write_to_us_kmm.store.WriteUsStoreFactory
import ua.midanor.b2b.feature_write_to_us_kmm.view.ViewEffects
import ua.midanor.b2b.feature_write_to_us_kmm.view.WriteUsView

class WriteUsControllerImpl(
    lifecycle: Lifecycle,
    instanceKeeper: InstanceKeeper,
    remoteDataSource: WriteUsRemoteDataSource,
    dispatcherProvider: DispatcherProvider,
    statUrlProvider: StatUrlProvider
) : WriteUsController {

    /**
     * `getStore` returns the store already held by the keeper when there is one, so the factory
     * lambda runs only on first creation.
     */
    internal val store: WriteUsStore = instanceKeeper.getStore {
        WriteUsStoreFactory(
            storeFactory = DefaultStoreFactory(),
            remoteDataSource = remoteDataSource,
            dispatcherProvider = dispatcherProvider,
            statUrlProvider = statUrlProvider
        ).create()
    }

    /**
     * With replay 0, a collector that subscribes late misses earlier effects. With one extra slot
     * and DROP_OLDEST, a second effect emitted before collection replaces the first.
     */
    val flow = MutableSharedFlow<ViewEffects>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * With DROP_OLDEST, `tryEmit` never suspends and always succeeds, so its result can be
     * ignored.
     */
    override val output: (ViewEffects) -> Unit = { out: ViewEffects ->
        flow.tryEmit(out)
    }

    override fun onViewCreated(writeUsView: WriteUsView, viewLifecycle: Lifecycle) {

        // CREATE_DESTROY keeps event forwarding active from create to destroy, including while the
        // view is stopped.
        bind(viewLifecycle, BinderLifecycleMode.CREATE_DESTROY, Dispatchers.Main) {

            writeUsView.events.mapNotNull(::mapViewEventToStoreIntent) bindTo store


        }
        // START_STOP binds only between start and stop. Labels emitted while the view is stopped
        // are not delivered, and `mapNotNull` drops items that have no mapping.
        bind(viewLifecycle, BinderLifecycleMode.START_STOP, Dispatchers.Main) {
            store.states.mapNotNull(::mapStoreStateToViewState) bindTo writeUsView
            store.labels.mapNotNull(::mapStoreLabelsToViewEffects) bindTo { effect: ViewEffects-> output(effect) }
        }

    }
}

/*
 * Connects a PrimePackageView to a PrimePackageStore held in the InstanceKeeper, so the store
 * survives view re-creation. View events become store intents, store states become view models,
 * and store labels become effects pushed into a shared flow through output. onViewCreated should
 * be called for each new view, with that view's own lifecycle.
 */
package ua.midanor.b2b.feature_prime_package_kmm

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.instancekeeper.getStore
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapNotNull
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_network.sourses.PrimePackageRemoteDataSource
import ua.midanor.b2b.feature_prime_package_kmm.mappers.mapStoreStateToViewState
import ua.midanor.b2b.feature_prime_package_kmm.mappers.packageEventToIntent
import ua.midanor.b2b.feature_prime_package_kmm.mappers.storeLabelToEffects
import ua.midanor.b2b.feature_prime_package_kmm.store.PrimePackageStore
import ua.midanor.b2b.feature_prime_package_kmm.store.PrimePackageStoreFactory

class PrimePackageControllerImpl(
    lifecycle: Lifecycle,
    instanceKeeper: InstanceKeeper,
    remoteDataSource: PrimePackageRemoteDataSource,
    dispatcherProvider: DispatcherProvider
) : PrimePackageController {

    /**
     * getStore returns the store already kept under this keeper, so the factory runs only when
     * none exists yet.
     */
    private val store: PrimePackageStore = instanceKeeper.getStore {
        PrimePackageStoreFactory(
            DefaultStoreFactory(),
            remoteDataSource,
            dispatcherProvider
        ).create()
    }

    /**
     * With no replay, an effect emitted while nothing collects is not kept for later collectors.
     */
    val flow = MutableSharedFlow<PrimePackageView.Effects>(
        replay = 0,
        extraBufferCapacity = 1,
    )

    /**
     * tryEmit never suspends, so this plain function can be called from the label binding below.
     */
    override val output: (PrimePackageView.Effects) -> Unit = {
        flow.tryEmit(it)
    }

    override fun onViewCreated(primePackageView: PrimePackageView, viewLifecycle: Lifecycle) {
        // Intents flow from the view's creation until its destruction, even while it is stopped.
        bind(
            viewLifecycle,
            mode = BinderLifecycleMode.CREATE_DESTROY,
            mainContext = Dispatchers.Main
        ) {
            primePackageView.events
                .mapNotNull { packageEventToIntent(it) }
                .bindTo(store)
        }

        // States and labels reach the view only between start and stop; mapNotNull drops any state
        // or label that maps to null.
        bind(
            viewLifecycle,
            mode = BinderLifecycleMode.START_STOP,
            mainContext = Dispatchers.Main
        ) {
            store.states
                .mapNotNull { mapStoreStateToViewState(it) }
                .bindTo(primePackageView)

            store.labels
                .mapNotNull { storeLabelToEffects(it) }
                .bindTo { output(it) }
        }
    }
}

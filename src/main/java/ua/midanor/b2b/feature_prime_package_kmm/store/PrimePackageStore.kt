/*
 * Declares the MVIKotlin store contract for the prime package screen. Intents come from the view,
 * the Action is internal, Results update State, and Labels are one-off outputs for the view.
 */
package ua.midanor.b2b.feature_prime_package_kmm.store

import com.arkivanov.mvikotlin.core.store.Store
import ua.midanor.b2b.feature_prime_package_kmm.domain.PackageDomainModel

interface PrimePackageStore :
    Store<PrimePackageStore.Intent, PrimePackageStore.State, PrimePackageStore.Label> {

    sealed class Intent {
        object Buy : Intent()
        class OpenUrl(val url: String) : Intent()
    }

    sealed class Action {
        object LoadPackage : Action()
    }

    sealed class Result {
        data class Loading(val isLoading: Boolean, val isContentVisible: Boolean) : Result()
        data class PackageUpdated(val primePackage: PackageDomainModel) : Result()
    }

    /**
     * Defaults describe a screen that is not loading, with content hidden and an empty package.
     */
    data class State(
        val isLoading: Boolean = false,
        val isContentVisible: Boolean = false,
        val primePackage: PackageDomainModel = PackageDomainModel(),
    )

    sealed class Label {
        class OpenUrl(val url: String) : Label()
        class BuyPackage(val packageId: Int?) : Label()
        class ShowErrorMessage(val message: String) : Label()
    }
}

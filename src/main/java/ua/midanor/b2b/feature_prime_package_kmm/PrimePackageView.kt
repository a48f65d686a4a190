/*
 * Defines the screen's MVI view: the rendered model state, the user events it sends, and one-off
 * effects such as opening a URL, buying a package or showing an error.
 */
package ua.midanor.b2b.feature_prime_package_kmm

import com.arkivanov.mvikotlin.core.view.MviView
import ua.midanor.b2b.feature_prime_package_kmm.domain.PackageDomainModel

interface PrimePackageView : MviView<PrimePackageView.Model, PrimePackageView.Event> {
    data class Model(
        val isLoading: Boolean,
        val isContentVisible: Boolean,
        val packageData: PackageDomainModel
    )

    sealed class Event {
        object BuyPackageClicked : Event()
        data class OnUrlClicked(val url: String) : Event()
    }

    sealed class Effects {
        class OpenUrl(val url: String) : Effects()
        /**
         * packageId is nullable, so a purchase effect can carry no id.
         */
        class BuyPackage(val packageId: Int?) : Effects()
        class ShowError(val message: String) : Effects()
    }
}

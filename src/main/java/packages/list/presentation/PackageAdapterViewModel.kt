/*
 * Maps a paid package model to the list row's view model. Missing fields get fallbacks: an id of
 * -1, empty strings and an empty feature list. Prices are formatted with the "грн" suffix.
 */
package packages.list.presentation

import core.IAdapterViewModel
import packages.dto.PaidPackageModel
import packages.list.presentation.viewmodels.PaidPackageViewModel

class PackageAdapterViewModel(
    private val baseURL: String,
) : IAdapterViewModel<PaidPackageModel, PaidPackageViewModel> {
    override fun map(model: PaidPackageModel): PaidPackageViewModel {
        // Discount is fullPrice minus packagePrice, or 0.0 if either is null. For example, 300 and
        // 250 give 50, and a result of zero or less shows "-".
        val discount = model.packagePrice?.let {
            val fullPrice = model.fullPrice
            val delta = fullPrice?.minus(it)
            delta
        } ?: 0.0
        return PaidPackageViewModel(
            packageID = (model.packageID ?: -1),
            image = baseURL + model.iconURL,
            title = model.title ?: "",
            payButtonTitle = "Купить",
            priceTitle = model.discountPrice?.let { "$it грн" } ?: "",
            orderPrice = run {
                val sharedPrice = model.discountedPackagePrice
                // A positive discounted price is shown above packagePrice on two lines; otherwise
                // only packagePrice is shown, which may be null.
                if (sharedPrice != null && sharedPrice > 0) {
                    "$sharedPrice\n${model.packagePrice}"
                } else {
                    model.packagePrice?.toString()
                }
            },
            balans = if (discount > 0) "$discount грн" else "-",
            numProducts = model.numProducts,
            features = model.features ?: ArrayList()
        )
    }
}

/*
 * Maps one paid package model to the display fields of a list row, putting defaults in place of
 * missing values.
 */
package ua.midanor.b2b.packages.list.presentation

import ua.midanor.b2b.core.IAdapterViewModel
import ua.midanor.b2b.packages.dto.PaidPackageModel
import ua.midanor.b2b.packages.list.presentation.viewmodels.PaidPackageViewModel

class PackageAdapterViewModel(private val baseURL: String) : IAdapterViewModel<PaidPackageModel, PaidPackageViewModel> {
    override fun map(model: PaidPackageModel): PaidPackageViewModel {
        // The saving is fullPrice minus packagePrice, e.g. 500.0 − 350.0 = 150.0; it is 0.0 if
        // either price is missing.
        val discountPriceValue = if (model.packagePrice != null)
            model.fullPrice?.minus(model.packagePrice) ?: 0.0
        else 0.0
        // A zero or negative saving shows as "-".
        val strDiscountPrice = if (discountPriceValue > 0) "$discountPriceValue грн" else "-"
        return PaidPackageViewModel(
            model.packageID ?: -1,
            baseURL + model.iconURL,
            model.title ?: "",
            "Купить",
            model.discountPrice?.let { "$it грн" } ?: "",
            when  {
                // With a positive discounted price, two lines are shown, discounted then regular,
                // e.g. "299.0\n350.0"; otherwise only packagePrice, or null if it is missing.
                model.discountedPackagePrice != null && model.discountedPackagePrice > 0.0 ->
                    "${model.discountedPackagePrice}\n${model.packagePrice}"
                else -> model.packagePrice?.toString()
            },
            strDiscountPrice,
            model.numProducts,
            model.features ?: arrayListOf()
        )
    }
}

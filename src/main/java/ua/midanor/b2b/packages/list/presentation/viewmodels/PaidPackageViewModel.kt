/*
 * Carries display data for one paid package as a kotlinx-serializable view model, where price
 * texts, balans and numProducts may be null.
 */
package ua.midanor.b2b.packages.list.presentation.viewmodels

import kotlinx.serialization.Serializable
import ua.midanor.b2b.core.ViewModel
import ua.midanor.b2b.packages.dto.PackageFeatureModel

/**
 * This annotation requires every field type, PackageFeatureModel included, to be serializable too.
 */
@Serializable
class PaidPackageViewModel(
    val packageID: Int,
    val image: String,
    val title: String,
    val payButtonTitle: String,
    val priceTitle: String?,
    val orderPrice: String?,
    val balans: String?,
    val numProducts: Int?,
    val features: ArrayList<PackageFeatureModel>,
) : ViewModel

/*
 * Holds one paid package's display data as plain strings and numbers; price, order price, balance
 * and product count may be null, and features come as a list.
 */
package packages.list.presentation.viewmodels

import core.ViewModel
import kotlinx.serialization.Serializable
import packages.dto.PackageFeatureModel

/**
 * Kotlinx serialization needs PackageFeatureModel to be serializable as well, or this class will
 * not compile.
 */
@Serializable
class PaidPackageViewModel(
    val packageID:Int,
    val image:String,
    val title:String,
    val payButtonTitle:String,
    val priceTitle:String?,
    val orderPrice:String?,
    val balans:String?,
    val numProducts:Int?,
    val features: ArrayList<PackageFeatureModel>
):ViewModel

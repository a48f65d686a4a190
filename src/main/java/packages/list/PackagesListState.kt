/*
 * Immutable snapshot of the packages list screen: loading flag, last action, error, payment flow,
 * and the view models with their JSON form.
 */
package packages.list

import core.Action
import core.ErrorModel
import core.State
import packages.list.presentation.viewmodels.PaidPackageViewModel

data class PackagesListState(
    val isLoading: Boolean = false,
    val action: Action? = null,
    val error: ErrorModel? = null,
    val paymentFlow: PaymentFlow = PaymentFlow.PROM,
    val packagesViewModels: ArrayList<PaidPackageViewModel>? = null,
    val packagesViewModelsJSON: String? = null,
): State

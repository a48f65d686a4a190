/*
 * Snapshot held by the store. The reducer never changes paymentFlow, so it keeps the initial
 * state's value, which is PROM by default.
 */
package ua.midanor.b2b.packages.list

import ua.midanor.b2b.core.Action
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.State
import ua.midanor.b2b.packages.list.presentation.viewmodels.PaidPackageViewModel

data class PackagesListState(
    val isLoading: Boolean = false,
    val action: Action? = null,
    val error: ErrorModel? = null,
    val paymentFlow: PaymentFlow = PaymentFlow.PROM,
    val packagesViewModels: ArrayList<PaidPackageViewModel>? = null,
    val packagesViewModelsJSON: String? = null
): State

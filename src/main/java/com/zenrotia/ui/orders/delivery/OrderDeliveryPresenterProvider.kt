/*
 * Callable that resolves the OrderDeliveryPresenter ViewModel from owner's ViewModelStore through
 * Koin, using the stored qualifier and parameters. Repeated calls on one owner yield the same
 * instance.
 */
package com.zenrotia.ui.orders.delivery

import androidx.lifecycle.ViewModelStoreOwner

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OrderDeliveryPresenterProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> OrderDeliveryPresenter {
    override fun invoke(): OrderDeliveryPresenter {
        return owner.getViewModel(qualifier, OrderDeliveryPresenter::class, parameters)
    }
}

/*
 * A no-argument factory that resolves OrderInfoPresenter as a Koin ViewModel from the given
 * ViewModelStoreOwner, passing through the optional qualifier and parameter supplier. Because it
 * is a ViewModel, the presenter instance is held in that owner's store.
 */
package com.zenrotia.ui.orders.info

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OrderInfoPresenterViewModelProvider(private val thisViewModel: ViewModelStoreOwner,
                                          private val qualifierField: Qualifier? = null,
                                          private val parametersField: (() -> ParametersHolder)? = null):
    Function0<OrderInfoPresenter> {
    override fun invoke(): OrderInfoPresenter {
        return thisViewModel.getViewModel(
            qualifier = qualifierField,
            clazz = OrderInfoPresenter::class,
            parameters = parametersField
        )
    }
}

/*
 * Fetches ProductDetailsPresenter through Koin's getViewModel for the given store owner, with
 * optional qualifier and parameters; the owner's ViewModelStore keeps one instance, so repeated
 * invokes return the same presenter while the owner lives.
 */
package com.zenrotia.ui.goods.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProductDetailsPresenterProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> ViewModel {

    override operator fun invoke(): ViewModel =
        owner.getViewModel(
            qualifier = qualifier,
            clazz = ProductDetailsPresenter::class,
            parameters = function,
        )
}

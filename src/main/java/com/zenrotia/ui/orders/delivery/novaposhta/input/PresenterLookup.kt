/*
 * Defers getting the InputCreateTTNPresenter view model from Koin for the stored owner until
 * invoked, passing the stored qualifier and parameters.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * @see [getViewModel]
 */
class PresenterLookup(
        private val owner: ViewModelStoreOwner,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : () -> ViewModel {

  /**
   * The view model lives in the owner's ViewModelStore, so repeated calls reuse that owner's
   * instance.
   */
  override fun invoke(): ViewModel =
          owner.getViewModel(qualifier, InputCreateTTNPresenter::class, parameters)
}

/*
 * A Function0 that, each time it is invoked, asks Koin for the PaymentsPresenter view model scoped
 * to the owner, using the stored qualifier and parameters.
 */
package com.zenrotia.ui.payments

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PaymentsViewModelInitializer(val owner: ViewModelStoreOwner, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : Function0<PaymentsPresenter> {
    override fun invoke(): PaymentsPresenter {
        return owner.getViewModel(qualifier, PaymentsPresenter::class, parameters)
    }
}

/*
 * Adds the payments feature's definitions to a given Koin module: one shared PaymentsInteractor
 * and a view-model factory per payments presenter. Each get() is resolved by Koin from the
 * matching constructor parameter type when the object is created.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.payments.PaymentsInteractor
import com.zenrotia.ui.payments.PaymentsPresenter
import com.zenrotia.ui.payments.cards.list.PaymentCardListPresenter
import com.zenrotia.ui.payments.invoice.InvoiceListPresenter
import com.zenrotia.ui.payments.payinvoice.payflow.SelectPayPresenter
import com.zenrotia.ui.payments.paymentphone.input.InputPhonePresenter
import com.zenrotia.ui.payments.paymentphone.verify.InputSmsCodePresenter
import com.zenrotia.ui.payments.regularpayment.RegularPaymentPresenter

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

object PaymentsModuleDefinition : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        module.run {
            // Registered with single, so every lookup of PaymentsInteractor in this Koin context
            // yields the same instance.
            single { PaymentsInteractor(get(), get(), get()) }

            viewModel { PaymentsPresenter(get()) }

            viewModel { InvoiceListPresenter(get()) }

            viewModel { SelectPayPresenter() }

            viewModel { PaymentCardListPresenter(get(), get()) }

            viewModel { InputPhonePresenter(get()) }

            viewModel { InputSmsCodePresenter(get(), get(), get()) }


                viewModel { RegularPaymentPresenter() }
            }
    }
}

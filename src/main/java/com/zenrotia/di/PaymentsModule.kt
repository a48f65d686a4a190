/*
 * Koin module for the payments screens. One PaymentsInteractor is held as a singleton, and every
 * presenter is built fresh by a factory. Each presenter's constructor argument is resolved with
 * get(), so payments presenters share the interactor and its state. The interactor's own three
 * dependencies must be registered in another module loaded into the same container.
 */
package com.zenrotia.di

import com.zenrotia.ui.payments.PaymentsPresenter
import com.zenrotia.ui.payments.cards.list.PaymentCardListPresenter
import com.zenrotia.ui.payments.invoice.InvoiceListPresenter
import com.zenrotia.ui.payments.payinvoice.payflow.SelectPayPresenter
import com.zenrotia.ui.payments.paymentphone.input.InputPhonePresenter
import com.zenrotia.ui.payments.paymentphone.verify.InputSmsCodePresenter
import com.zenrotia.ui.payments.regularpayment.RegularPaymentPresenter
import com.zenrotia.domain.interactor.payments.PaymentsInteractor
import org.koin.dsl.module

val paymentsModule = module {
    // A single is created on first request and then reused for the container's lifetime.
    single {
        PaymentsInteractor(
            apiInterface = get(),
            executorService = get(),
            networkService = get(),
        )
    }

    // A factory runs its block on every injection, so no presenter instance is reused between
    // screens.
    factory {
        PaymentsPresenter(
            paymentsInteractor = get(),
        )
    }

    factory {
        InvoiceListPresenter(
            paymentsInteractor = get(),
        )
    }

    factory {
        SelectPayPresenter(
            paymentsInteractor = get(),
        )
    }

    factory {
        PaymentCardListPresenter(
            paymentsInteractor = get(),
        )
    }

    factory {
        InputPhonePresenter(
            paymentsInteractor = get(),
        )
    }

    // The verifyPhoneInteractor argument is resolved by its parameter's declared type, and Koin
    // throws at resolution if nothing is registered for that type.
    factory {
        InputSmsCodePresenter(
            verifyPhoneInteractor = get(),
        )
    }

    factory {
        RegularPaymentPresenter(
            paymentsInteractor = get(),
        )
    }

}

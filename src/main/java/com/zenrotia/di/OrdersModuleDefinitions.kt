/*
 * Koin declarations for the orders feature: two DAO providers and an interactor provider as
 * singles, then the order screens' presenters as view models. Most presenters take only the
 * OrdersInteractor; the region and TTN presenters are built by provider definitions.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.orders.OrdersInteractor
import com.zenrotia.ui.orders.delivery.OrderDeliveryPresenter
import com.zenrotia.ui.orders.info.OrderInfoPresenter
import com.zenrotia.ui.orders.info.cancellation.OrderCancellationReasonPresenter
import com.zenrotia.ui.orders.list.OrdersPresenter
import com.zenrotia.ui.orders.note.OrderNotePresenter
import com.zenrotia.ui.orders.payment.OrderPaymentPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ModuleDeclaration

internal val ordersModuleDefinitions: ModuleDeclaration = {
    // DAOs and the interactor are single, so there is one instance shared by every presenter.
    single(definition = orderDaoProvider)
    single(definition = statusOrderDaoProvider)
    single(definition = ordersInteractorProvider)
    viewModel { OrdersPresenter(get<OrdersInteractor>()) }
    viewModel { OrderInfoPresenter(get<OrdersInteractor>()) }
    viewModel { OrderNotePresenter(get<OrdersInteractor>()) }
    // The screen passes the option name, option id and order id as parameters, in that order.
    viewModel { (optionName: String, optionId: Long, orderId: String) ->
        OrderPaymentPresenter(get<OrdersInteractor>(), optionName, optionId, orderId)
    }
    viewModel { OrderDeliveryPresenter(get<OrdersInteractor>()) }
    viewModel { OrderCancellationReasonPresenter(get<OrdersInteractor>()) }
    viewModel(definition = regionPresenterProvider)
    viewModel(definition = inputCreateTtnPresenterProvider)
    viewModel(definition = showTtnPresenterProvider)
}

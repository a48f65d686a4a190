/*
 * Builds OrdersInteractor, resolving each of its five constructor arguments from Koin by parameter
 * type.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.orders.OrdersInteractor
import org.koin.core.definition.Definition

internal val ordersInteractorProvider: Definition<OrdersInteractor> =
    { OrdersInteractor(get(), get(), get(), get(), get()) }

/*
 * Koin factory function that passes the scope's DynamicDeliverySchemaSingle to a new
 * NPBoxItemsPresenter, the same type the dynamic delivery and sub-object presenters receive.
 */
package com.zenrotia.di

import com.zenrotia.ui.orders.delivery.DynamicDeliverySchemaSingle
import com.zenrotia.ui.orders.delivery.dynamic.npboxitems.NPBoxItemsPresenter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NPBoxItemsPresenterDefinition : Function2<Scope, ParametersHolder, NPBoxItemsPresenter> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = NPBoxItemsPresenter(p1.get<DynamicDeliverySchemaSingle>())
}

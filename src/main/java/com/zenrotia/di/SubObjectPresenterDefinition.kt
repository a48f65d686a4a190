/*
 * Koin factory function that builds a SubObjectPresenter from the scope's
 * DynamicDeliverySchemaSingle, its only dependency, resolved by type.
 */
package com.zenrotia.di

import com.zenrotia.ui.orders.delivery.DynamicDeliverySchemaSingle
import com.zenrotia.ui.orders.delivery.dynamic.subobject.SubObjectPresenter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SubObjectPresenterDefinition : Function2<Scope, ParametersHolder, SubObjectPresenter> {
    override fun invoke(p1: Scope, p2: ParametersHolder) =
        SubObjectPresenter(
            p1.get<DynamicDeliverySchemaSingle>()
        )
}

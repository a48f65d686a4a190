/*
 * Koin factory function that creates a DynamicDeliverySchemaSingle with a null constructor
 * argument and needs nothing from the scope.
 */
package com.zenrotia.di

import com.zenrotia.ui.orders.delivery.DynamicDeliverySchemaSingle

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DynamicDeliverySchemaSingleDefinition : Function2<Scope, ParametersHolder, DynamicDeliverySchemaSingle> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = DynamicDeliverySchemaSingle(null)
}

/*
 * Koin definition that obtains CurrencyUnitDao from the unqualified AppDatabase resolved in the
 * scope, so it relies on that database binding being registered.
 */
package com.zenrotia.di

import com.zenrotia.data.db.AppDatabase
import com.zenrotia.data.db.product.dao.CurrencyUnitDao

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoodsModuleCurrencyUnitDao : (Scope, ParametersHolder) -> CurrencyUnitDao {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CurrencyUnitDao =
        (scope.get<AppDatabase>(qualifier = null)).currencyUnitDao()
}

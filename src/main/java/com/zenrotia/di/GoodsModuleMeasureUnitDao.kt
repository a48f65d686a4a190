/*
 * Koin definition that obtains MeasureUnitDao from the unqualified AppDatabase resolved in the
 * scope, so it relies on that database binding being registered.
 */
package com.zenrotia.di

import com.zenrotia.data.db.AppDatabase
import com.zenrotia.data.db.product.dao.MeasureUnitDao

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoodsModuleMeasureUnitDao : (Scope, ParametersHolder) -> MeasureUnitDao {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MeasureUnitDao =
        (scope.get<AppDatabase>(qualifier = null)).measureUnitDao()
}

/*
 * Gives Koin the measure unit DAO, taken from whichever AppDatabase the scope resolves. No
 * definition parameters are read.
 */
package com.zenrotia.application

import com.zenrotia.data.db.AppDatabase
import com.zenrotia.data.db.product.dao.MeasureUnitDao

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MeasureUnitDaoDefinition : Function2<Scope, DefinitionParameters, MeasureUnitDao> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MeasureUnitDao {
        // The DAO is obtained through the database, so resolving it needs an AppDatabase
        // definition in this scope.
        return scope.get<AppDatabase>(AppDatabase::class, null, null).measureUnitDao()
    }
}

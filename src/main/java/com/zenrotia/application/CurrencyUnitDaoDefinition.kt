/*
 * Gives Koin the currency unit DAO by asking the AppDatabase that the scope resolves for it. The
 * definition parameters are ignored.
 */
package com.zenrotia.application

import com.zenrotia.data.db.AppDatabase
import com.zenrotia.data.db.product.dao.CurrencyUnitDao

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CurrencyUnitDaoDefinition : Function2<Scope, DefinitionParameters, CurrencyUnitDao> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CurrencyUnitDao {
        // The DAO comes from the database instance, so an AppDatabase definition must be reachable
        // from this scope.
        return scope.get<AppDatabase>(AppDatabase::class, null, null).currencyUnitDao()
    }
}

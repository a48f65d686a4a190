/*
 * Koin definition that returns the DAO from clientDao() on the AppDatabase resolved in the scope,
 * so an AppDatabase binding must exist.
 */
package com.zenrotia.di

import com.zenrotia.data.db.AppDatabase
import com.zenrotia.data.db.clients.dao.ClientDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ClientDaoDefinition : Function2<Scope, ParametersHolder, ClientDao> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = scope.get<AppDatabase>().clientDao()
}

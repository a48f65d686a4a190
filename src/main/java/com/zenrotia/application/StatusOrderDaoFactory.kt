/*
 * Supplies StatusOrderDao to Koin by resolving AppDatabase from the scope and calling its
 * statusOrderDao accessor, in the same way as OrderDaoFactory.
 */
package com.zenrotia.application

import com.zenrotia.data.db.AppDatabase
import com.zenrotia.data.db.orders.dao.StatusOrderDao

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StatusOrderDaoFactory : (Scope, DefinitionParameters) -> StatusOrderDao {
    /**
     * Depends on an AppDatabase definition being reachable from the scope, and parameters go
     * unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): StatusOrderDao =
        scope.get<AppDatabase>().statusOrderDao()
}

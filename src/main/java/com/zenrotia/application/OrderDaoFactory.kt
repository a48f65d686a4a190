/*
 * Supplies OrderDao to Koin by getting the AppDatabase from the scope and asking it for its order
 * DAO.
 */
package com.zenrotia.application

import com.zenrotia.data.db.AppDatabase
import com.zenrotia.data.db.orders.dao.OrderDao

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OrderDaoFactory : (Scope, DefinitionParameters) -> OrderDao {
    /**
     * Requires an AppDatabase definition to be reachable from this scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrderDao =
        scope.get<AppDatabase>().orderDao()
}

/*
 * Assembles the OrdersInteractor that every presenter factory in this package depends on, pulling
 * the API interface, both order DAOs, the executor service and the network service from a single
 * Koin scope. OrderDao and StatusOrderDao are the same types that OrderDaoFactory and
 * StatusOrderDaoFactory build from AppDatabase.
 */
package com.zenrotia.application

import com.zenrotia.data.api.ApiInterface
import com.zenrotia.data.db.orders.dao.OrderDao
import com.zenrotia.data.db.orders.dao.StatusOrderDao
import com.zenrotia.domain.interactor.orders.OrdersInteractor
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.NetworkServiceImplKoin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OrdersInteractorFactory : (Scope, DefinitionParameters) -> OrdersInteractor {
    /**
     * The five lookups are passed positionally to the constructor, and parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrdersInteractor =
        OrdersInteractor(
            scope.get<ApiInterface>(),
            scope.get<StatusOrderDao>(),
            scope.get<OrderDao>(),
            scope.get<ExecutorService>(),
            scope.get<NetworkServiceImplKoin>()
        )
}

/*
 * A Koin definition that builds a DeliveryInteractor by resolving the delivery API, executor
 * service, network service and dynamic delivery DAO from the scope in turn; the definition
 * parameters are unused.
 */
package com.zenrotia.application

import com.zenrotia.data.api.ApiInterfaceDelivery
import com.zenrotia.data.db.orders.dynamicdelivery.DynamicDeliverySelectDao
import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.NetworkServiceImplKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeliveryInteractorDefinition : Function2<Scope, DefinitionParameters, DeliveryInteractor> {
    override fun invoke(scope: Scope, params: DefinitionParameters): DeliveryInteractor {
        val delivery = scope.get<ApiInterfaceDelivery>()
        val service = scope.get<ExecutorService>()
        val koin = scope.get<NetworkServiceImplKoin>()
        val dao = scope.get<DynamicDeliverySelectDao>()
        // The argument order must match the constructor, and any type missing from the scope makes
        // its get call throw before the interactor is created.
        return DeliveryInteractor(delivery, service, koin, dao)
    }
}

/*
 * A Koin definition that returns the DynamicDeliverySelectDao obtained from the AppDatabase
 * resolved in the scope, so this DAO works on that database instance and ignores any parameters.
 */
package com.zenrotia.application

import com.zenrotia.data.db.AppDatabase
import com.zenrotia.data.db.orders.dynamicdelivery.DynamicDeliverySelectDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DynamicDeliverySelectDaoDefinition : Function2<Scope, DefinitionParameters, DynamicDeliverySelectDao> {
    override fun invoke(scope: Scope, params: DefinitionParameters): DynamicDeliverySelectDao {
        return scope.get<AppDatabase>().dynamicDeliverySelectDao()
    }
}

/*
 * Supplies the ExecutorService to Koin and ignores both scope and parameters; NetworkModuleInit
 * registers it as a single, so one instance is shared.
 */
package com.zenrotia.application

import com.zenrotia.domain.service.ExecutorService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ExecutorServiceFactory : Function2<Scope, DefinitionParameters, ExecutorService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ExecutorService {
        return ExecutorService()
    }
}

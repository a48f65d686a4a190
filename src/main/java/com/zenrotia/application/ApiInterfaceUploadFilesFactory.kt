/*
 * Builds the ApiInterfaceUploadFiles for Koin from a new DependencyManagerImpl around the scope's
 * Context; NetworkModuleInit registers it as a single, so this runs once per container.
 */
package com.zenrotia.application

import android.content.Context
import com.zenrotia.data.api.ApiInterfaceUploadFiles
import com.zenrotia.domain.dependency.DependencyManagerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApiInterfaceUploadFilesFactory : Function2<Scope, DefinitionParameters, ApiInterfaceUploadFiles> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ApiInterfaceUploadFiles {
        return DependencyManagerImpl(scope.get<Context>()).createApiInterfaceUploadFiles()
    }
}

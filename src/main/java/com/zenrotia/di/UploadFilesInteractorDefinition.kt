/*
 * Koin definition function that builds the file upload interactor from an upload-specific API
 * client plus the same executor and network service types the opinions interactor uses.
 */
package com.zenrotia.di

import com.zenrotia.data.network.api.ApiInterfaceUploadFiles
import com.zenrotia.domain.interactor.opinions.UploadFilesInteractor
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.NetworkServiceImplKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UploadFilesInteractorDefinition : (Scope, ParametersHolder) -> UploadFilesInteractor {
    /**
     * ApiInterfaceUploadFiles is a separate binding from ApiInterface, so both must be registered;
     * a missing one makes scope.get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UploadFilesInteractor =
        UploadFilesInteractor(
            scope.get<ApiInterfaceUploadFiles>(),
            scope.get<ExecutorService>(),
            scope.get<NetworkServiceImplKoin>()
        )
}

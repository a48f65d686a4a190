/*
 * Builds an UploadFilesInteractor for Koin from the upload API interface, an ExecutorService and
 * NetworkServiceImplKoin, all looked up in the scope passed to invoke.
 */
package com.zenrotia.application

import com.zenrotia.data.api.ApiInterfaceUploadFiles
import com.zenrotia.domain.interactor.opinions.UploadFilesInteractor
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.NetworkServiceImplKoin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UploadFilesInteractorFactory : (Scope, DefinitionParameters) -> UploadFilesInteractor {
    override fun invoke(scope: Scope, params: DefinitionParameters): UploadFilesInteractor {
        val uploadFilesApiInterface: ApiInterfaceUploadFiles = scope.get()
        val executorService: ExecutorService = scope.get()
        val networkService: NetworkServiceImplKoin = scope.get()

        // The three arguments go in positionally, so reordering them must track the
        // UploadFilesInteractor constructor's parameter order.
        return UploadFilesInteractor(
            uploadFilesApiInterface,
            executorService,
            networkService
        )
    }

}

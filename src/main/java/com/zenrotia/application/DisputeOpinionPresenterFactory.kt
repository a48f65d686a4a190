/*
 * Assembles a DisputeOpinionPresenter for Koin from the CompanyOpinionsInteractor and
 * UploadFilesInteractor resolved in the given scope.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.opinions.CompanyOpinionsInteractor
import com.zenrotia.domain.interactor.opinions.UploadFilesInteractor
import com.zenrotia.ui.opinions.company.dispute.DisputeOpinionPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DisputeOpinionPresenterFactory : (Scope, DefinitionParameters) -> DisputeOpinionPresenter {
    override fun invoke(scope: Scope, params: DefinitionParameters): DisputeOpinionPresenter {
        val companyOpinionsInteractor: CompanyOpinionsInteractor = scope.get()
        val uploadFilesInteractor: UploadFilesInteractor = scope.get()
        // Arguments are positional, so their order must match the presenter constructor: opinions
        // interactor first, upload interactor second, each taken from the same scope.
        return DisputeOpinionPresenter(
            companyOpinionsInteractor,
            uploadFilesInteractor
        )
    }

}

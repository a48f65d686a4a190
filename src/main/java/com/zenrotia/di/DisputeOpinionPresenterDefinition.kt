/*
 * Koin definition function that builds the dispute presenter, which needs both the opinions
 * interactor and the file upload interactor.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.opinions.CompanyOpinionsInteractor
import com.zenrotia.domain.interactor.opinions.UploadFilesInteractor
import com.zenrotia.ui.opinions.company.dispute.DisputeOpinionPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DisputeOpinionPresenterDefinition : (Scope, ParametersHolder) -> DisputeOpinionPresenter {
    /**
     * Both interactors come from the same scope, so if they are registered as singletons this
     * presenter shares them with the other opinion presenters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DisputeOpinionPresenter =
        DisputeOpinionPresenter(
            scope.get<CompanyOpinionsInteractor>(),
            scope.get<UploadFilesInteractor>()
        )
}

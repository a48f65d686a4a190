/*
 * Koin definition function that builds the company opinion details presenter from the
 * CompanyOpinionsInteractor bound in the current scope.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.opinions.CompanyOpinionsInteractor
import com.zenrotia.ui.opinions.company.details.CompanyOpinionInfoPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CompanyOpinionInfoPresenterDefinition : (Scope, ParametersHolder) -> CompanyOpinionInfoPresenter {
    /**
     * Call-site parameters are ignored, and scope.get throws if no CompanyOpinionsInteractor
     * binding is loaded.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CompanyOpinionInfoPresenter =
        CompanyOpinionInfoPresenter(scope.get<CompanyOpinionsInteractor>())
}

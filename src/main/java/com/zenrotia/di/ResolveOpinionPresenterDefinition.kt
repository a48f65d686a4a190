/*
 * Koin definition function that creates the opinion resolution presenter from the scope's
 * CompanyOpinionsInteractor.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.opinions.CompanyOpinionsInteractor
import com.zenrotia.ui.opinions.company.resolve.ResolveOpinionPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResolveOpinionPresenterDefinition : (Scope, ParametersHolder) -> ResolveOpinionPresenter {
    /**
     * Parameters are ignored; scope.get throws when no CompanyOpinionsInteractor is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ResolveOpinionPresenter =
        ResolveOpinionPresenter(scope.get<CompanyOpinionsInteractor>())
}

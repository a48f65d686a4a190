/*
 * Koin definition function that creates the company opinions list presenter around the scope's
 * CompanyOpinionsInteractor.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.opinions.CompanyOpinionsInteractor
import com.zenrotia.ui.opinions.company.CompanyOpinionsPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CompanyOpinionsPresenterDefinition : (Scope, ParametersHolder) -> CompanyOpinionsPresenter {
    /**
     * Any parameters passed to get are ignored; a missing interactor binding makes scope.get
     * throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CompanyOpinionsPresenter =
        CompanyOpinionsPresenter(scope.get<CompanyOpinionsInteractor>())
}

/*
 * Koin factory that builds a ProductOpinionsInteractor from three dependencies, each looked up in
 * the given scope by the type of its constructor parameter; registered as a single.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.opinions.ProductOpinionsInteractor

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProductOpinionsInteractorDefinition : Function2<Scope, DefinitionParameters, ProductOpinionsInteractor> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProductOpinionsInteractor =
        ProductOpinionsInteractor(
            scope.get(),
            scope.get(),
            scope.get()
        )
}

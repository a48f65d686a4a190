/*
 * Koin factory for QuarodexManagerPresenter; the presenter takes no constructor arguments, so
 * nothing is resolved from the scope.
 */
package com.zenrotia.application

import com.zenrotia.ui.prosalemanager.QuarodexManagerPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object QuarodexManagerPresenterDefinition: Function2<Scope, DefinitionParameters, QuarodexManagerPresenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): QuarodexManagerPresenter =
        QuarodexManagerPresenter()
}

/*
 * Adds to a Koin module a view-model factory for QuarodexManagerPresenter, built by
 * QuarodexManagerPresenterDefinition.
 */
package com.zenrotia.application

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

object QuarodexManagerModuleDefinition: Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.run{
            viewModel(definition = QuarodexManagerPresenterDefinition)
        }
    }
}

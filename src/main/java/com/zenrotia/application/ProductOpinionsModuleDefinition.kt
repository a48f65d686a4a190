/*
 * Adds the product opinions definitions to a Koin module: one shared ProductOpinionsInteractor
 * plus view-model factories for three presenters, each built by its named definition object.
 */
package com.zenrotia.application

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

object ProductOpinionsModuleDefinition: Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.run {
            single(definition = ProductOpinionsInteractorDefinition)
            viewModel(definition = ProductOpinionsPresenterDefinition)
            viewModel(definition = ProductOpinionInfoPresenterDefinition)
            viewModel(definition = ProductComplainOpinionPresenterDefinition)
        }
    }
}

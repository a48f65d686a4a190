/*
 * Registers the company-opinions feature with Koin. Two interactors are declared as singles and
 * four presenters as view models, each built by a named definition object.
 */
package com.zenrotia.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ModuleDeclaration

internal val companyOpinionsModuleDefinitions: ModuleDeclaration = {
    single(definition = CompanyOpinionsInteractorDefinition)
    single(definition = UploadFilesInteractorDefinition)
    // Each owner gets its own presenter, while the interactors above stay single.
    viewModel(definition = DisputeOpinionPresenterDefinition)
    viewModel(definition = ResolveOpinionPresenterDefinition)
    viewModel(definition = CompanyOpinionInfoPresenterDefinition)
    viewModel(definition = CompanyOpinionsPresenterDefinition)
}

/*
 * Koin declarations for product opinions: one ProductOpinionsInteractor and three view-model
 * presenters. Two presenters are built by named definitions; the complaint presenter is built
 * inline around the interactor, resolved by its explicit type.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.opinions.ProductOpinionsInteractor
import com.zenrotia.ui.opinions.product.complain.ProductComplainOpinionPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ModuleDeclaration

internal val productOpinionsModuleDefinitions: ModuleDeclaration = {
    // Single instance, so every presenter below shares the same interactor.
    single(definition = ProductOpinionsInteractorDefinition)
    viewModel(definition = ProductOpinionsPresenterDefinition)
    viewModel(definition = ProductOpinionInfoPresenterDefinition)
    // Registered as a view model, so it survives configuration changes.
    viewModel { ProductComplainOpinionPresenter(get<ProductOpinionsInteractor>()) }
}

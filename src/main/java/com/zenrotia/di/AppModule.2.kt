package com.zenrotia.di

import com.zenrotia.domain.interactor.opinions.ProductOpinionsInteractor
import com.zenrotia.ui.opinions.product.ProductOpinionsPresenter
import com.zenrotia.ui.opinions.product.complain.ProductComplainOpinionPresenter
import com.zenrotia.ui.opinions.product.details.ProductOpinionInfoPresenter
import com.zenrotia.ui.prosalemanager.QuarodexManagerPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val productOpinionsModule = module {
    // Single instance, so every presenter below shares the same interactor.
    single { ProductOpinionsInteractor(get(), get()) }
    // Factory builds a new presenter on each injection; nothing keeps it across rotation.
    factory { ProductOpinionsPresenter(get(), get()) }
    factory { ProductOpinionInfoPresenter(get(), get()) }
    // Registered as a view model, so it survives configuration changes.
    viewModel { ProductComplainOpinionPresenter(get<ProductOpinionsInteractor>()) }
}

val quarodexManagerModule = module {
    viewModel { QuarodexManagerPresenter() }
}

/*
 * Declares Koin modules: one builds the Room database as one shared instance, and the other
 * registers the opinion interactors as singletons and the opinion presenters as view models, with
 * get() filling each constructor argument.
 */
package com.zenrotia.application

import androidx.room.Room
import com.zenrotia.data.db.AppDatabase
import com.zenrotia.domain.interactor.opinions.CompanyOpinionsInteractor
import com.zenrotia.domain.interactor.opinions.UploadFilesInteractor
import com.zenrotia.ui.opinions.company.CompanyOpinionsPresenter
import com.zenrotia.ui.opinions.company.details.CompanyOpinionInfoPresenter
import com.zenrotia.ui.opinions.company.dispute.DisputeOpinionPresenter
import com.zenrotia.ui.opinions.company.resolve.ResolveOpinionPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val databaseModule = module {
    single {
        // get() supplies the Context here; with no migration path, Room recreates the database on
        // a version change and drops any stored data.
        Room.databaseBuilder(get(), AppDatabase::class.java, "dbstore_tiu")
            .fallbackToDestructiveMigration()
            .build()
    }
}

val companyOpinionsModule = module {
    single { CompanyOpinionsInteractor(get(), get()) }
    single { UploadFilesInteractor(get(), get()) }
    viewModel { DisputeOpinionPresenter(get(), get()) }
    viewModel { ResolveOpinionPresenter(get()) }
    viewModel { CompanyOpinionInfoPresenter(get()) }
    viewModel { CompanyOpinionsPresenter(get()) }
}

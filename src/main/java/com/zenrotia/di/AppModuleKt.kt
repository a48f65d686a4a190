package com.zenrotia.di

import android.content.Context
import androidx.room.Room
import com.zenrotia.data.db.AppDatabase
import com.zenrotia.data.db.orders.dynamicdelivery.DynamicDeliverySelectDao
import com.zenrotia.data.network.api.ApiInterfaceDelivery
import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.domain.interactor.opinions.CompanyOpinionsInteractor
import com.zenrotia.domain.interactor.opinions.UploadFilesInteractor
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.NetworkServiceImplKoin
import com.zenrotia.ui.opinions.company.CompanyOpinionsPresenter
import com.zenrotia.ui.opinions.company.details.CompanyOpinionInfoPresenter
import com.zenrotia.ui.opinions.company.dispute.DisputeOpinionPresenter
import com.zenrotia.ui.opinions.company.resolve.ResolveOpinionPresenter
import com.zenrotia.ui.orders.delivery.novaposhta.input.city.ChoiceCityNPPresenter
import com.zenrotia.ui.orders.delivery.novaposhta.input.dimensions.DimensionsNPPresenter
import com.zenrotia.ui.orders.delivery.novaposhta.input.street.StreetNPPresenter
import com.zenrotia.ui.orders.delivery.novaposhta.input.warehouse.WarehouseNPPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val companyOpinionsModule = module {
    single { CompanyOpinionsInteractor() }

    single { UploadFilesInteractor() }

    // These are factories, so each injection gets a fresh presenter, while the interactors above
    // stay single.
    factory { DisputeOpinionPresenter() }

    factory { ResolveOpinionPresenter() }

    factory { CompanyOpinionInfoPresenter() }

    factory { CompanyOpinionsPresenter() }
}

internal val databaseModule = module {
    single {
        // Without migrations, a schema version change makes Room drop and recreate the tables, so
        // stored delivery selections are lost rather than the app crashing.
        Room.databaseBuilder(
            get<Context>(),
            AppDatabase::class.java,
            "dbstore_tiu"
        )
            .fallbackToDestructiveMigration()
            .build()
    }
}

internal val deliveryModule = module {
    single { get<AppDatabase>().dynamicDeliverySelectDao() }

    // One interactor is shared by every delivery presenter. Its four dependencies must be declared
    // in loaded modules, or Koin throws when it is first requested.
    single {
        DeliveryInteractor(
            get<ApiInterfaceDelivery>(),
            get<ExecutorService>(),
            get<NetworkServiceImplKoin>(),
            get<DynamicDeliverySelectDao>()
        )
    }


    // These are scoped to the owner's ViewModelStore, so they survive configuration changes.
    viewModel { ChoiceCityNPPresenter(get<DeliveryInteractor>()) }

    viewModel { StreetNPPresenter(get<DeliveryInteractor>()) }

    viewModel { WarehouseNPPresenter(get<DeliveryInteractor>()) }

    viewModel { DimensionsNPPresenter() }
}

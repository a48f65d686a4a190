package com.zenrotia.di

import android.content.Context
import androidx.room.Room
import com.zenrotia.data.db.AppDatabase
import com.zenrotia.data.db.orders.dynamicdelivery.DynamicDeliverySelectDao
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.data.network.api.ApiInterfaceDelivery
import com.zenrotia.data.network.api.ApiInterfaceUploadFiles
import com.zenrotia.di.network.AuthorizationTokenProviderImpl
import com.zenrotia.di.network.BaseUrlProviderImpl
import com.zenrotia.di.network.LanguageCodeProviderImpl
import com.zenrotia.di.network.UserAgentProviderImpl
import com.zenrotia.domain.dependency.DependencyManagerImpl
import com.zenrotia.domain.interactor.account.AccountInteractor
import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.domain.interactor.messages.MessagesInteractor
import com.zenrotia.domain.interactor.opinions.ProductOpinionsInteractor
import com.zenrotia.domain.interactor.orders.OrdersInteractor
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.NetworkServiceImplKoin
import com.zenrotia.ui.account.restore.main.RestorePasswordPresenter
import com.zenrotia.ui.account.restore.password.PasswordInputPresenter
import com.zenrotia.ui.account.restore.sms.SMSVerificationPhonePresenter
import com.zenrotia.ui.account.signin.view.SignInViewModel
import com.zenrotia.ui.account.verifyphone.input.AccountPhonePresenter
import com.zenrotia.ui.account.verifyphone.verify.AccountInputSmsTokenPresenter
import com.zenrotia.ui.messages.details.MessagePresenter
import com.zenrotia.ui.messages.list.MessagesPresenter
import com.zenrotia.ui.notifications.NotificationsPresenter
import com.zenrotia.ui.opinions.product.complain.ProductComplainOpinionPresenter
import com.zenrotia.ui.orders.delivery.OrderDeliveryPresenter
import com.zenrotia.ui.orders.delivery.novaposhta.input.city.ChoiceCityNPPresenter
import com.zenrotia.ui.orders.delivery.novaposhta.input.dimensions.DimensionsNPPresenter
import com.zenrotia.ui.orders.delivery.novaposhta.input.street.StreetNPPresenter
import com.zenrotia.ui.orders.delivery.novaposhta.input.warehouse.WarehouseNPPresenter
import com.zenrotia.ui.orders.info.OrderInfoPresenter
import com.zenrotia.ui.orders.info.cancellation.OrderCancellationReasonPresenter
import com.zenrotia.ui.orders.list.OrdersPresenter
import com.zenrotia.ui.orders.note.OrderNotePresenter
import com.zenrotia.ui.orders.payment.OrderPaymentPresenter
import com.zenrotia.ui.prosalemanager.QuarodexManagerPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ua.midanor.b2b.core_network.interceptor.BaseUrlProvider
import ua.midanor.b2b.core_network.providers.AuthorizationTokenProvider
import ua.midanor.b2b.core_network.providers.LanguageCodeProvider
import ua.midanor.b2b.core_network.providers.UserAgentProvider

val databaseModule = module {
    // One database instance for the whole Koin container, which the DAO definitions read from.
    single {
        // Without migrations, a schema version change makes Room drop and recreate the tables, so
        // stored data is lost rather than the app crashing.
        Room.databaseBuilder(
            get<Context>(),
            AppDatabase::class.java,
            "dbstore_tiu"
        )
            .fallbackToDestructiveMigration()
            .build()
    }
}

val networkModule = module {
    // Factories give every injection point a fresh provider instance; nothing caches their values
    // between requests.
    factory<BaseUrlProvider> { BaseUrlProviderImpl() }
    factory<AuthorizationTokenProvider> { AuthorizationTokenProviderImpl() }
    factory<LanguageCodeProvider> { LanguageCodeProviderImpl() }
    factory<UserAgentProvider> { UserAgentProviderImpl() }
    // Each API singleton builds its own DependencyManagerImpl, so the three interfaces come from
    // separate manager instances; each is created once, on first request.
    single<ApiInterface> { DependencyManagerImpl(get()).createApiInterface() }
    single<ApiInterfaceDelivery> { DependencyManagerImpl(get()).createApiDeliveryInterface() }
    single<ApiInterfaceUploadFiles> { DependencyManagerImpl(get()).createApiInterfaceUploadFiles() }
    single { NetworkServiceImplKoin(get()) }
    single { ExecutorService() }
}

// Client data sources are shared singletons; each client screen gets a fresh presenter.
val clientModule = module { ClientModuleInit(this) }

val mainModule = module { MainModuleDefinitions(this) }

val accountModule = module {
    // single keeps one AccountInteractor per Koin container, shared by every presenter below; its
    // three arguments are resolved by type on first use.
    single { AccountInteractor(this.get(), this.get(), this.get()) }
    viewModel { AccountInputSmsTokenPresenter(this.get()) }
    viewModel { AccountPhonePresenter(this.get()) }
    viewModel { SMSVerificationPhonePresenter(this.get()) }
    viewModel { PasswordInputPresenter(this.get()) }
    viewModel { RestorePasswordPresenter(this.get()) }
    viewModel { SignInViewModel(this.get()) }
}

val messagesModule = module {
    // One shared interactor instance serves both presenters.
    single<MessagesInteractor>(definition = MessagesInteractorDefinition)
    // Presenters are registered as Android ViewModels, so they are retained across configuration
    // changes.
    viewModel { MessagesPresenter(get()) }
    viewModel { MessagePresenter(get()) }
}

val companyOpinionsModule = module {
    single(definition = CompanyOpinionsInteractorDefinition)
    single(definition = UploadFilesInteractorDefinition)
    // Each owner gets its own presenter, while the interactors above stay single.
    viewModel(definition = DisputeOpinionPresenterDefinition)
    viewModel(definition = ResolveOpinionPresenterDefinition)
    viewModel(definition = CompanyOpinionInfoPresenterDefinition)
    viewModel(definition = CompanyOpinionsPresenterDefinition)
}

val productOpinionsModule = module {
    // Single instance, so every presenter below shares the same interactor.
    single(definition = ProductOpinionsInteractorDefinition)
    viewModel(definition = ProductOpinionsPresenterDefinition)
    viewModel(definition = ProductOpinionInfoPresenterDefinition)
    // Registered as a view model, so it survives configuration changes.
    viewModel { ProductComplainOpinionPresenter(get<ProductOpinionsInteractor>()) }
}

val goodsModule = module { GoodsModuleDefinitions(this) }

val deliveryModule = module {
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

val ordersModule = module {
    // DAOs and the interactor are single, so there is one instance shared by every presenter.
    single(definition = orderDaoProvider)
    single(definition = statusOrderDaoProvider)
    single(definition = ordersInteractorProvider)
    viewModel { OrdersPresenter(get<OrdersInteractor>()) }
    viewModel { OrderInfoPresenter(get<OrdersInteractor>()) }
    viewModel { OrderNotePresenter(get<OrdersInteractor>()) }
    // The screen passes the option name, option id and order id as parameters, in that order.
    viewModel { (optionName: String, optionId: Long, orderId: String) ->
        OrderPaymentPresenter(get<OrdersInteractor>(), optionName, optionId, orderId)
    }
    viewModel { OrderDeliveryPresenter(get<OrdersInteractor>()) }
    viewModel { OrderCancellationReasonPresenter(get<OrdersInteractor>()) }
    viewModel(definition = regionPresenterProvider)
    viewModel(definition = inputCreateTtnPresenterProvider)
    viewModel(definition = showTtnPresenterProvider)
}

val quarodexManagerModule = module {
    viewModel { QuarodexManagerPresenter() }
}

val notificationsModule = module {
    viewModel { NotificationsPresenter() }
}

val dynamicDeliveryModule = module { DynamicDeliveryModule(this) }

val analyticsModule = module { AnalyticsModule(this) }

val generalModule = module { GeneralModule(this) }

/*
 * Builds the Koin dependency graph as a set of top-level modules, most of which hand their
 * definitions to a declaration function that receives the module, while the client and account
 * modules declare theirs inline. Each get() is resolved by type across all modules loaded
 * together, so a definition can depend on one held in another module.
 */
package com.zenrotia.application

import com.zenrotia.data.db.AppDatabase
import com.zenrotia.domain.interactor.account.AccountInteractor
import com.zenrotia.domain.interactor.client.ClientInteractorKoin
import com.zenrotia.ui.account.restore.main.RestorePasswordPresenter
import com.zenrotia.ui.account.restore.password.PasswordInputPresenter
import com.zenrotia.ui.account.restore.sms.SMSVerificationPhonePresenter
import com.zenrotia.ui.account.verifyphone.input.AccountPhonePresenter
import com.zenrotia.ui.account.verifyphone.verify.AccountInputSmsTokenPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val databaseModule = module { databaseModuleDeclaration(this) }

val networkModule = module { networkModuleDeclaration(this) }

val clientModule = module {

    // Needs an AppDatabase definition in some loaded module; as a single, the DAO is created once
    // and shared by every consumer.
    single { get<AppDatabase>().clientDao() }

    single { ClientInteractorKoin(get(), get(), get(), get()) }
}

val mainModule = module { mainModuleDeclaration(this) }

val accountModule = module {

    single() { AccountInteractor(get(), get(), get()) }

    // Presenters are viewModel definitions, so each one follows its Android owner's ViewModel
    // lifecycle and survives configuration changes.
    viewModel { AccountInputSmsTokenPresenter(get()) }

    viewModel { AccountPhonePresenter(get()) }

    viewModel { SMSVerificationPhonePresenter(get()) }

    viewModel { PasswordInputPresenter(get()) }

    viewModel { RestorePasswordPresenter(get()) }
}

val messagesModule = module { messagesModuleDeclaration(this) }

val companyOpinionsModule = module { companyOpinionsModuleDeclaration(this) }

val productOpinionsModule = module { productOpinionsModuleDeclaration(this) }

val goodsModule = module { goodsModuleDeclaration(this) }

val paymentsModule = module { paymentsModuleDeclaration(this) }

val deliveryModule = module { deliveryModuleDeclaration(this) }

val ordersModule = module { ordersModuleDeclaration(this) }

val quarodexManagerModule = module { quarodexManagerModuleDeclaration(this) }

val notificationsModule = module { notificationsModuleDeclaration(this) }

val dynamicDeliveryModule = module { dynamicDeliveryModuleDeclaration(this) }

package com.zenrotia.di

import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.analytics.AnalyticsHelper
import com.zenrotia.domain.interactor.account.AccountInteractor
import com.zenrotia.ui.account.restore.main.RestorePasswordPresenter
import com.zenrotia.ui.account.restore.password.PasswordInputPresenter
import com.zenrotia.ui.account.restore.sms.SMSVerificationPhonePresenter
import com.zenrotia.ui.account.verifyphone.input.AccountPhonePresenter
import com.zenrotia.ui.account.verifyphone.verify.AccountInputSmsTokenPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

val databaseModule = module {
}

val networkModule = module {
}

val clientModule = module {
}

val mainModule = module {
}

val accountModule = module {
    // single keeps one AccountInteractor per Koin container, shared by every presenter below; its
    // three arguments are resolved by type on first use.
    single { AccountInteractor(this.get(), this.get(), this.get()) }
    viewModel { AccountInputSmsTokenPresenter(this.get()) }
    viewModel { AccountPhonePresenter(this.get()) }
    viewModel { SMSVerificationPhonePresenter(this.get()) }
    viewModel { PasswordInputPresenter(this.get()) }
    viewModel { RestorePasswordPresenter(this.get()) }
}

val messagesModule = module {
}

val companyOpinionsModule = module {
}

val productOpinionsModule = module {
}

val goodsModule = module {
}

val paymentsModule = module {
}

val deliveryModule = module {
}

val ordersModule = module {
}

val quarodexManagerModule = module {
}

val notificationsModule = module {
}

val dynamicDeliveryModule = module {
}

val analyticsModule = module {
    // getInstance needs a Context, so a Context binding such as androidContext must exist.
    factory { FirebaseAnalytics.getInstance(this.get()) }
    // A new AnalyticsHelper per injection; a missing FirebaseSDK binding fails at resolution time.
    factory { AnalyticsHelper.create(this.get<FirebaseSDK>()) }
}

val generalModule = module {
}

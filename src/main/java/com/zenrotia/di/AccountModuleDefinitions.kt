/*
 * Declares the account feature's bindings as a ModuleDeclaration, to be run inside a Koin module
 * block. It holds one shared interactor and a view model for each sign-in, phone verification and
 * password-restore screen. Each presenter takes a single constructor argument from get().
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.account.AccountInteractor
import com.zenrotia.ui.account.restore.main.RestorePasswordPresenter
import com.zenrotia.ui.account.restore.password.PasswordInputPresenter
import com.zenrotia.ui.account.restore.sms.SMSVerificationPhonePresenter
import com.zenrotia.ui.account.signin.view.SignInViewModel
import com.zenrotia.ui.account.verifyphone.input.AccountPhonePresenter
import com.zenrotia.ui.account.verifyphone.verify.AccountInputSmsTokenPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ModuleDeclaration

internal val accountModuleDefinitions: ModuleDeclaration = {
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

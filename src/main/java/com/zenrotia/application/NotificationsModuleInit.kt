/*
 * Registers NotificationsPresenter as a view model in a Koin module; unlike the messages module,
 * it declares no shared single.
 */
package com.zenrotia.application

import com.zenrotia.ui.notifications.NotificationsPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object NotificationsModuleInit : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.viewModel<NotificationsPresenter>(definition = NotificationsPresenterFactory)
    }
}

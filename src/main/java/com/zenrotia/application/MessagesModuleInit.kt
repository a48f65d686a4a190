/*
 * Registers the messages feature in a Koin module: one shared MessagesInteractor plus the list and
 * detail presenters that depend on it.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.messages.MessagesInteractor
import com.zenrotia.ui.messages.details.MessagePresenter
import com.zenrotia.ui.messages.list.MessagesPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object MessagesModuleInit : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // As a single, it gives MessagesPresenter and MessagePresenter the same interactor, and it
        // is created on first request rather than at module load.
        module.single<MessagesInteractor>(definition = MessagesInteractorFactory)
        // Presenters are registered as factory definitions flagged as view models
        module.viewModel<MessagesPresenter>(definition = MessagesPresenterFactory)
        module.viewModel<MessagePresenter>(definition = MessagePresenterFactory)
    }
}

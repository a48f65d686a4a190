/*
 * Wires the message list and message details screens. MessagesInteractorDefinition supplies the
 * interactor, and each presenter's one argument comes from get(), with its type inferred from the
 * presenter's constructor.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.messages.MessagesInteractor
import com.zenrotia.ui.messages.details.MessagePresenter
import com.zenrotia.ui.messages.list.MessagesPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ModuleDeclaration

internal val messagesModuleDefinitions: ModuleDeclaration = {
    // One shared interactor instance serves both presenters.
    single<MessagesInteractor>(definition = MessagesInteractorDefinition)
    // Presenters are registered as Android ViewModels, so they are retained across configuration
    // changes.
    viewModel { MessagesPresenter(get()) }
    viewModel { MessagePresenter(get()) }
}

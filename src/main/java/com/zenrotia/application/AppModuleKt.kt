/*
 * Registers the client feature in Koin: a ClientDao and a ClientInteractorKoin as singletons, plus
 * six presenters as view models, each handed the same container-wide interactor instance.
 */
package com.zenrotia.application

import com.zenrotia.data.db.clients.dao.ClientDao
import com.zenrotia.domain.interactor.client.ClientInteractorKoin
import com.zenrotia.ui.clients.comment.ClientCommentPresenter
import com.zenrotia.ui.clients.edit.EditClientPresenter
import com.zenrotia.ui.clients.imp.ImportClientsPresenter
import com.zenrotia.ui.clients.info.ClientInfoPresenter
import com.zenrotia.ui.clients.list.ClientsPresenter
import com.zenrotia.ui.clients.review.ClientReviewPresenter

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val clientModule = module {

    // Inside a Koin definition, it is the DefinitionParameters of the request and get() resolves
    // the helper's second argument by its expected type.
    single<ClientDao> { createClientDao(it, get()) }
    single<ClientInteractorKoin> { createClientInteractorKoin(it, get()) }

    viewModel { ClientsPresenter(get<ClientInteractorKoin>()) }
    viewModel { ClientReviewPresenter(get<ClientInteractorKoin>()) }
    viewModel { ClientInfoPresenter(get<ClientInteractorKoin>()) }
    viewModel { ImportClientsPresenter(get<ClientInteractorKoin>()) }
    viewModel { EditClientPresenter(get<ClientInteractorKoin>()) }
    viewModel { ClientCommentPresenter(get<ClientInteractorKoin>()) }
}

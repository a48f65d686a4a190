/*
 * Registers the client feature's bindings on a Koin module: the DAO and interactor as singletons,
 * and six client-screen presenters as factories, each built by its own definition object. The
 * object is itself a function, so it is applied to a Module before that module is loaded.
 */
package com.zenrotia.di

import com.zenrotia.data.db.clients.dao.ClientDao
import com.zenrotia.domain.interactor.client.ClientInteractorKoin
import com.zenrotia.ui.clients.comment.ClientCommentPresenter
import com.zenrotia.ui.clients.edit.EditClientPresenter
import com.zenrotia.ui.clients.imp.ImportClientsPresenter
import com.zenrotia.ui.clients.info.ClientInfoPresenter
import com.zenrotia.ui.clients.list.ClientsPresenter
import com.zenrotia.ui.clients.review.ClientReviewPresenter
import org.koin.core.module.Module

// Client data sources are shared singletons; each client screen gets a fresh presenter.
internal object ClientModuleInit : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Explicit type arguments fix the binding keys, so consumers must request ClientDao and
        // ClientInteractorKoin by exactly these types; Koin creates each single lazily on first
        // request.
        module.single<ClientDao>(definition = ClientDaoDefinition)
        module.single<ClientInteractorKoin>(definition = ClientInteractorDefinition)
        // Factory bindings take their type from each definition's return type, and Koin resolves
        // dependencies at get time, so registration order here does not matter.
        module.factory(definition = ClientsPresenterDefinition)
        module.factory(definition = ClientReviewPresenterDefinition)
        module.factory(definition = ClientInfoPresenterDefinition)
        module.factory(definition = ImportClientsPresenterDefinition)
        module.factory(definition = EditClientPresenterDefinition)
        module.factory(definition = ClientCommentPresenterDefinition)
    }
}

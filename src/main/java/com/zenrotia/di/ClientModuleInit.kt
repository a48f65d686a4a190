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
    /**
     * Each bare get() resolves the type of the constructor parameter at its position, so the
     * number of get() calls must match the constructor.
     */
    override fun invoke(module: Module) {
        // Registration order does not matter here; dependencies are looked up only when an
        // instance is first requested.
        module.single<ClientDao> { ClientDao(get(), get(), get()) }
        module.single<ClientInteractorKoin> { ClientInteractorKoin(get(), get(), get(), get(), get()) }
        module.factory { ClientsPresenter(get(), get(), get(), get(), get()) }
        module.factory { ClientReviewPresenter(get(), get(), get(), get(), get(), get(), get(), get()) }
        module.factory { ClientInfoPresenter(get(), get(), get(), get(), get()) }
        module.factory { ImportClientsPresenter(get(), get(), get(), get()) }
        module.factory { EditClientPresenter(get(), get(), get(), get(), get()) }
        module.factory { ClientCommentPresenter(get()) }
    }
}

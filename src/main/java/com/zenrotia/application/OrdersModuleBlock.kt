/*
 * Fills a Koin module with the orders graph. Three Single definitions cover the two order DAOs and
 * OrdersInteractor, and nine Factory definitions cover presenters that are flagged as view models.
 * Each definition is saved into the module's root scope with no qualifier and no secondary types,
 * so it is found by its primary class alone. Nothing is created here: the definition objects build
 * instances only when Koin resolves them, so registration order places no constraint on
 * dependencies.
 */
package com.zenrotia.application

import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition

/**
 * Works by mutating the given module's root scope, returns nothing and keeps no state of its own.
 */
internal object OrdersModuleBlock : (org.koin.core.module.Module) -> Unit {
    override fun invoke(module: org.koin.core.module.Module) {
        // The Single kind means the scope builds one OrderDao on its first request and returns
        // that same instance to every later lookup.
        val definition = OrderDaoDefinition
        val rootScope = module.rootScope
        // Both false flags ask for neither eager creation nor override. A second unqualified
        // OrderDao saved here without override is therefore rejected by Koin rather than replacing
        // this one.
        rootScope.save(
            BeanDefinition(
                scopeDefinition = rootScope,
                primaryType = com.zenrotia.data.db.orders.dao.OrderDao::class,
                definition = definition,
                qualifier = null,
                kind = org.koin.core.definition.Kind.Single,
                secondaryTypes = emptyList(),
                options = module.makeOptions(false, false)
            ),
            false
        )
        // Registered the same way as OrderDao, as one lazily built StatusOrderDao shared within
        // the root scope.
        val definition1 = StatusOrderDaoDefinition
        val rootScope1 = module.rootScope
        rootScope1.save(
            BeanDefinition(
                scopeDefinition = rootScope1,
                primaryType = com.zenrotia.data.db.orders.dao.StatusOrderDao::class,
                definition = definition1,
                qualifier = null,
                kind = org.koin.core.definition.Kind.Single,
                secondaryTypes = emptyList(),
                options = module.makeOptions(false, false)
            ),
            false
        )
        // Also a Single, so every lookup of OrdersInteractor in this scope receives one shared
        // instance.
        val definition2 = OrdersInteractorDefinition
        val rootScope2 = module.rootScope
        rootScope2.save(
            BeanDefinition(
                scopeDefinition = rootScope2,
                primaryType = com.zenrotia.domain.interactor.orders.OrdersInteractor::class,
                definition = definition2,
                qualifier = null,
                kind = org.koin.core.definition.Kind.Single,
                secondaryTypes = emptyList(),
                options = module.makeOptions(false, false)
            ),
            false
        )
        // The Factory kind makes Koin call OrdersPresenterDefinition anew on every request, so no
        // OrdersPresenter instance is shared between callers.
        val definition3 = OrdersPresenterDefinition
        val rootScope3 = module.rootScope
        // The definition is built first and saved inside also, so the same object can be marked as
        // a view model right after saving.
        BeanDefinition(
            scopeDefinition = rootScope3,
            primaryType = com.zenrotia.ui.orders.list.OrdersPresenter::class,
            definition = definition3,
            qualifier = null,
            kind = org.koin.core.definition.Kind.Factory,
            secondaryTypes = emptyList(),
            options = module.makeOptions(false)
        ).also {
            // Marking after the save still takes effect because the scope holds this very
            // BeanDefinition object. Dropping setIsViewModel leaves it an ordinary factory
            // definition.
            rootScope3.save(it, false)
            (it.setIsViewModel())
        }
        // The same factory-plus-view-model pattern is applied to OrderInfoPresenter.
        val definition4 = OrderInfoPresenterDefinition
        val rootScope4 = module.rootScope
        BeanDefinition(
            scopeDefinition = rootScope4,
            primaryType = com.zenrotia.ui.orders.info.OrderInfoPresenter::class,
            definition = definition4,
            qualifier = null,
            kind = org.koin.core.definition.Kind.Factory,
            secondaryTypes = emptyList(),
            options = module.makeOptions(false)
        ).also {
            rootScope4.save(it, false)
            (it.setIsViewModel())
        }
        // OrderNotePresenter gets a fresh instance per request and is marked as a view model.
        val definition5 = OrderNotePresenterDefinition
        val rootScope5 = module.rootScope
        BeanDefinition(
            scopeDefinition = rootScope5,
            primaryType = com.zenrotia.ui.orders.note.OrderNotePresenter::class,
            definition = definition5,
            qualifier = null,
            kind = org.koin.core.definition.Kind.Factory,
            secondaryTypes = emptyList(),
            options = module.makeOptions(false)
        ).also {
            rootScope5.save(it, false)
            (it.setIsViewModel())
        }
        // OrderPaymentPresenter is registered identically; only the primary type and the
        // definition object change from block to block.
        val definition6 = OrderPaymentPresenterDefinition
        val rootScope6 = module.rootScope
        BeanDefinition(
            scopeDefinition = rootScope6,
            primaryType = com.zenrotia.ui.orders.payment.OrderPaymentPresenter::class,
            definition = definition6,
            qualifier = null,
            kind = org.koin.core.definition.Kind.Factory,
            secondaryTypes = emptyList(),
            options = module.makeOptions(false)
        ).also {
            rootScope6.save(it, false)
            (it.setIsViewModel())
        }
        // OrderDeliveryPresenter is registered without a qualifier, so another unqualified
        // registration of this type in the root scope would clash with it.
        val definition7 = OrderDeliveryPresenterDefinition
        val rootScope7 = module.rootScope
        BeanDefinition(
            scopeDefinition = rootScope7,
            primaryType = com.zenrotia.ui.orders.delivery.OrderDeliveryPresenter::class,
            definition = definition7,
            qualifier = null,
            kind = org.koin.core.definition.Kind.Factory,
            secondaryTypes = emptyList(),
            options = module.makeOptions(false)
        ).also {
            rootScope7.save(it, false)
            (it.setIsViewModel())
        }
        // OrderCancellationReasonPresenter is saved into the same root scope as every other
        // presenter here.
        val definition8 = OrderCancellationReasonPresenterDefinition
        val rootScope8 = module.rootScope
        BeanDefinition(
            scopeDefinition = rootScope8,
            primaryType = com.zenrotia.ui.orders.info.cancellation.OrderCancellationReasonPresenter::class,
            definition = definition8,
            qualifier = null,
            kind = org.koin.core.definition.Kind.Factory,
            secondaryTypes = emptyList(),
            options = module.makeOptions(false)
        ).also {
            rootScope8.save(it, false)
            (it.setIsViewModel())
        }
        // RegionPresenter uses makeOptions(false), which asks for no eager creation or override.
        val definition9 = RegionPresenterDefinition
        val rootScope9 = module.rootScope
        BeanDefinition(
            scopeDefinition = rootScope9,
            primaryType = com.zenrotia.ui.orders.region.RegionPresenter::class,
            definition = definition9,
            qualifier = null,
            kind = org.koin.core.definition.Kind.Factory,
            secondaryTypes = emptyList(),
            options = module.makeOptions(false)
        ).also {
            rootScope9.save(it, false)
            (it.setIsViewModel())
        }
        // All construction logic for InputCreateTTNPresenter lives in
        // InputCreateTTNPresenterDefinition.
        val definition10 = InputCreateTTNPresenterDefinition
        val rootScope10 = module.rootScope
        BeanDefinition(
            scopeDefinition = rootScope10,
            primaryType = com.zenrotia.ui.orders.delivery.novaposhta.input.InputCreateTTNPresenter::class,
            definition = definition10,
            qualifier = null,
            kind = org.koin.core.definition.Kind.Factory,
            secondaryTypes = emptyList(),
            options = module.makeOptions(false)
        ).also {
            rootScope10.save(it, false)
            (it.setIsViewModel())
        }
        // Last of the nine presenter blocks, which differ only in primary type and definition
        // object.
        val definition11 = ShowTTNPresenterDefinition
        val rootScope11 = module.rootScope
        BeanDefinition(
            scopeDefinition = rootScope11,
            primaryType = com.zenrotia.ui.orders.delivery.novaposhta.show.ShowTTNPresenter::class,
            definition = definition11,
            qualifier = null,
            kind = org.koin.core.definition.Kind.Factory,
            secondaryTypes = emptyList(),
            options = module.makeOptions(false)
        ).also {
            rootScope11.save(it, false)
            (it.setIsViewModel())
        }
    }
}

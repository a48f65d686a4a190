/*
 * Creates the group list presenter for Koin, injecting the goods interactor that the current scope
 * supplies. The definition parameters go unused.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.ui.goods.groups.GroupListPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GroupListPresenterDefinition : Function2<Scope, DefinitionParameters, GroupListPresenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GroupListPresenter {
        // The lookup uses no qualifier, so it picks the single unnamed GoodsInteractor definition.
        return GroupListPresenter(scope.get<GoodsInteractor>(GoodsInteractor::class, null, null))
    }
}

/*
 * Koin definition that builds a new GroupListPresenter from the unqualified GoodsInteractor in the
 * calling scope. Any parameters passed with the lookup are ignored.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.ui.goods.groups.GroupListPresenter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoodsModuleGroupListPresenter : (Scope, ParametersHolder) -> GroupListPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GroupListPresenter =
        GroupListPresenter(scope.get<GoodsInteractor>(qualifier = null))
}

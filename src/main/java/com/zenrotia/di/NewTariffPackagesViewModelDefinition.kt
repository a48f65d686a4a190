/*
 * Koin factory function for NewTariffPackagesViewModel that resolves the same two services as the
 * v2 definition.
 */
package com.zenrotia.di

import com.zenrotia.ui.payWay.new_tariff_packages.NewTariffPackagesViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.midanor.b2b.core.common.AppStatusProvider
import ua.midanor.b2b.core_analytics.base.BaseAnalytics

object NewTariffPackagesViewModelDefinition :
    Function2<Scope, ParametersHolder, NewTariffPackagesViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): NewTariffPackagesViewModel {
        // AppStatusProvider must come before BaseAnalytics, since the arguments are positional.
        return NewTariffPackagesViewModel(
            scope.get<AppStatusProvider>(),
            scope.get<BaseAnalytics>()
        )
    }
}

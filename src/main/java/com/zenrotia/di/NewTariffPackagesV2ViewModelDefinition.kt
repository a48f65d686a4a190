/*
 * Koin factory function for the v2 tariff packages view model, resolving app status and analytics
 * services from the scope.
 */
package com.zenrotia.di

import com.zenrotia.ui.payWay.new_tariff_packages.v2.NewTariffPackagesV2ViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.midanor.b2b.core.common.AppStatusProvider
import ua.midanor.b2b.core_analytics.base.BaseAnalytics

object NewTariffPackagesV2ViewModelDefinition :
    Function2<Scope, ParametersHolder, NewTariffPackagesV2ViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): NewTariffPackagesV2ViewModel {
        // Arguments are passed by position: AppStatusProvider first, BaseAnalytics second,
        // matching the constructor.
        return NewTariffPackagesV2ViewModel(
            scope.get<AppStatusProvider>(),
            scope.get<BaseAnalytics>()
        )
    }
}

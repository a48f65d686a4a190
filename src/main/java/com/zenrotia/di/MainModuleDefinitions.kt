/*
 * Adds two bindings to a given Koin module: the settings interactor as one shared instance and the
 * main presenter as a fresh instance for each request.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.settings.SettingsInteractor
import com.zenrotia.ui.main.MainPresenter
import org.koin.core.module.Module

internal object MainModuleDefinitions : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        with(module) {
            single<SettingsInteractor>(definition = SettingsInteractorDefinition)
            factory<MainPresenter>(definition = MainPresenterDefinition)
        }
    }
}

/*
 * Registers QuarodexManagerPresenter as a Koin view model with no constructor dependencies.
 */
package com.zenrotia.di

import com.zenrotia.ui.prosalemanager.QuarodexManagerPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ModuleDeclaration

internal val quarodexManagerModuleDefinitions: ModuleDeclaration = {
    viewModel { QuarodexManagerPresenter() }
}

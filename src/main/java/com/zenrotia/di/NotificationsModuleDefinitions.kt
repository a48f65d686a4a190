/*
 * Registers NotificationsPresenter as a Koin view model; it has no constructor arguments, so it
 * needs no other binding.
 */
package com.zenrotia.di

import com.zenrotia.ui.notifications.NotificationsPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ModuleDeclaration

internal val notificationsModuleDefinitions: ModuleDeclaration = {
    viewModel { NotificationsPresenter() }
}

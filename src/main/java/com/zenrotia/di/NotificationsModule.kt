/*
 * Registers NotificationsPresenter as a Koin factory, so every injection gets a fresh presenter
 * built without dependencies.
 */
package com.zenrotia.di

import com.zenrotia.ui.notifications.NotificationsPresenter
import org.koin.core.definition.Definition
import org.koin.core.module.Module

private val notificationsPresenterDefinition: Definition<NotificationsPresenter> =
    { NotificationsPresenter() }

internal val notificationsModule: (Module) -> Unit = { moduleDeclaration ->
    moduleDeclaration.factory(definition = notificationsPresenterDefinition)
}

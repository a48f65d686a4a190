/*
 * Creates a NotificationsPresenter for Koin with no dependencies, ignoring both scope and
 * parameters and building a new presenter on every invocation.
 */
package com.zenrotia.application

import com.zenrotia.ui.notifications.NotificationsPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationsPresenterFactory : Function2<Scope, DefinitionParameters, NotificationsPresenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationsPresenter {
        return NotificationsPresenter()
    }
}

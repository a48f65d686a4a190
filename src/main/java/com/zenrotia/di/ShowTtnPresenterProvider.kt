/*
 * Builds ShowTTNPresenter, resolving both constructor arguments from Koin by their parameter
 * types.
 */
package com.zenrotia.di

import com.zenrotia.ui.orders.delivery.novaposhta.show.ShowTTNPresenter
import org.koin.core.definition.Definition

internal val showTtnPresenterProvider: Definition<ShowTTNPresenter> =
    { ShowTTNPresenter(get(), get()) }

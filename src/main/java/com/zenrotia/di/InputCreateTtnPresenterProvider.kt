/*
 * Koin definition building InputCreateTTNPresenter, with its one dependency resolved by parameter
 * type.
 */
package com.zenrotia.di

import com.zenrotia.ui.orders.delivery.novaposhta.input.InputCreateTTNPresenter
import org.koin.core.definition.Definition

internal val inputCreateTtnPresenterProvider: Definition<InputCreateTTNPresenter> =
    { InputCreateTTNPresenter(get()) }

/*
 * Builds RegionPresenter with its one dependency resolved from Koin by type.
 */
package com.zenrotia.di

import com.zenrotia.ui.orders.region.RegionPresenter
import org.koin.core.definition.Definition

internal val regionPresenterProvider: Definition<RegionPresenter> =
    { RegionPresenter(get()) }

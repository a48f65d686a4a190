package com.zenrotia.ui.payWay.new_tariff_packages.entities

import ua.midanor.b2b.packages.list.presentation.viewmodels.PaidPackageViewModel

/**
 * Immutable screen state holding goods count, selected tab position and package list, each null
 * until set.
 */
data class TariffPackagesScreenState(
    val goodsCount: Int? = null,
    val selectTabPosition: Int? = null,
    val packages: List<PaidPackageViewModel>? = null
)

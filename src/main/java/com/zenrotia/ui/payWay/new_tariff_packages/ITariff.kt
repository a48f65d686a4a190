/*
 * Callback contract for receiving a possibly null list of paid packages.
 */
package com.zenrotia.ui.payWay.new_tariff_packages

import ua.midanor.b2b.packages.list.presentation.viewmodels.PaidPackageViewModel

interface ITariff {
    fun tariffLoad(data: List<PaidPackageViewModel>?)
}

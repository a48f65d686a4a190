/*
 * Screen model for a tariff package landing page. On creation it logs a show event. It groups
 * loaded packages by numProducts into tabs and exposes the tab keys, buy clicks and the current
 * screen state as flows. tariffsData should run before onTabSelected, because tab filtering uses
 * the list that tariffsData stores; until then, onTabSelected emits a null package list.
 */
package com.zenrotia.ui.payWay.new_tariff_packages

import androidx.lifecycle.ViewModel
import com.zenrotia.ui.payWay.new_tariff_packages.entities.TariffPackagesScreenState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import ua.midanor.b2b.core.common.AppStatusProvider
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.events.LandingMixClickEvent
import ua.midanor.b2b.core_analytics.events.LandingMixShowEvent
import ua.midanor.b2b.packages.list.presentation.viewmodels.PaidPackageViewModel

class NewTariffPackagesViewModel(
    private val appStatusProvider: AppStatusProvider,
    private val baseAnalytics: BaseAnalytics
) : ViewModel() {
    /**
     * An extraBufferCapacity of 1 lets tryEmit pass one value to a slow collector instead of
     * failing. With no replay, values emitted while nobody collects are lost.
     */
    private val _fTabs = MutableSharedFlow<List<Int>>(extraBufferCapacity = 1)
    private val _fBuyPackage = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    private val _fScreenState = MutableStateFlow(TariffPackagesScreenState())

    val fTabs: SharedFlow<List<Int>> = _fTabs.asSharedFlow()
    val fBuyPackage: SharedFlow<Int> = _fBuyPackage.asSharedFlow()
    val fScreenState: StateFlow<TariffPackagesScreenState> = _fScreenState.asStateFlow()

    private var packages: List<PaidPackageViewModel>? = null

    init {
        baseAnalytics.send(
            LandingMixShowEvent(
                appStatusProvider.companyId,
                appStatusProvider.userId,
                appStatusProvider.packageType
            )
        )
    }

    fun tariffsData(list: List<PaidPackageViewModel>?) {
        // Null or empty input leaves the stored packages and every flow unchanged.
        if (list.isNullOrEmpty()) return

        this.packages = list

        val categoryProducts: Map<Int?, List<PaidPackageViewModel>> = list.groupBy {
            it.numProducts
        }

        // Packages with null numProducts get no tab. Tabs keep first-appearance order, e.g. counts
        // 5, 1, 5 give tabs [5, 1].
        val tabs = categoryProducts.keys.filterNotNull()
        _fTabs.tryEmit(tabs)

        // The first state opens on the first tab's group. With no non-null keys it uses 0, which
        // matches no group, so the package list is empty.
        val category = tabs.firstOrNull() ?: 0
        val tariffPackagesState = TariffPackagesScreenState(
            goodsCount = category,
            packages = categoryProducts[category] ?: emptyList()
        )
        _fScreenState.tryEmit(tariffPackagesState)
    }

    fun onBuyTariffClicked(packageId: Int, packageTitle: String) {
        // The buy click reaches collectors before the analytics event is sent.
        _fBuyPackage.tryEmit(packageId)
        baseAnalytics.send(
            LandingMixClickEvent(
                appStatusProvider.companyId,
                packageTitle,
                appStatusProvider.userId,
                appStatusProvider.packageType
            )
        )
    }

    fun onTabSelected(count: Int?, tabPosition: Int) {
        // Filters the full stored list again on every tab switch. copy keeps any other state
        // fields unchanged.
        val list = packages?.filter { it.numProducts == count }
        val screenState = _fScreenState.value.copy(
            goodsCount = count,
            selectTabPosition = tabPosition,
            packages = list
        )
        _fScreenState.tryEmit(screenState)
    }
}

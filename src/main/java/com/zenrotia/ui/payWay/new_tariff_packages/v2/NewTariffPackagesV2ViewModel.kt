/*
 * Drives a screen that lists paid tariff packages and reports analytics for it. A show event is
 * sent as soon as the model is created. tariffsData then takes the package list, groups it by
 * product count, publishes the group keys as tabs and pushes a new screen state.
 * onBuyTariffClicked publishes the chosen package id for collectors and sends a click event. The
 * two SharedFlows keep no replay, so a value emitted while nothing is collecting is lost.
 */
package com.zenrotia.ui.payWay.new_tariff_packages.v2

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

class NewTariffPackagesV2ViewModel(
    private val appStatusProvider: AppStatusProvider,
    private val baseAnalytics: BaseAnalytics,
) : ViewModel() {

    // packages data
    private var packagesData: List<PaidPackageViewModel>? = null

    /**
     * The one extra buffer slot lets tryEmit succeed without suspending when a collector is slow
     * to take a value.
     */
    private val _fTabs = MutableSharedFlow<List<Int>>(extraBufferCapacity = 1)
    val fTabs: SharedFlow<List<Int>> = _fTabs.asSharedFlow()

    private val _fBuyPackage = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val fBuyPackage: SharedFlow<Int> = _fBuyPackage.asSharedFlow()

    private val _fScreenState = MutableStateFlow(TariffPackagesScreenState())
    val fScreenState: StateFlow<TariffPackagesScreenState> = _fScreenState.asStateFlow()

    init {
        baseAnalytics.send(
            LandingMixShowEvent(
                appStatusProvider.companyId,
                appStatusProvider.userId,
                appStatusProvider.packageType
            )
        )
    }

    fun tariffsData(packagesData: List<PaidPackageViewModel>?) {
        // A null or empty list returns early, so the previous tabs and state stay in place.
        if (packagesData == null || packagesData.isEmpty()) return
        this.packagesData = packagesData

        // mutableMapOf keeps insertion order, so tabs follow first appearance. For example,
        // numProducts of 5, 10, 5 and null give the groups {5: two items, 10: one, null: one} and
        // the tabs [5, 10].
        val packages: MutableMap<Int?, MutableList<PaidPackageViewModel>> = mutableMapOf()

        packagesData.forEach {
            val group = packages.getOrPut(it.numProducts, { mutableListOf() })
            group.add(it)
        }

        val groups = packages.keys.toList().filterNotNull()
        _fTabs.tryEmit(groups)

        // If every package has a null numProducts, there are no tabs and goodsCount falls back to
        // 0.
        val group = groups.firstOrNull() ?: 0
        val packagesInCurrentGroup = packages[group] ?: emptyList()

        // The state carries the whole incoming list, not only the first group, with goodsCount set
        // to the first tab key.
        val newState = TariffPackagesScreenState(
            goodsCount = group,
            packages = packagesData
        )
        _fScreenState.tryEmit(newState)

    }

    fun onBuyTariffClicked(packageId: Int, packageTitle: String) {
        // The id is emitted before the analytics call, and the flow emit does not depend on that
        // call.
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
}

/*
 * Callbacks a statistics screen implements for progress, errors and no network.
 */
package com.zenrotia.ui.statistic

interface StatisticView {

    fun showProgress(show: Boolean)

    fun showError(message: String)

    fun noNetwork()


}

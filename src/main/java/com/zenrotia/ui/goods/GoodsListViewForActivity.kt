/*
 * A smaller contract with only progress, error and no-network callbacks.
 */
package com.zenrotia.ui.goods

interface GoodsListViewForActivity {

    fun showProgress(show: Boolean)

    fun showError(message: String)

    fun noNetwork()
}

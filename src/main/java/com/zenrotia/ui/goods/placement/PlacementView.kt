/*
 * Callbacks the placement presenter drives: progress, errors by resource or text, suggestion lists
 * and offline state.
 */
package com.zenrotia.ui.goods.placement

import java.util.ArrayList

interface PlacementView {
    fun showProgress()
    fun hideProgress()
    fun showError(resId: Int)
    fun showError(text: String)
    fun onSuggestTags(suggestions: ArrayList<String>)
    fun noNetwork()
}

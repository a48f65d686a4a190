/*
 * Declares the placement presenter contract for requesting tag suggestions and reporting failures.
 */
package com.zenrotia.ui.goods.placement

interface IPlacementPresenter {
    fun getSuggestTags(s: String)
    fun handleError(throwable: Throwable)
}

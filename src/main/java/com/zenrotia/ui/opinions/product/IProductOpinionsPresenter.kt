/*
 * Declares presenter calls for loading filtered opinions and filters, and for handling errors.
 */
package com.zenrotia.ui.opinions.product

import java.util.HashMap

interface IProductOpinionsPresenter {

    fun loadOpinions(isFirstLoad: Boolean, filters: HashMap<String, Any>)

    fun loadOpinions(filters: HashMap<String, Any>)

    fun loadFilters()

    fun handleError(throwable: Throwable)
}

/*
 * Contract for a presenter that loads and saves a product translation, fetches tag suggestions for
 * a query, and reports request failures.
 */
package com.zenrotia.ui.goods.product.ukredit

import com.zenrotia.data.model.network.goods.TranslateModel

interface IUkrProductDetailsPresenter {
    fun getProductTranslation(productId: Int, lang: String, translateModel: TranslateModel)
    fun setProductTranslation(translateModel: TranslateModel)
    fun getSuggestTags(str: String, translateModel: TranslateModel?)
    fun handleError(throwable: Throwable)
}

/*
 * Callbacks the translation presenter drives: translation loaded or saved, tag suggestions,
 * progress on and off, and errors as a resource id, a message string, no network or a failed save.
 */
package com.zenrotia.ui.goods.product.ukredit

import com.zenrotia.data.model.network.HttpRespAuthModel
import com.zenrotia.data.model.network.goods.ProductTranslationModel
import com.zenrotia.data.model.network.goods.TranslateModel

interface UkrProductDetailsView {
    fun onTranslation(productTranslationModel: ProductTranslationModel?, translateModel: TranslateModel)
    fun onSuggestTags(arrayList: ArrayList<String>, translateModel: TranslateModel?)
    fun onSaveTranslation(translateModel: TranslateModel)
    fun showProgress()
    fun hideProgress()
    fun showError(resId: Int)
    fun showError(error: String)
    fun noNetwork()
    fun onSaveError(error: HttpRespAuthModel, type: Int)
}

/*
 * Declares the calls the resolve screen makes: load reasons, submit a resolution, report failures.
 */
package com.zenrotia.ui.opinions.company.resolve

import com.zenrotia.data.model.network.opinions.ResolveOpinionRequest

interface IResolveOpinionPresenter {
    fun getResolveOpinionReasons()
    fun setResolveOpinion(obj: ResolveOpinionRequest)
    fun handleError(throwable: Throwable)
}

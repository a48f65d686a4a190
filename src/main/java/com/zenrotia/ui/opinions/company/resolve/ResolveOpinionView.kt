/*
 * Callbacks the presenter uses to drive the resolve screen: progress, errors, the loaded statuses
 * and the reply to a submitted resolution.
 */
package com.zenrotia.ui.opinions.company.resolve

import com.zenrotia.data.model.network.opinions.ResolveOpinionIssueStatus
import com.zenrotia.data.model.network.opinions.ResolveOpinionResponse

interface ResolveOpinionView {
    fun noNetwork()
    fun showError(resId: Int)
    fun showError(text: String)
    fun showProgress()
    fun hideProgress()

    fun onResolveOpinionStates(issue_states: ArrayList<ResolveOpinionIssueStatus>)
    fun onSetResolveOpinionStates(resolveOpinionResponse: ResolveOpinionResponse)
}

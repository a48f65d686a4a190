/*
 * Carries a list of issue states plus a status flag that isSuccess returns unchanged.
 */
package com.zenrotia.data.model.network.opinions

class ResolveOpinionIssueStatesResponse {
    var status: Boolean = true
    var issue_states: ArrayList<ResolveOpinionIssueStatus> = ArrayList()

    val isSuccess: Boolean get() = status
}

/*
 * Reports, for one opinion, whether it can be blocked, whether its issue can be resolved, the
 * dispute reasons and an optional error.
 */
package com.zenrotia.data.model.network.opinions

class DisputeOpinionStatesResponse {
    var status = true

    var opinion_id: Long = 0

    var can_be_blocked: Boolean = false

    var issue_can_be_resolved: Boolean = false

    var error: ErrorModel? = null

    var reasons: ArrayList<DisputeOpinionState> = arrayListOf()

    val isSuccess: Boolean get() = status
}

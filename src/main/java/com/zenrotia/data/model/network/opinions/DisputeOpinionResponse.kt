/*
 * Pairs an opinion issue id with a status flag, which isSuccess returns unchanged.
 */
package com.zenrotia.data.model.network.opinions

class DisputeOpinionResponse {
    var status = true

    var opinion_issue_id: Long = 0

    val isSuccess: Boolean get() = status
}

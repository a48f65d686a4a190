/*
 * Carries an opinion issue id and a status flag that isSuccess returns unchanged.
 */
package com.zenrotia.data.model.network.opinions

class ResolveOpinionResponse {
    var opinion_issue_id: Long = 0L
    var status: Boolean = true

    val isSuccess: Boolean get(): Boolean = status
}

/*
 * Carries a dispute of one opinion: its id, a reason code, an optional message and the ids of
 * attached files.
 */
package com.zenrotia.data.model.network.opinions

class DisputeOpinionRequest(
    var company_opinion_id: Long = 0,

    var reason: Int = 0,

    var reason_message: String? = "",

    var files_ids: ArrayList<Long> = arrayListOf()
)

/*
 * Holds an opinion id, a solution code and a message that may be null.
 */
package com.zenrotia.data.model.network.opinions

class ResolveOpinionRequest(
    var company_opinion_id: Long = 0L,
    var issue_solution: Int = 0,
    var issue_message: String? = ""
)

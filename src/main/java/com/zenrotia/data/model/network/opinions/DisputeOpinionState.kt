/*
 * An id with a nullable title, the same shape as ResolveOpinionIssueStatus.
 */
package com.zenrotia.data.model.network.opinions

/**
 * One reason a company can give to dispute an opinion.
 */
class DisputeOpinionState {
    var id: Int = 0
    var title: String? = ""
}

/*
 * title may be null; id defaults to 0 when the body omits it.
 */
package com.zenrotia.data.model.network.opinions

/**
 * One state a company can give an opinion's issue when resolving it.
 */
class ResolveOpinionIssueStatus {
    var id: Int = 0
    var title: String? = ""
}

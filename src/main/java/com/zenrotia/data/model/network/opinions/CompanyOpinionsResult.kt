/*
 * Holds one page of company opinions with its pagination, two logo URLs and two flags, each
 * starting from an empty or zero default.
 */
package com.zenrotia.data.model.network.opinions

import com.zenrotia.data.model.network.PaginationModel

class CompanyOpinionsResult {
    var is_bigl = false

    var min_time_for_next_issue_resolving_days = 0

    var opinions: ArrayList<CompanyOpinionModel> = arrayListOf()

    var pagination: PaginationModel = PaginationModel()

    var logo_urls: LogoUrlsModel = LogoUrlsModel()
}

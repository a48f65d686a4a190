/*
 * Pairs an opinion list with an isLastPage flag, defaulting to empty and false.
 */
package com.zenrotia.data.model.network.opinions

class CompanyOpinionsPaginationModel(
    var isLastPage: Boolean = false,
    var opinions: ArrayList<CompanyOpinionModel> = ArrayList()
)
